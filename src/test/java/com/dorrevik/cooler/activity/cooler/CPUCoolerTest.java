/*
 * Robolectric runs of the process screen over a fed process table. openProcessScreen installs
 * three labelled packages and lists five running processes, this app among them. The Processes
 * shadow answers memory queries with the pid as MB and records kill requests. The helpers lay the
 * list out to read its row names and pick items from the screen's menu dialog. One test sorts,
 * selects and kills; the other saves an ignored app to FinalDb first and clears it from the ignore
 * screen.
 */
package com.dorrevik.cooler.activity.cooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Debug;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrevik.cooler.CoolerTestBase;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.data.entity.Ignore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.tsz.afinal.FinalDb;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The process screen (CPU降温) over fed running apps, and the ignore list it leads to.
 */
@Config(shadows = CPUCoolerTest.Processes.class)
public class CPUCoolerTest extends CoolerTestBase {

    /** Per-process memory (pid MB) and the kills, which Robolectric leaves out. */
    @Implements(ActivityManager.class)
    public static class Processes extends ShadowActivityManager {
        /**
         * Static because Robolectric creates the shadow instance; openProcessScreen clears it so
         * each test starts with no kills.
         */
        static final List<String> killed = new ArrayList<>();

        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            // dalvikPss is in KB, so pid 5 gives 5120 KB, read as 5 MB; only the first pid asked
            // for is answered.
            info.dalvikPss = pids[0] * 1024;
            return new Debug.MemoryInfo[]{info};
        }

