package com.dorrevik.cooler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.dorrevik.cooler.stubserver.StubServer;
import com.dorrevik.cooler.utils.CpuBatteryUtils;
import com.dorrevik.cooler.utils.CpuRateUtils;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The cooler screens under test: their Rx work runs at once, their Rx timers on {@link #clock},
 * the stub server answers, and the device reads fed values (no thermal zone, CPU 20 %, RAM 60 %).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CoolerTestBase {

    protected final TestScheduler clock = new TestScheduler();
    @Rule
    public TemporaryFolder device = new TemporaryFolder();
    protected Application app;
    /** The screen the public starters are called from. */
    protected Activity host;
    protected StubServer server;

    @Before
    public void feedDevice() throws Exception {
        enableClicks();
        AdSize.width = AdSize.height = 0;
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = StubServer.start();
        CpuBatteryUtils.thermalDir = device.newFolder("thermal");
        CpuRateUtils.statFile = write(device.newFile("stat"), "cpu  100 0 100 800 0 0 0 0 0 0");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 1000;
        memory.availMem = 400;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    @After
    public void release() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        CpuBatteryUtils.thermalDir = new File("/sys/class/thermal");
        CpuRateUtils.statFile = new File("/proc/stat");
    }

    /** The size, in px, of the last image ad the app asked the ad SDK for. */
    @Implements(AdSlot.Builder.class)
    public static class AdSize {
        public static int width;
        public static int height;
        @RealObject
        private AdSlot.Builder builder;

        @Implementation
        protected AdSlot.Builder setImageAcceptedSize(int w, int h) {
            width = w;
            height = h;
            return builder;
        }
    }

    /** A CPU thermal zone that reads the given °C. */
    protected void feedThermal(int celsius) throws IOException {
        File zone = new File(CpuBatteryUtils.thermalDir, "thermal_zone0");
        zone.mkdirs();
        write(new File(zone, "type"), "cpu-0");
        write(new File(zone, "temp"), celsius + "000");
    }

    private static File write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    /**
     * ButterKnife ignores taps until the main looper has run its re-enable task, which a test
     * that ended before idling leaves undone.
     */
    public static void enableClicks() {
        try {
            Field debounced = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounced.setAccessible(true);
            debounced.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the screen the app started last, checking that it is the expected one. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps a view; idling lets ButterKnife take the next tap. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
