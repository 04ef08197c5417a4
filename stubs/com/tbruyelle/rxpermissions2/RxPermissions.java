// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written from this app's calls: new RxPermissions(activity), setLogging(boolean), request(String...) emitting Boolean.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Arrays;

import io.reactivex.Observable;

/**
 * Asks the activity for permissions and emits once whether all were granted. The request goes
 * through the activity's result registry (ActivityCompat.requestPermissions), whose answer comes
 * back in the activity's onRequestPermissionsResult; the activity must be a ComponentActivity.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static int nextKey;
    private final ComponentActivity activity;
    private boolean logging;

    public RxPermissions(Activity activity) {
        this.activity = (ComponentActivity) activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    /** Emits true when every permission is granted, else false. When all are granted already, nothing is asked. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            if (logging) {
                Log.d(TAG, "request " + Arrays.toString(permissions));
            }
            boolean granted = true;
            for (String p : permissions) {
                granted &= activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> l = activity.getActivityResultRegistry().register(
                    TAG + nextKey++, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        boolean all = !result.isEmpty() && !result.containsValue(false);
                        if (logging) {
                            Log.d(TAG, "granted " + all + " " + result);
                        }
                        emitter.onNext(all);
                        emitter.onComplete();
                    });
            launcher[0] = l;
            l.launch(permissions);
        });
    }
}
