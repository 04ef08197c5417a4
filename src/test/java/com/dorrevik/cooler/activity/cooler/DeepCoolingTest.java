/*
 * Drives the deep-cooling button of the cool result page through its gates under Robolectric:
 * storage permission, then usage access, then the process screen. Each test sets the permissions
 * and the usage app-op mode before the page starts. It then taps the button, answers the tip
 * dialog or the permission request, and checks which screen or settings intent comes next.
 */
package com.dorrevik.cooler.activity.cooler;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import com.dorrevik.cooler.CoolerTestBase;
import com.dorrevik.cooler.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 深度降温 from the cool result page: storage permission, then usage access, then the process
 * screen; a refusal leads to the matching settings screen.
 */
public class DeepCoolingTest extends CoolerTestBase {

    /**
     * Sets this app's usage-stats app-op in the AppOpsManager shadow, which the page reads to tell
     * whether usage access is granted.
     */
    private void usageAccess(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * The mode is set before the page starts so the tap sees it. The page is returned so tests can
     * inspect what it starts and whether it finishes.
     */
    private GifCoolerResultActivity tapDeepCooling(int usageAccess) {
        usageAccess(usageAccess);
        GifCoolerResultActivity.startActivity(host, "降温", "深度降温可达最佳降温效果");
        GifCoolerResultActivity page = next(GifCoolerResultActivity.class);
        click(page.findViewById(R.id.activity_gif_result_tv_cooler));
        return page;
    }

    /**
     * Confirms the latest dialog, the one the tap has just shown.
     */
    private static void submit() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.layout_tip_dialog_tv_submit));
    }

    @Test
    public void grantedStorageAndUsageAccessOpenProcessScreen() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        GifCoolerResultActivity page = tapDeepCooling(AppOpsManager.MODE_ALLOWED);
        // With both gates open the tap needs no dialog: the page finishes and the process screen
        // starts.
        assertTrue(page.isFinishing());
        next(CPUCoolerActivity.class);
    }

    @Test
    public void usageAccessIsAskedInSettingsAndCheckedOnReturn() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // MODE_IGNORED makes the tap show the dialog that leads to the usage-access settings
        // screen, started for a result.
        GifCoolerResultActivity page = tapDeepCooling(AppOpsManager.MODE_IGNORED);
        submit();
        ShadowActivity.IntentForResult settings = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.getAction());

        // The result code is CANCELED both times, so the page decides by checking the app-op
        // again. While it is still ignored the page shows a toast; once it is allowed, the process
        // screen opens.
        shadowOf(page).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals("请先授权查看其他应用使用记录！", ShadowToast.getTextOfLatestToast());
        usageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(page).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        next(CPUCoolerActivity.class);
    }

    @Test
    public void deniedStorageLeadsToAppSettings() {
        GifCoolerResultActivity page = tapDeepCooling(AppOpsManager.MODE_ALLOWED);
        submit();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // Two denials, one for each permission in the request, handed back as the system would.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Lets the page's posted reaction to the denial run before the toast and the intent are
        // read.
        idle();
        assertEquals("为了能够正常使用该功能，您需要先开启获取手机存储相关权限!", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at this app's own details page.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