        @Override
        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
        }
    }

    /** Video 5 MB, Music 1 + 2 MB in two processes, Game 4 MB, and this app itself. */
    private CPUCoolerActivity openProcessScreen() {
        Processes.killed.clear();
        String[] names = {"Video", "Music", "Game"};
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (String name : names) {
            PackageInfo p = new PackageInfo();
            p.packageName = "com.example." + name.toLowerCase();
            p.applicationInfo = new ApplicationInfo();
            p.applicationInfo.packageName = p.packageName;
            p.applicationInfo.nonLocalizedLabel = name;
            shadowOf(app.getPackageManager()).installPackage(p);
        }
        // Through the shadow each pid doubles as the process's MB: Music's two processes give 1 +
        // 2 = 3 MB, and this app's own entry at pid 9 is expected to stay off the list.
        processes.add(new ActivityManager.RunningAppProcessInfo("com.example.video", 5, null));
        processes.add(new ActivityManager.RunningAppProcessInfo("com.example.music", 1, null));
        processes.add(new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 9, null));
        processes.add(new ActivityManager.RunningAppProcessInfo("com.example.game", 4, null));
        processes.add(new ActivityManager.RunningAppProcessInfo("com.example.music:remote", 2, null));
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
        // The battery temperature is in tenths of a degree, so 312 should show as 31.2.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 312));
        CPUCoolerActivity.startAct(host);
        CPUCoolerActivity screen = next(CPUCoolerActivity.class);
        // Two seconds on the main looper let the screen's looper work from that span run before
        // rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView binds child views only once it is measured and laid out; 480 × 800 gives
        // room here for all the rows the tests expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static List<String> names(RecyclerView list, int nameId) {
        laidOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), nameId));
        }
        return names;
    }

    private static List<String> rows(CPUCoolerActivity screen) {
        return names(screen.findViewById(R.id.act_cpu_cooler_tv_rv_content), R.id.item_cooler_cpu_tv_name);
    }

    private static void menu(CPUCoolerActivity screen, int item) {
        click(screen.findViewById(R.id.act_cpu_cooler_iv_menu));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The menu is a dialog, so its item is looked up on the latest dialog after the menu
        // button's tap.
        click(dialog.findViewById(item));
    }

    @Test
    public void listsAppsSortsSelectsAndCleansTheSelected() {
        CPUCoolerActivity screen = openProcessScreen();
        assertEquals("31.2", text(screen, R.id.act_cpu_cooler_tv_battery));
        assertEquals("CPU温度正常", text(screen, R.id.act_cpu_cooler_tv_batteryStatus));
        // Three rows for five processes: this app is left out and Music's two processes form one
        // row.
        assertEquals(Arrays.asList("Video", "Music", "Game"), rows(screen));
        // a rescan at 38.5 °C from the battery: the text says high as the red header does
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 385));
        menu(screen, R.id.layout_cooler_select_tv_refresh);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("38.5", text(screen, R.id.act_cpu_cooler_tv_battery));
        assertEquals("CPU温度较高", text(screen, R.id.act_cpu_cooler_tv_batteryStatus));
        assertEquals(0xFFFF451D, ((ColorDrawable) screen.findViewById(R.id.act_cpu_cooler_ll_top).getBackground()).getColor());

        menu(screen, R.id.layout_cooler_select_tv_sort_app);
        assertEquals(Arrays.asList("Game", "Music", "Video"), rows(screen));
        menu(screen, R.id.layout_cooler_select_tv_sort_memory);
        // By memory, largest first: Video 5 MB, Game 4 MB, Music 1 + 2 = 3 MB.
        assertEquals(Arrays.asList("Video", "Game", "Music"), rows(screen));

        CheckBox all = screen.findViewById(R.id.act_cpu_cooler_cb_allSelect);
        click(all);
        // The second tap of the pair leaves all three rows checked, as the loop below asserts.
        click(all);
        RecyclerView list = laidOut(screen.findViewById(R.id.act_cpu_cooler_tv_rv_content));
        for (int i = 0; i < 3; i++) {
            assertTrue(((CheckBox) list.getChildAt(i).findViewById(R.id.item_cooler_cpu_cb_clean)).isChecked());
        }
        // After the memory sort row 1 is Game, so this tap unchecks it.
        click(list.getChildAt(1).findViewById(R.id.item_cooler_cpu_cb_clean));
        menu(screen, R.id.layout_cooler_select_tv_sort_select);
        // Sorting by selection puts the checked Video and Music before the unchecked Game.
        assertEquals(Arrays.asList("Video", "Music", "Game"), rows(screen));

        click(screen.findViewById(R.id.act_cpu_cooler_tv_coolerBtn));
        // Music is killed once, by package name, though it ran two processes.
        assertEquals(Arrays.asList("com.example.video", "com.example.music"), Processes.killed);
        assertEquals(Arrays.asList("Game"), rows(screen));
        // The finish waits on an Rx timer, so it is the test clock, where the base class sends Rx
        // timers, and not the looper that must advance 3000 ms before the screen closes and opens
        // the result screen.
        clock.advanceTimeBy(3000, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
        next(CPUCoolerResultActivity.class);
    }

    @Test
    public void ignoredAppIsLeftOutAndCanBeTakenOffTheList() {
        Ignore game = new Ignore();
        game.packageName = "com.example.game";
        game.appName = "Game";
        // Saved before the screen opens, so the first scan already leaves Game out.
        FinalDb.create(app).save(game);
        CPUCoolerActivity screen = openProcessScreen();
        assertEquals(Arrays.asList("Video", "Music"), rows(screen));

        menu(screen, R.id.layout_cooler_select_tv_ignore);
        IgnoreSettingActivity ignored = next(IgnoreSettingActivity.class);
        assertEquals("已忽略1个应用", text(ignored, R.id.act_cpu_ignore_tv_appNumber));
        assertEquals(Arrays.asList("Game"), names(ignored.findViewById(R.id.act_cpu_ignore_tv_rv_content), R.id.layout_ignore_item_name));

        // Selecting all and pressing the button removes every ignored app, both from the count
        // text and from the FinalDb table.
        click(ignored.findViewById(R.id.act_cpu_ignore_cb_allSelect));
        click(ignored.findViewById(R.id.act_cpu_ignore_tv_coolerBtn));
        assertEquals("已忽略0个应用", text(ignored, R.id.act_cpu_ignore_tv_appNumber));
        assertTrue(FinalDb.create(app).findAll(Ignore.class).isEmpty());
    }
}
