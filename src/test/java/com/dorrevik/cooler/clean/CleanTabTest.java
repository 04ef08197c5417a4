/*
 * Robolectric tests of the clean tab, driven through CleanHost. Each test lays files into the
 * emulated storage with put, grants storage or leaves it ungranted, opens the tab and waits for
 * scanned. It then reads the size texts and rows, or taps through to the cleaning and detail
 * screens. Sizes show in KB with two decimals, so the expected strings are byte counts divided by
 * 1024. Scan results reach the views only when the test idles the main looper, which scanned and
 * idleUntil do.
 */
package com.dorrevik.cooler.clean;

import static com.dorrevik.cooler.CoolerTestBase.next;
import static com.dorrevik.cooler.CoolerTestBase.text;
import static com.dorrevik.cooler.clean.CleanHost.put;
import static com.dorrevik.cooler.clean.CleanHost.row;
import static com.dorrevik.cooler.clean.CleanHost.scanned;
import static com.dorrevik.cooler.stubserver.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.clean.CleanDetailActivity;
import com.dorrevik.cooler.activity.clean.CleanSpeedActivity;
import com.dorrevik.cooler.activity.clean.CleaningActivity;
import com.dorrevik.cooler.fragment.CleanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The clean tab: scan, totals, rescan, the storage permission, one-key clean and the rubbish
 * detail, down to the files gone from the storage.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanTabTest {

    @Test
    public void scanShowsTotalsAndPullRescans() throws Exception {
        // The apk's 3000 bytes alone make the total: 3000 / 1024 = 2.93 KB. The 2048-byte WeChat
        // thumbnail shows in its own row and is not in that figure.
        put("Download/old.apk", 3000, 1);
        put("Tencent/MicroMsg/0123456789abcdef0123456789abcdef/image2/th_a.jpg", 2048, 1);
        CleanHost.grantStorage();
        View tab = CleanHost.openTab().getView();
        scanned();
        // The scan ends within the tab's one-second throttle: the totals are still the final ones.
        assertEquals("2.93", text(tab, R.id.tvRubbishSize));
        assertEquals("KB", text(tab, R.id.tvRubbishSizeUnit));
        // The scan indicator is hidden once the scan has finished.
        assertEquals(View.GONE, tab.findViewById(R.id.ivScan).getVisibility());
        RecyclerView rows = tab.findViewById(R.id.rvCleanItems);
        // Row 1 is the WeChat row, where 2048 bytes read as 2KB. Row 5 matched nothing and reads
        // 0B.
        assertEquals("微信专清", text(row(rows, 1), R.id.tvTitle));
        assertEquals("2KB", text(row(rows, 1), R.id.tvSize));
        assertEquals("0B", text(row(rows, 5), R.id.tvSize));

        // The first scan did not see this second apk; only the pull's rescan does, and the total
        // becomes (3000 + 1024) / 1024 = 3.93.
        put("Download/new.apk", 1024, 1);
        pull(tab.findViewById(R.id.slRefresh));
        scanned();
        assertEquals("3.93", text(tab, R.id.tvRubbishSize));
    }

    /**
     * A finger dragged down the tab. Robolectric draws no frames, so the spinner's move to its
     * place, which starts the refresh, is ended by hand.
     */
    private static void pull(View view) throws ReflectiveOperationException {
        // Advances the main looper's clock by one second and runs whatever falls due, before the
        // gesture starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        // A down at y 10, then moves down to 600, all stamped with the same time: a 590-pixel
        // drag, which the up then ends at 600.
        for (int y : new int[]{10, 60, 200, 400, 600}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 10 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        // onAnimationEnd is not public on View, so reflection opens it; it is then called on the
        // layout's last child.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        ViewGroup layout = (ViewGroup) view;
        end.invoke(layout.getChildAt(layout.getChildCount() - 1));
    }

    @Test
    public void asksForStorageThenScans() {
        put("Download/old.apk", 3000, 1);
        CleanFragment fragment = CleanHost.openTab();
        View tab = fragment.getView();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the storage permission the tab opens, but no scan is asked of the binder.
        assertEquals(0, CleanHost.binder.getScallCount());

        // Tapping row 5 with no permission brings up the dialog explaining the file read/write
        // access.
        row(tab.findViewById(R.id.rvCleanItems), 5).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("文件读写权限"));
        // Agreeing both opens the app's system settings page and requests WRITE_EXTERNAL_STORAGE;
        // the test checks both.
        dialog.findViewById(R.id.btn_agree).performClick();
        Activity host = fragment.requireActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(host).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest ask = shadowOf(host).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(ask.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        CleanHost.grantStorage();
        // The grant is set in the shadow first. The result is then delivered by hand, with 0
        // (PackageManager.PERMISSION_GRANTED) in each slot, and this starts the scan.
        host.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{0, 0});
        scanned();
        assertEquals("2.93", text(tab, R.id.tvRubbishSize));
    }

    @Test
    public void oneKeyCleanRemovesAllJunk() {
        // Four kinds of junk: 3000 + 5000 + 1000 + 100 = 9100 bytes, and 9100 / 1024 = 8.89 KB.
        File apk = put("Download/old.apk", 3000, 1);
        File residue = put("Android/data/com.gone.app/files/a.dat", 5000, 1);
        File cache = put("Android/data/com.example.game/cache/c.tmp", 1000, 1);
        File ad = put("adcache/x.dat", 100, 1);
        // Installing com.example.game makes its folder count as an installed app's cache.
        // com.gone.app stays uninstalled, so its data folder counts as residue.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        CleanHost.grantStorage();
        View tab = CleanHost.openTab().getView();
        scanned();
        assertEquals("8.89", text(tab, R.id.tvRubbishSize));

        tab.findViewById(R.id.tvOneKeyClean).performClick();
        CleaningActivity cleaning = next(CleaningActivity.class);
        View result = cleaning.findViewById(R.id.clCleanResult);
        // Cleaning runs off the main thread, and the result panel turns visible when it ends.
        // After that all four files are gone and the binder reports 0 bytes.
        idleUntil(() -> result.getVisibility() == View.VISIBLE);
        assertFalse(apk.exists() || residue.exists() || cache.exists() || ad.exists());
        assertEquals("已清理8.89KB", text(result, R.id.tvCleanedSize));
        RecyclerView more = cleaning.findViewById(R.id.rvMoreCleans);
        assertEquals(6, more.getAdapter().getItemCount());
        assertEquals(0, CleanHost.binder.getAllSize());

        // The first of the six follow-up entries opens the speed-up screen and finishes the
        // cleaning screen.
        row(more, 0).performClick();
        next(CleanSpeedActivity.class);
        assertTrue(cleaning.isFinishing());
    }

    @Test
    public void rubbishDetailCleansTheCheckedFiles() {
        File apk = put("Download/old.apk", 3000, 1);
        File residue = put("Android/data/com.gone.app/files/a.dat", 5000, 1);
        CleanHost.grantStorage();
        View tab = CleanHost.openTab().getView();
        scanned();

        tab.findViewById(R.id.tvRubbishDetail).performClick();
        CleanDetailActivity detail = next(CleanDetailActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView groups = detail.findViewById(R.id.rvCleanItems);
        // 缓存垃圾, 卸载残留 + its folder, 广告垃圾, 安装包 + the apk
        assertEquals(6, groups.getAdapter().getItemCount());
        assertEquals("卸载残留", text(row(groups, 1), R.id.tvTitle));
        assertEquals("com.gone.app", text(row(groups, 2), R.id.tvTitle));
        // Row 5 is the apk's child row. Tapping its select icon unchecks it, which leaves only the
        // residue's 5000 bytes (5000 / 1024 = 4.88 KB) in the button text.
        row(groups, 5).findViewById(R.id.ivChildSelect).performClick();
        assertEquals("放心清理(已选4.88KB)", text(detail.getWindow().getDecorView(), R.id.tvDeleteSelectFile));

        // Only checked files are deleted: the residue goes and the apk stays.
        detail.findViewById(R.id.tvDeleteSelectFile).performClick();
        CleaningActivity cleaning = next(CleaningActivity.class);
        idleUntil(() -> cleaning.findViewById(R.id.clCleanResult).getVisibility() == View.VISIBLE);
        assertFalse(residue.exists());
        assertTrue(apk.exists());
    }
}
