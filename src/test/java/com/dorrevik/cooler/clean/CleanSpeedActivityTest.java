/*
 * Runs the phone speed-up screen with a faked memory report, one running process and usage access
 * denied. Queued AsyncTasks are held back so the test can change the free memory before they run;
 * after they run, the other app's package must have been killed. Fresco cannot decode the screen's
 * GIF here, so a hand-made animated drawable is fed to the screen's listener and drawn until the
 * screen finishes. The test then checks the final RAM load and the cleaning screen's message.
 */
package com.dorrevik.cooler.clean;

import static com.dorrevik.cooler.CoolerTestBase.next;
import static com.dorrevik.cooler.CoolerTestBase.text;
import static com.dorrevik.cooler.clean.CleanHost.openCategory;
import static com.dorrevik.cooler.stubserver.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.clean.CleanSpeedActivity;
import com.dorrevik.cooler.activity.clean.CleaningActivity;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Phone speed-up: RAM load before and after, the other apps' processes killed, then the result. */
@RunWith(RobolectricTestRunner.class)
public class CleanSpeedActivityTest {

    /**
     * Reports memory out of a total of 100, so the used share is 100 − availMem percent: 30 free
     * shows 70%.
     */
    private static void memory(ActivityManager am, long availMem) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 100;
        info.availMem = availMem;
        shadowOf(am).setMemoryInfo(info);
    }

    @Test
    public void killsBackgroundAppsThenShowsResult() throws Exception {
        ActivityManager am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        memory(am, 30);
        // Without usage access the screen kills what the process list shows.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), "com.dorrevik.cooler", AppOpsManager.MODE_IGNORED);
        // One running process, pid 12, whose package the screen is expected to kill.
        shadowOf(am).setProcesses(Arrays.asList(new ActivityManager.RunningAppProcessInfo("com.example.game", 12, null)));
        List<Runnable> background = new ArrayList<>();
        // AsyncTasks go into this list instead of running, so the test chooses when they run.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // Row 0 of the clean tab opens the speed-up screen.
        CleanSpeedActivity speed = openCategory(0, CleanSpeedActivity.class);
        View screen = speed.getWindow().getDecorView();
        assertEquals("70%", text(screen, R.id.tvPercent));

        // 60 free out of 100 is the 40.0% checked at the end.
        memory(am, 60);
        background.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow records the package passed to the last background kill.
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());

        // Fresco decodes animated GIFs natively, which the JVM lacks: hand the screen's listener
        // the 50-frame, 200 ms a frame animation the decoder would give, and draw its frames from the
        // start: the screen's GIF plays once, to frame 44, not stopping at its first draw.
        AbstractDraweeController<?, ?> controller =
                (AbstractDraweeController<?, ?>) ((SimpleDraweeView) speed.findViewById(R.id.ivGif)).getController();
        // The listener getter is not public, so it is reached by reflection.
        Method listener = AbstractDraweeController.class.getDeclaredMethod("getControllerListener");
        listener.setAccessible(true);
        // The delegate wraps no real backend. It only reports 50 frames of 200 ms each, 50 × 200 =
        // 10,000 ms in all, and draws nothing.
        AnimatedDrawable2 gif = new AnimatedDrawable2(new AnimationBackendDelegate<AnimationBackend>(null) {
            @Override
            public int getFrameCount() {
                return 50;
            }

            @Override
            public int getFrameDurationMs(int frameNumber) {
                return 200;
            }

            @Override
            public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
                return true;
            }
        });
        ((ControllerListener<Object>) listener.invoke(controller)).onFinalImageSet("gif", null, gif);
        // A small bitmap-backed canvas gives draw() a target; the backend paints nothing on it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // The counter runs for one play of the GIF, ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // Each pass draws the GIF again, moving its animation on, until the screen finishes.
        idleUntil(() -> {
            gif.draw(canvas);
            return speed.isFinishing();
        });
        // 40.0% is 100 − 60, from the memory set before the held-back tasks ran.
        assertEquals("40.0%", text(screen, R.id.tvPercent));
        CleaningActivity cleaning = next(CleaningActivity.class);
        // A short idle lets the cleaning screen set its message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("手机已加速至最佳状态", text(cleaning.getWindow().getDecorView(), R.id.tvCleanedSize));
    }
}
