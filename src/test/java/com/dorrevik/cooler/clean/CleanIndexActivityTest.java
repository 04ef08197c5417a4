/*
 * Opens the stand-alone clean screen with a running service and storage granted, waits for its
 * scan, and checks the junk size it shows. It then taps the one-key clean. On first use this shows
 * a consent dialog, and agreeing to it starts the splash screen and finishes this one.
 */
package com.dorrevik.cooler.clean;

import static com.dorrevik.cooler.CoolerTestBase.next;
import static com.dorrevik.cooler.CoolerTestBase.text;
import static com.dorrevik.cooler.clean.CleanHost.put;
import static com.dorrevik.cooler.clean.CleanHost.scanned;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.SplashCSJActivity;
import com.dorrevik.cooler.activity.clean.CleanIndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The stand-alone clean screen: the tab's scan, and on first use the consent dialog to the splash. */
@RunWith(RobolectricTestRunner.class)
public class CleanIndexActivityTest {

    @Test
    public void scansThenFirstUseGoesToSplash() {
        put("Download/old.apk", 3000, 1);
        CleanHost.grantStorage();
        // The binder is stored on CleanHost so that scanned() can poll this service's scan count.
        CleanHost.binder = CleanHost.service();
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        CleanIndexActivity.startActivity(launcher);
        CleanIndexActivity index = next(CleanIndexActivity.class);
        // Waits for the scan to finish before the size label is read.
        scanned();
        View screen = index.getWindow().getDecorView();
        // The 3000-byte apk gives 3000 / 1024 ≈ 2.93.
        assertEquals("2.93", text(screen, R.id.tvRubbishSize));

        index.findViewById(R.id.tvOneKeyClean).performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Agreeing is what starts the splash screen; the screen is expected to finish right after.
        consent.findViewById(R.id.btn_agree).performClick();
        assertEquals(SplashCSJActivity.class.getName(),
                shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertTrue(index.isFinishing());
    }
}
