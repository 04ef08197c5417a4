package com.dorrevik.cooler.clean;

import static com.dorrevik.cooler.CoolerTestBase.enableClicks;
import static com.dorrevik.cooler.CoolerTestBase.next;
import static com.dorrevik.cooler.stubserver.MainLooper.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.MainTabActivity;
import com.dorrevik.cooler.activity.clean.CleaningActivity;
import com.dorrevik.cooler.fragment.CleanFragment;
import com.dorrevik.cooler.service.CleanService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * What the phone gives the clean screens, made for a test: files on the external storage, the
 * storage permissions, the running CleanService that bindService hands out, and time for the
 * scan thread.
 */
final class CleanHost {

    static final long DAY = 24L * 60 * 60 * 1000;

    /** Creates a file of the given size and age below the storage root. */
    static File put(String path, long size, long ageDays) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        file.setLastModified(System.currentTimeMillis() - ageDays * DAY);
        return file;
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Starts the service as Android would on the first bind; every later bind gets its binder.
     * Also lets ButterKnife take taps again.
     */
    static CleanService.CleanBinder service() {
        enableClicks();
        Application app = RuntimeEnvironment.getApplication();
        CleanService service = Robolectric.buildService(CleanService.class).create().get();
        CleanService.CleanBinder binder = (CleanService.CleanBinder) service.onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CleanService.class), binder);
        return binder;
    }

    static CleanService.CleanBinder binder;

    /**
     * The clean tab, opened on the main screen. Once visible it binds the service and, if it may
     * read the storage, asks for the scan.
     */
    static CleanFragment openTab() {
        binder = service();
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        MainTabActivity.startAct(launcher, 1);
        MainTabActivity main = next(MainTabActivity.class);
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof CleanFragment) {
                return (CleanFragment) tab;
            }
        }
        throw new AssertionError("no clean tab");
    }

    /** Waits for the end of the scan the service runs. */
    static void scanned() {
        idleUntil(() -> binder.getScallCount() > 0);
    }

    /** The row the list shows at this position. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The tab's row of one category opened, once the scan has ended. */
    static <T extends Activity> T openCategory(int row, Class<T> screen) {
        grantStorage();
        View tab = openTab().getView();
        scanned();
        row(tab.findViewById(R.id.rvCleanItems), row).performClick();
        return next(screen);
    }

    /** The cleaning screen the last delete started, once it shows its result. */
    static CleaningActivity cleaned() {
        CleaningActivity cleaning = next(CleaningActivity.class);
        idleUntil(() -> cleaning.findViewById(R.id.clCleanResult).getVisibility() == View.VISIBLE);
        return cleaning;
    }
}
