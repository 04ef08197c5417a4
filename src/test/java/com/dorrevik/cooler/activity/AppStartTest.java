/*
 * Robolectric runs of the app's start path against the stub server and the fed device. The launch
 * test builds the launcher's splash once to refuse the terms and once for each value of the
 * server's canGame flag, taps the terms dialog when one shows, and follows the splash to
 * BatteryService and MainTabActivity. The tab test drives the pager by button, bus event and back
 * key. The notification tests start BatteryService directly and read what it posts or keeps.
 */
package com.dorrevik.cooler.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.dorrevik.cooler.CoolerTestBase;
import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.service.BatteryService;
import com.hwangjr.rxbus.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The app's start: launcher splash, with its first-run terms, to the main tabs, the tabs, back,
 * and the temperature notification the start brings up.
 */
public class AppStartTest extends CoolerTestBase {

    @Test
    public void launcherAsksTermsOnceThenOpensMainTabsWhetherOrNotTheChannelAllowsAds() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashCSJActivity refused = Robolectric.buildActivity(SplashCSJActivity.class, launch).setup().get();
        // Refusing the terms finishes the splash and starts nothing, which the next two asserts
        // check.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_tips_permission_dialog_cancel));
        assertTrue(refused.isFinishing());
        assertNull("refusing closes the app", shadowOf(app).getNextStartedActivity());
        // The order matters: the true pass expects the dialog and agrees to it, so the false pass
        // that follows finds none; swapped, the first pass would meet a dialog it doesn't expect.
        for (boolean canGame : new boolean[]{true, false}) {
            server.setCanGame(canGame);
            // Clears the dialog recorded by the previous splash, so getLatestDialog returns null
            // when this one shows none.
            ShadowDialog.reset();
            SplashCSJActivity splash = Robolectric.buildActivity(SplashCSJActivity.class, launch).setup().get();
            Dialog terms = ShadowDialog.getLatestDialog();
            assertEquals("the terms are asked until agreed to", canGame, terms != null);
            if (terms != null) {
                click(terms.findViewById(R.id.layout_tips_permission_dialog_commit));
            }
            // Moves the main looper two seconds on so the splash's work posted up to then runs
            // before its outcome is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(canGame, MyApplication.getInstance().isCanGame());
            assertTrue(splash.isFinishing());
            assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            MainTabActivity main = next(MainTabActivity.class);
            assertEquals(0, ((ViewPager) main.findViewById(R.id.act_main_vp)).getCurrentItem());
        }
        // Once the terms have been agreed to, the first-run flag stays cleared.
        assertFalse(UserDataCacheManager.getInstance().isFirst());
    }

    @Test
    public void tabsSwitchByButtonsAndBusAndBackGoesHome() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        idle();
        ViewPager pager = main.findViewById(R.id.act_main_vp);
        click(main.findViewById(R.id.act_main_tab_rb_mine));
        assertEquals(2, pager.getCurrentItem());
        // The bus event names tab 0 as a string and must both move the pager and check the cooler
        // button.
        RxBus.get().post("MAIN_TO_TAB", "0");
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.act_main_tab_rb_cooler)).isChecked());

        main.onBackPressed();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        main.onBackPressed();
        assertNull("a second press within 2 s is ignored", shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void notificationShowsFedBatteryTemperatureAndOpensSplash() {
        // No thermal zone and no sensor: the battery broadcast's 30.0 °C is the reading, shown 10
        // below after a recent cooling and 10 above otherwise.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 300));
        UserDataCacheManager.getInstance().setLastCoolerTime(System.currentTimeMillis());
        Notification normal = notificationAfterStart();
        assertEquals("您手机温度20.0℃CPU温度良好", normal.extras.getString(Notification.EXTRA_TEXT));

        UserDataCacheManager.getInstance().setLastCoolerTime(0);
        Notification hot = notificationAfterStart();
        assertEquals("您手机温度40.0℃CPU温度极高", hot.extras.getString(Notification.EXTRA_TEXT));

        // Applying the notification's RemoteViews to a throwaway parent gives real views, so a
        // click on them runs the notification's pending intent.
        View shown = hot.contentView.apply(app, new FrameLayout(app));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.layout_notification_battery_tv_batteryClear).getVisibility());
        shown.findViewById(R.id.layout_notification_battery_ll_root).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashCSJActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(11, tap.getIntExtra("what", 0));
    }

    @Test
    public void notificationServiceKeepsOnlyItsTimerAndLastRead() throws Exception {
        ServiceController<BatteryService> service = Robolectric.buildService(BatteryService.class).create();
        // Ten seconds on the computation clock, where the base class routes Rx timers, give the
        // service's timer time to tick before its subscription list is read.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        Field subscriptions = BatteryService.class.getDeclaredField("mSubscriptions");
        subscriptions.setAccessible(true);
        // mSubscriptions is private, so reflection reads it; the test expects the count to stay at
        // two after the ticks.
        assertEquals(2, ((List<?>) subscriptions.get(service.get())).size());
        service.destroy();
    }

    private Notification notificationAfterStart() {
        // startCommand(0, 1) passes no flags and start id 1; idling lets the service post its
        // notification under id 4, and destroying it afterwards means the next call starts from a
        // fresh service.
        ServiceController<BatteryService> service = Robolectric.buildService(BatteryService.class).create().startCommand(0, 1);
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(4);
        service.destroy();
        return notification;
    }
}
