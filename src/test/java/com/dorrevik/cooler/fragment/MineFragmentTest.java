/*
 * Robolectric tests of the mine tab against a StubServer that is started for each test and stopped
 * after it. Each test opens MainTabActivity on page 2 from a plain host activity and waits for the
 * channel settings. It then drives login, profile, settings, account cancellation, about and
 * feedback. The checks cover both what the screens show and what the server's data holds
 * afterwards. Login state lives in UserDataCacheManager; logIn fills it directly to skip the login
 * screen.
 */
package com.dorrevik.cooler.fragment;

import static com.dorrevik.cooler.CoolerTestBase.enableClicks;
import static com.dorrevik.cooler.CoolerTestBase.next;
import static com.dorrevik.cooler.CoolerTestBase.text;
import static com.dorrevik.cooler.stubserver.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.AboutActivity;
import com.dorrevik.cooler.activity.LoginActivity;
import com.dorrevik.cooler.activity.MainTabActivity;
import com.dorrevik.cooler.activity.user.FeedbackActivity;
import com.dorrevik.cooler.activity.user.UserSetActivity;
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.data.entity.LoginDataInfo;
import com.dorrevik.cooler.stubserver.StubServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab and the account screens it opens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** A user in the server's data file, nicknamed 降温达人, id 10001. */
    private static final String PHONE = "13800138000";

    /**
     * One server per test: created in setUp, stopped in tearDown.
     */
    private StubServer server;
    /** The screen the app is started from, as starting needs an activity. */
    private Activity host;
    /** The main screen's lifecycle, for leaving it and coming back. */
    private ActivityController<MainTabActivity> tabScreen;

    @Before
    public void setUp() throws Exception {
        enableClicks();
        server = StubServer.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The main screen opened on the mine tab, once the channel settings have come. */
    private MainTabActivity mineTab() {
        // Page index 2 is the mine page. The intent this starts is taken from the host's shadow
        // and built into a full lifecycle, so tests can pause and resume it.
        MainTabActivity.startAct(host, 2);
        tabScreen = Robolectric.buildActivity(MainTabActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        MainTabActivity tab = tabScreen.get();
        // isCanGame depends on a server answer, which lands only as the main looper is idled.
        idleUntil(() -> MyApplication.getInstance().isCanGame());
        return tab;
    }

    private void logIn() {
        // Stores the server's own login answer as if the login screen had received it, so the tab
        // starts logged in.
        UserDataCacheManager.getInstance().saveLoginInfo(new Gson().fromJson(server.login(PHONE), LoginDataInfo.class));
    }

    @Test
    public void loggedOutTabOpensLoginWhichRefusesWrongCodeThenTabShowsProfileOnReturn() {
        MainTabActivity tab = mineTab();
        assertTrue(tab.findViewById(R.id.frag_mine_ll_about).isShown());
        assertTrue(tab.findViewById(R.id.frag_mine_ll_feelback).isShown());
        // Logged out, tapping the name opens login; the tabs are paused, as they would be beneath
        // it.
        tab.findViewById(R.id.frag_mine_tv_name).performClick();
        tabScreen.pause();
        LoginActivity login = next(LoginActivity.class);
        // Opened above the tabs, which Robolectric's task doesn't track.
        shadowOf(login).setIsTaskRoot(false);

        ((EditText) login.findViewById(R.id.act_login_et_phone)).setText(PHONE);
        // Asking for a code goes to the server; its toast appears only after the answer is idled
        // in.
        login.findViewById(R.id.act_login_btn_getCode).performClick();
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        EditText code = login.findViewById(R.id.act_login_et_code);
        // The code "0" is refused: the error comes back as a toast and the user stays logged out.
        code.setText("0");
        login.findViewById(R.id.act_login_btn_login).performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserDataCacheManager.getInstance().isLogin());

        // The code the server issued for this phone logs in and stores the token. Login then
        // finishes without starting another screen from the host.
        code.setText(server.loginCode(PHONE));
        login.findViewById(R.id.act_login_btn_login).performClick();
        idleUntil(login::isFinishing);
        assertTrue(UserDataCacheManager.getInstance().isLogin());
        assertEquals(server.user(PHONE).get("token").getAsString(), UserDataCacheManager.getInstance().getToken());
        assertNull("back to the tabs below", shadowOf(host).getNextStartedActivity());
        // Once resumed, the tabs show the logged-in user's nickname in place of the name text.
        tabScreen.resume();
        idleUntil(() -> "降温达人".equals(text(tab, R.id.frag_mine_tv_name)));
    }

    @Test
    public void loggedInTabShowsProfileAndSettingsRenameAndLogOutThenLogInAgain() {
        logIn();
        MainTabActivity tab = mineTab();
        // The profile arrives from the server after opening, hence the wait for the nickname; the
        // user id 10001 shows beside it.
        idleUntil(() -> "降温达人".equals(text(tab, R.id.frag_mine_tv_name)));
        assertEquals("ID：10001", text(tab, R.id.frag_mine_tv_userid));

        tab.findViewById(R.id.frag_mine_ll_setting).performClick();
        UserSetActivity set = next(UserSetActivity.class);
        assertEquals("降温达人", text(set, R.id.act_user_set_tv_name));
        // Renaming goes through an alert dialog whose view is the text field. OK sends the new
        // name; it shows once the server answers, and the server's record holds it too.
        set.findViewById(R.id.act_user_set_ll_name).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("新昵称");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "新昵称".equals(text(set, R.id.act_user_set_tv_name)));
        assertEquals("新昵称", server.user(PHONE).getAsJsonObject("info").get("nickname").getAsString());

        // Logging out clears login and token at once, with no server wait, and opens login.
        set.findViewById(R.id.act_user_set_tv_logout).performClick();
        assertFalse(UserDataCacheManager.getInstance().isLogin());
        assertNull(UserDataCacheManager.getInstance().getToken());
        // Login is now the only screen: logging in opens the tabs on the mine page.
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.act_login_et_phone)).setText(PHONE);
        login.findViewById(R.id.act_login_btn_getCode).performClick();
        // The code exists on the server only after the request reaches it, so the test waits for
        // it.
        idleUntil(() -> server.loginCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.act_login_et_code)).setText(server.loginCode(PHONE));
        login.findViewById(R.id.act_login_btn_login).performClick();
        idleUntil(login::isFinishing);
        // After this login the main tabs open on page 2.
        assertEquals(2, ((ViewPager) next(MainTabActivity.class).findViewById(R.id.act_main_vp)).getCurrentItem());
    }

    @Test
    public void staleTokenEndsSessionAndOpensLogin() {
        // The server does not know this token. The tab's call fails with 请先登录, which ends the
        // session and opens login.
        UserDataCacheManager.getInstance().saveLoginInfo(new Gson().fromJson("{\"token\":\"stale\"}", LoginDataInfo.class));
        mineTab();
        idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserDataCacheManager.getInstance().isLogin());
        next(LoginActivity.class);
    }

    @Test
    public void cancellationDeletesAccountAndLogsOut() {
        logIn();
        mineTab().findViewById(R.id.frag_mine_ll_setting).performClick();
        // Cancelling goes to the server, which drops the user's record; the app then logs out.
        next(UserSetActivity.class).findViewById(R.id.act_user_set_ll_cancellation).performClick();
        idleUntil(() -> !UserDataCacheManager.getInstance().isLogin());
        assertNull(server.user(PHONE));
    }

    @Test
    public void aboutShowsVersionAndFeedbackIsSentUnlessEmpty() {
        MainTabActivity tab = mineTab();
        tab.findViewById(R.id.frag_mine_ll_about).performClick();
        AboutActivity about = next(AboutActivity.class);
        assertEquals("降温大师", text(about, R.id.act_about_tv_name));
        assertEquals("版本 1.0", text(about, R.id.act_about_tv_version));

        tab.findViewById(R.id.frag_mine_ll_feelback).performClick();
        FeedbackActivity feedback = next(FeedbackActivity.class);
        // An empty submission is refused locally, so its toast is checked without idling.
        feedback.findViewById(R.id.act_feedback_btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.act_feedback_et_content)).setText("清理后还是很热");
        feedback.findViewById(R.id.act_feedback_btn_submit).performClick();
        idleUntil(feedback::isFinishing);
        // The sent content becomes the first entry of the server's feedback array, and the screen
        // finishes.
        assertEquals("清理后还是很热", server.data.getAsJsonArray("feedback").get(0).getAsJsonObject().get("content").getAsString());
    }
}
