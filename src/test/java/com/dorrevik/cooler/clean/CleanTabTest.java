package com.dorrevik.cooler.clean;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.fragment.CleanFragment;
import com.dorrevik.cooler.service.CleanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CleanTabTest {

    @Test
    public void scansAndShowsTotals() {
        CleanHost.put("Download/old.apk", 3000, 1);
        CleanHost.put("Tencent/MicroMsg/0123456789abcdef0123456789abcdef/image2/th_a.jpg", 2048, 1);
        CleanHost.grantStorage();
        CleanService.CleanBinder binder = CleanHost.service();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CleanFragment fragment = new CleanFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        CleanHost.idleUntil(() -> binder.getScallCount() > 0);
        View root = fragment.getView();
        assertEquals("2.93", ((TextView) root.findViewById(R.id.tvRubbishSize)).getText().toString());
        RecyclerView rows = root.findViewById(R.id.rvCleanItems);
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("2KB", ((TextView) rows.getChildAt(1).findViewById(R.id.tvSize)).getText().toString());
    }
}
