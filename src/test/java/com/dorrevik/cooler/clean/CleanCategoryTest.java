/*
 * Drives each category screen of the clean tab end to end under Robolectric. Files are written
 * below the storage root with CleanHost.put, the tab is opened and the service's scan awaited, and
 * a tab row is tapped. Size labels, row counts, ticks and deletions are then checked against the
 * bytes written. Deletion runs through the cleaning screen, whose result is awaited with cleaned()
 * before the disk is checked. Shown sizes are bytes divided by 1024 with two decimals, so each
 * expected string follows from the sizes passed to put.
 */
package com.dorrevik.cooler.clean;

import static com.dorrevik.cooler.CoolerTestBase.next;
import static com.dorrevik.cooler.CoolerTestBase.text;
import static com.dorrevik.cooler.clean.CleanHost.cleaned;
import static com.dorrevik.cooler.clean.CleanHost.openCategory;
import static com.dorrevik.cooler.clean.CleanHost.put;
import static com.dorrevik.cooler.clean.CleanHost.row;
import static com.dorrevik.cooler.clean.CleanHost.scanned;
import static com.dorrevik.cooler.stubserver.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.clean.CleanBigFileActivity;
import com.dorrevik.cooler.activity.clean.CleanDYFileActivity;
import com.dorrevik.cooler.activity.clean.CleanDYFileDetailActivity;
import com.dorrevik.cooler.activity.clean.CleanQQFileActivity;
import com.dorrevik.cooler.activity.clean.CleanQQFileDetailActivity;
import com.dorrevik.cooler.activity.clean.CleanVideoFileActivity;
import com.dorrevik.cooler.activity.clean.CleanVideoFileDetailActivity;
import com.dorrevik.cooler.activity.clean.CleanWordDetailActivity;
import com.dorrevik.cooler.activity.clean.CleanWxFileActivity;
import com.dorrevik.cooler.activity.clean.CleanWxFileDetailActivity;
import com.dorrevik.cooler.data.entity.FileModel;
import com.dorrevik.cooler.service.CleanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each category the tab opens, with its detail screens: the files found, grouped by age, picked,
 * sorted by size and deleted through the cleaning screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanCategoryTest {

    /**
     * Shared path prefix for the WeChat files written in wechatCacheCardSurvivesRescan.
     */
    private static final String WX = "Tencent/MicroMsg/0123456789abcdef0123456789abcdef/";

    /**
     * text() takes a View, so a screen is passed as its window's decor view, which holds every
     * view of the screen.
     */
    private static View view(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    @Test
    public void bigFiles() {
        // 11L << 20 is 11 × 1,048,576 = 11,534,336 bytes, shown as 11MB. The 100-byte small.zip is
        // left out of the list, which therefore holds two rows.
        File big = put("Movies/big.zip", 11L << 20, 1);
        File other = put("Download/other.zip", 11L << 20, 1);
        put("Movies/small.zip", 100, 1);
        // Granted before the tab opens, since the tab asks for the scan only when it may read the
        // storage.
        CleanHost.grantStorage();
        RecyclerView rows = CleanHost.openTab().getView().findViewById(R.id.rvCleanItems);
        scanned();
        // Row 5 of the tab opens the big-file screen.
        row(rows, 5).performClick();
        CleanBigFileActivity screen = next(CleanBigFileActivity.class);
        RecyclerView files = screen.findViewById(R.id.rvFiles);
        assertEquals(2, files.getAdapter().getItemCount());
        assertTrue(text(row(files, 0), R.id.tvFileName).endsWith(".zip"));
        row(files, 0).findViewById(R.id.ivSelect).performClick();
        assertEquals("删除(已选11MB)", text(view(screen), R.id.tvDeleteSelectFile));

        // Back and open again: the file is still ticked and counted, with the other one as well.
        screen.findViewById(R.id.ivBack).performClick();
        row(rows, 5).performClick();
        screen = next(CleanBigFileActivity.class);
        files = screen.findViewById(R.id.rvFiles);
        // Ticking the second file gives 11 + 11 = 22MB, which also proves the first tick survived
        // leaving and reopening the screen.
        row(files, 1).findViewById(R.id.ivSelect).performClick();
        assertEquals("删除(已选22MB)", text(view(screen), R.id.tvDeleteSelectFile));
        screen.findViewById(R.id.tvDeleteSelectFile).performClick();
        // Waits for the cleaning screen's result before looking at the disk, since deletion runs
        // there.
        cleaned();
        assertFalse(big.exists() || other.exists());
    }

    @Test
    public void videosGroupedByAgeSortedBySize() {
        // Ages of 1 and 100 days put the two camera videos in different age groups. The 500-byte
        // game-cache video is the one row 1 shows.
        File recent = put("DCIM/Camera/a.mp4", 1000, 1);
        File old = put("DCIM/Camera/b.mp4", 3000, 100);
        put("Android/data/com.example.game/cache/v.mp4", 500, 1);
        CleanVideoFileActivity screen = openCategory(4, CleanVideoFileActivity.class);
        // Total is 1000 + 3000 + 500 = 4500 bytes, and 4500 / 1024 ≈ 4.39.
        assertEquals("4.39", text(view(screen), R.id.tvVideoTotalSize));
        RecyclerView rows = screen.findViewById(R.id.rvVideos);
        assertEquals("500B", text(row(rows, 1), R.id.tvSize));
        // Row 5 sums the two camera videos: 4000 / 1024 ≈ 3.91KB.
        assertEquals("共3.91KB", text(row(rows, 5), R.id.tvDesc));

        row(rows, 5).findViewById(R.id.tvSize).performClick();
        CleanVideoFileDetailActivity detail = next(CleanVideoFileDetailActivity.class);
        RecyclerView files = detail.findViewById(R.id.rvFiles);
        // Four rows: a time header and a file for each of the two age groups.
        assertEquals(4, files.getAdapter().getItemCount());
        assertEquals("一周以内", text(row(files, 0), R.id.tvTitle));
        assertEquals("一年以内", text(row(files, 2), R.id.tvTitle));
        detail.findViewById(R.id.tvSortSize).performClick();
        // Sorted by size, the 3000-byte file comes first: 3000 / 1024 ≈ 2.93KB.
        assertEquals("2.93KB", text(row(files, 0), R.id.tvFileSize));
        row(files, 0).findViewById(R.id.ivSelectImg).performClick();
        assertEquals("删除(已选2.93KB)", text(view(detail), R.id.tvDeleteSelectFile));
        detail.findViewById(R.id.tvDeleteSelectFile).performClick();
        cleaned();
        assertFalse(old.exists());
        // Only the ticked, older file is deleted; the recent one stays.
        assertTrue(recent.exists());
    }

    @Test
    public void qqRowsAndDetails() {
        // The three QQ files total 2400 bytes, and 2400 / 1024 ≈ 2.34. The 100-byte diskcache file
        // is the one row 1 shows and the one deleted at the end.
        File useless = put("Tencent/MobileQQ/diskcache/x.tmp", 100, 1);
        put("Tencent/MobileQQ/chatpic/p.jpg", 2000, 1);
        put("Tencent/QQfile_recv/d.doc", 300, 1);
        CleanQQFileActivity screen = openCategory(2, CleanQQFileActivity.class);
        assertEquals("2.34", text(view(screen), R.id.tvVideoTotalSize));
        RecyclerView rows = screen.findViewById(R.id.rvQQs);
        assertEquals("100B", text(row(rows, 1), R.id.tvSize));

        row(rows, 3).findViewById(R.id.tvSize).performClick();
        CleanQQFileDetailActivity images = next(CleanQQFileDetailActivity.class);
        assertEquals("QQ聊天图片", text(view(images), R.id.tvTitle));
        // A time header and the one picture.
        assertEquals(2, ((RecyclerView) images.findViewById(R.id.rvFiles)).getAdapter().getItemCount());
        // A picture ticked here is still ticked, and counted, when the screen opens again.
        row(images.findViewById(R.id.rvFiles), 1).findViewById(R.id.ivSelectImg).performClick();
        row(rows, 3).findViewById(R.id.tvSize).performClick();
        // 2000 / 1024 ≈ 1.95KB, from the tick made on the earlier instance of this screen.
        assertEquals("删除(已选1.95KB)", text(view(next(CleanQQFileDetailActivity.class)), R.id.tvDeleteSelectFile));
        row(rows, 6).findViewById(R.id.tvSize).performClick();
        assertEquals("收到的文档", text(view(next(CleanWordDetailActivity.class)), R.id.tvTitle));

        // Ticking row 1 on the category screen selects only the 100-byte cache file.
        row(rows, 1).findViewById(R.id.ivSelect).performClick();
        assertEquals("删除(已选100B)", text(view(screen), R.id.tvDeleteSelectFile));
        screen.findViewById(R.id.tvDeleteSelectFile).performClick();
        cleaned();
        assertFalse(useless.exists());
    }

    @Test
    public void douyinImagesCleanedAsDouyin() {
        // Only the 700-byte image counts in row 3; the 50-byte .tmp file does not.
        File image = put("Android/data/com.ss.android.ugc.aweme/cache/i.jpg", 700, 1);
        put("Android/data/com.ss.android.ugc.aweme/cache/t.tmp", 50, 1);
        CleanDYFileActivity screen = openCategory(3, CleanDYFileActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rvDYs);
        assertEquals("共700B", text(row(rows, 3), R.id.tvDesc));
        row(rows, 3).findViewById(R.id.tvSize).performClick();
        CleanDYFileDetailActivity detail = next(CleanDYFileDetailActivity.class);
        assertEquals("抖音图片", text(view(detail), R.id.tvTitle));
        RecyclerView files = detail.findViewById(R.id.rvFiles);
        // Row 1 is the image, below its time header at row 0.
        row(files, 1).findViewById(R.id.ivSelectImg).performClick();
        detail.findViewById(R.id.tvDeleteSelectFile).performClick();
        RecyclerView more = cleaned().findViewById(R.id.rvMoreCleans);
        assertFalse(image.exists());
        // The row of more cleans leaves out the category just cleaned.
        assertEquals(5, more.getAdapter().getItemCount());
        // Checks all five rows by name.
        for (int i = 0; i < 5; i++) {
            assertFalse("抖音专清".equals(text(row(more, i), R.id.tvName)));
        }
    }

    @Test
    public void wechatCacheCardSurvivesRescan() {
        // The four WeChat files total 400 + 200 + 100 + 600 = 1300 bytes, and 1300 / 1024 ≈ 1.27.
        // The preselected 600B is the sns and voice files, 400 + 200, the two the one-key clean
        // deletes.
        File sns = put(WX + "sns/s.jpg", 400, 1);
        File voice = put(WX + "voice2/v.amr", 200, 1);
        put(WX + "image2/th_1.jpg", 100, 1);
        put("Tencent/MicroMsg/Download/r.pdf", 600, 1);
        CleanWxFileActivity screen = openCategory(1, CleanWxFileActivity.class);
        assertEquals("1.27", text(view(screen), R.id.tvVideoTotalSize));
        assertEquals("放心清理(已选600B)", text(view(screen), R.id.tvOneKeyClean));
        // A second full scan must leave both labels as they were, not count the same files again.
        CleanHost.binder.startScanAll();
        scanned();
        assertEquals("1.27", text(view(screen), R.id.tvVideoTotalSize));
        assertEquals("放心清理(已选600B)", text(view(screen), R.id.tvOneKeyClean));

        RecyclerView rows = screen.findViewById(R.id.rvMoreFiles);
        // Row 0 opens the thumbnail detail and row 4 the received documents.
        row(rows, 0).performClick();
        assertEquals("微信缩略图", text(view(next(CleanWxFileDetailActivity.class)), R.id.tvTitle));
        row(rows, 4).performClick();
        assertEquals("收到的文档", text(view(next(CleanWordDetailActivity.class)), R.id.tvTitle));

        screen.findViewById(R.id.tvOneKeyClean).performClick();
        cleaned();
        assertFalse(sns.exists() || voice.exists());
    }

    /** A detail screen recreated, as on a rotation, still lists the files it was opened with. */
    @Test
    public void detailScreensKeepTheirFilesWhenRecreated() {
        // One video gives two rows in each detail screen: its time header and the file itself.
        put("DCIM/Camera/a.mp4", 1000, 1);
        CleanHost.grantStorage();
        CleanHost.openTab();
        scanned();
        // Copied into a new ArrayList, which is handed to all four detail screens.
        ArrayList<FileModel> videos = new ArrayList<>(CleanHost.binder.getTypeFuncVideoFiles());
        // This bare activity serves only to start each screen; the started intents are then read
        // back from the application.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CleanQQFileDetailActivity.startAct("QQ聊天视频", host, videos);
        assertEquals(2, filesAfterRotation(CleanQQFileDetailActivity.class));
        CleanWxFileDetailActivity.startAct("微信聊天视频", host, videos);
        assertEquals(2, filesAfterRotation(CleanWxFileDetailActivity.class));
        CleanVideoFileDetailActivity.startAct(200, "相册视频", host, videos);
        assertEquals(2, filesAfterRotation(CleanVideoFileDetailActivity.class));
        CleanWordDetailActivity.startAct("收到的其他文件", 18, host, videos);
        assertEquals(2, filesAfterRotation(CleanWordDetailActivity.class));
    }

    /** Rows (a time header and its file) of the screen the app started last, once recreated. */
    private static int filesAfterRotation(Class<? extends Activity> type) {
        // Builds the screen from the intent the last startAct queued, so the files reach it only
        // through that intent. recreate() then rebuilds it as a configuration change would.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(type, intent).setup().recreate().get();
        return ((RecyclerView) screen.findViewById(R.id.rvFiles)).getAdapter().getItemCount();
    }

    /** A row ticked while a rescan runs and again after it: its size is counted, not taken off. */
    @Test
    public void rowTickedDuringRescanCountsItsSizeAfterwards() {
        // Each screen gets one file of its own category, so row 1 shows a single known size.
        put("Tencent/MobileQQ/diskcache/x.tmp", 100, 1);
        CleanQQFileActivity qq = openCategory(2, CleanQQFileActivity.class);
        // 24 and 25 are the scan types the helper waits for before its first tick, one for each
        // screen.
        tickDuringRescan(qq.findViewById(R.id.rvQQs), 24);
        assertEquals("删除(已选100B)", text(view(qq), R.id.tvDeleteSelectFile));

        put("Android/data/com.ss.android.ugc.aweme/cache/t.tmp", 50, 1);
        CleanDYFileActivity dy = openCategory(3, CleanDYFileActivity.class);
        tickDuringRescan(dy.findViewById(R.id.rvDYs), 25);
        assertEquals("删除(已选50B)", text(view(dy), R.id.tvDeleteSelectFile));
    }

    /** Ticks row 1 once the screen has heard the rescan's progress of its category, then again. */
    private static void tickDuringRescan(final RecyclerView rows, final int category) {
        // Kept so the helper can tell when the row shows its size again after the scan.
        final String size = text(row(rows, 1), R.id.tvSize);
        // A one-element array gives the anonymous listener a flag it can set, since captured
        // locals must stay effectively final.
        final boolean[] ticked = {false};
        CleanHost.binder.setOnScanAllListener(new CleanService.OnScanAllListener() {
            @Override
            public void onScanSize(int type, long bytes, int count) {
                // Ticks only on the first progress report of this category, while the scan is
                // still running.
                if (type == category && !ticked[0]) {
                    ticked[0] = true;
                    // Row 1 is already laid out from the row() call above, so its holder is looked
                    // up directly inside the callback.
                    View row = rows.findViewHolderForAdapterPosition(1).itemView;
                    row.findViewById(R.id.ivSelect).performClick();
                }
            }

            // Left empty: the helper waits on the row's label, not on the lists the scan delivers.
            @Override
            public void onScanFinish(CopyOnWriteArrayList<FileModel> a,
                    CopyOnWriteArrayList<FileModel> b, CopyOnWriteArrayList<FileModel> c,
                    CopyOnWriteArrayList<FileModel> d, CopyOnWriteArrayList<FileModel> e,
                    CopyOnWriteArrayList<FileModel> f, CopyOnWriteArrayList<FileModel> g) {
            }
        });
        CleanHost.binder.startScanAll();
        // The row shows its size again once the screen has heard the end of the scan.
        idleUntil(() -> ticked[0] && size.equals(text(row(rows, 1), R.id.tvSize)));
        // The second tick, after the scan. The label then expected is the row's own size: 100B for
        // QQ and 50B for Douyin.
        row(rows, 1).findViewById(R.id.ivSelect).performClick();
    }
}
