package com.dorrevik.cooler.fragment;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrevik.cooler.CoolerTestBase;
import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.MainTabActivity;
import com.dorrevik.cooler.activity.X5Activity;
import com.dorrevik.cooler.activity.cooler.CPUCoolerActivity;
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.data.entity.ChannelInfo;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cooler tab as the app opens it: readings, hot/normal styling on its timer, and the extras
 * fed by the stub server's ad list.
 */
public class CoolerFragmentTest extends CoolerTestBase {

    private MainTabActivity openCoolerTab() {
        MainTabActivity.startAct(host, 0);
        MainTabActivity main = next(MainTabActivity.class);
        clock.triggerActions();
        return main;
    }

    private static int background(MainTabActivity main) {
        return ((ColorDrawable) main.findViewById(R.id.frag_cooler_ll_topContainer).getBackground()).getColor();
    }

    @Test
    public void dashboardShowsReadingsTurnsNormalOnItsTimerAndLeadsToDeepCooling() throws Exception {
        // No thermal zone: the battery's 31.2 °C is used, +10 as no cooling ran in the last 30 min.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 312));
        MainTabActivity main = openCoolerTab();

        assertEquals(41.2, Double.parseDouble(text(main, R.id.fragment_cooler_tv_battery)), 0.11);
        assertEquals("当前手机温度过高，请及时降温", text(main, R.id.fragment_cooler_tv_batteryStatus));
        assertEquals(0xFFFF451D, background(main));
        assertEquals("20%", text(main, R.id.fragment_cooler_tv_cpuPb));
        assertEquals("60%", text(main, R.id.fragment_cooler_tv_ramPb));

        feedThermal(25);
        clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
        assertEquals(35.0, Double.parseDouble(text(main, R.id.fragment_cooler_tv_battery)), 0.11);
        assertEquals("当前手机温度正常", text(main, R.id.fragment_cooler_tv_batteryStatus));
        assertEquals(0xFF4C8EFC, background(main));
        // chart scale around the shown reading, 35
        assertEquals("41", text(main, R.id.fragment_cooler_tv_batteryX1));
        assertEquals("33", text(main, R.id.fragment_cooler_tv_batteryX5));

        // tapping the status leads to deep cooling once its permissions are there
        shadowOf(app).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        click(main.findViewById(R.id.fragment_cooler_tv_batteryStatus));
        assertEquals(CPUCoolerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = AdSize.class)
    public void extrasShowServerAdsAndReportThem() {
        ChannelInfo channel = new ChannelInfo();
        channel.isCanGame = true;
        MyApplication.getInstance().setChannelInfo(channel);
        server.ad(2).addProperty("adType", 2);
        MainTabActivity main = openCoolerTab();
        // the feed ad is asked for the screen's width less 24 dp, and half that in height
        assertEquals(296, AdSize.width);
        assertEquals(148, AdSize.height);

        // the popup ad (position 4) shows and reports its view
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(1, server.ad(2).get("looks").getAsInt());
        // the banner (position 3) shows its one live ad, reports the view, and a tap opens it
        View banner = main.findViewById(R.id.ad_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, server.ad(1).get("looks").getAsInt());
        banner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 480, 200);
        shadowOf(app).clearNextStartedActivities();
        click(clickableImage(banner));
        assertEquals(1, server.ad(1).get("clicks").getAsInt());
        assertEquals(X5Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the video badge counts on the clock and a tap clears it
        assertEquals("1", text(main, R.id.activity_main_v_fullVedioPoint));
        click(main.findViewById(R.id.activity_main_fl_fullVedio));
        assertEquals(0, UserDataCacheManager.getInstance().getWxVedioNumber());

        click(main.findViewById(R.id.frag_cooler_iv_kefu));
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("YOUR_QQ_GROUP_KEY"));

        // a tap on the popup ad closes it, and its click report, still unsent then, goes out
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
        click(clickableImage(popup.findViewById(R.id.layout_chaping_ad_dialog_ad_banner)));
        assertFalse(popup.isShowing());
        clock.triggerActions();
        assertEquals(1, server.ad(2).get("clicks").getAsInt());
    }

    private static ImageView clickableImage(View view) {
        if (view instanceof ImageView && view.hasOnClickListeners()) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = clickableImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
