package com.dorrevik.cooler.activity.cooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dorrevik.cooler.CoolerTestBase;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.MainTabActivity;
import com.dorrevik.cooler.common.UserDataCacheManager;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The cool, speed-up and clear-memory shortcuts: a GIF screen that waits, then its result page.
 * The stub server's channel allows ads, which doubles the cool and speed-up waits.
 */
public class GifCoolerFlowTest extends CoolerTestBase {

    /** Lets the GIF screen's wait run out and shows the result page it opened. */
    private <T extends Activity> T waitForResult(Activity gif, long millis, Class<T> result) {
        clock.advanceTimeBy(millis - 1, TimeUnit.MILLISECONDS);
        assertFalse(gif.isFinishing());
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertTrue(gif.isFinishing());
        return next(result);
    }

    @Test
    @Config(shadows = AdSize.class)
    public void tabShortcutsPlayGifThenShowResults() {
        MainTabActivity.startAct(host, 0);
        MainTabActivity main = next(MainTabActivity.class);

        click(main.findViewById(R.id.frag_cooler_ll_cooler));
        GifCoolerResultActivity cooled = waitForResult(next(GifCPUCoolerActivity.class), 6000, GifCoolerResultActivity.class);
        assertEquals("降温", text(cooled, R.id.activity_gif_result_tv_title));
        assertEquals("深度降温可达最佳降温效果", text(cooled, R.id.activity_gif_result_tv_des));
        assertTrue(UserDataCacheManager.getInstance().getLastCoolerTime() > 0);

        click(main.findViewById(R.id.frag_cooler_ll_jiasu));
        GifResultActivity sped = waitForResult(next(GifCPUSpeedUpActivity.class), 2600, GifResultActivity.class);
        assertEquals("加速", text(sped, R.id.activity_gif_result_tv_title));
        // its feed ad is asked for the screen's width less 24 dp, and half that in height
        assertEquals(296, AdSize.width);
        assertEquals(148, AdSize.height);
        click(sped.findViewById(R.id.activity_gif_result_iv_back));
        assertTrue(sped.isFinishing());
    }

    @Test
    public void clearMemoryResultCountsDownThenCloses() {
        GifClearMemoryActivity.startAct(host);
        GifResultActivity result = waitForResult(next(GifClearMemoryActivity.class), 2000, GifResultActivity.class);
        assertEquals("清理", text(result, R.id.activity_gif_result_tv_title));
        assertEquals("后达到最佳清理效果", text(result, R.id.activity_gif_result_tv_des));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30500));
        assertEquals("29", text(result, R.id.activity_gif_result_tv_time));
        assertFalse(result.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(result.isFinishing());
    }
}
