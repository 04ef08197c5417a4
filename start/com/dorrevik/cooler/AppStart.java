package com.dorrevik.cooler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrevik.cooler.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, run apart from the tests (README): Robolectric plays the phone, with its
 * memory figures. It starts the stand-in server and points the app at it, launches the manifest's
 * launcher activity, agrees to the first run's terms, follows the activity it starts to the main
 * tabs, and prints what each screen shows, with a screenshot of each under target/. It asserts
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        try {
            // The phone's memory, which Robolectric leaves at 0: 4 GB, 1.5 GB of it free.
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            memory.totalMem = 4096L << 20;
            memory.availMem = 1536L << 20;
            shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                    .setMemoryInfo(memory);
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = open(launch);
            show(screen);
            // The first run's terms: their texts, then 同意 as the user taps it.
            Dialog terms = ShadowDialog.getLatestDialog();
            StringBuilder texts = new StringBuilder();
            collect(terms.getWindow().getDecorView(), terms.getWindow().getDecorView(), texts);
            System.out.println("== " + screen.getClass().getSimpleName() + " terms:" + texts);
            terms.findViewById(R.id.layout_tips_permission_dialog_commit).performClick();
            Intent next = null;
            for (int i = 0; next == null && i < 300; i++) {
                advance(100);
                next = shadowOf(screen).getNextStartedActivity();
            }
            screen = open(next);
            advance(3000);
            show(screen);
            screen.findViewById(R.id.act_main_tab_rb_mine).performClick();
            advance(1000);
            show(screen);
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Lets the app's clock and its network answers run: the main looper is idled in small steps
     * while real time passes for the io threads.
     */
    private static void advance(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    private static int shots;

    private static void show(Activity screen) throws Exception {
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing also runs the pager's pending scroll, so texts are read after it.
        decor.draw(new Canvas(bitmap));
        StringBuilder texts = new StringBuilder();
        collect(decor, decor, texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ":" + texts);
        File file = new File("target", "start-" + (++shots) + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void collect(View view, View screen, StringBuilder texts) {
        // Only what is on screen: pages of the tab pager beside the current one are left out.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (!view.isShown() || at[0] >= screen.getWidth() || at[0] + view.getWidth() <= 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), screen, texts);
            }
        }
    }
}
