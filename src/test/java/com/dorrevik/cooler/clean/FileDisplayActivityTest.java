/*
 * Starts FileDisplayActivity three times from a bare host activity through the same launcher
 * method and checks which view each start makes visible. Apart from the name and path, only the
 * type argument changes. "video" plays the path in the JzvdStd player, "img" loads it as a file
 * URL in the web view, and an empty type shows the no-preview layout.
 */
package com.dorrevik.cooler.clean;

import static com.dorrevik.cooler.CoolerTestBase.next;
import static com.dorrevik.cooler.CoolerTestBase.text;
import static com.dorrevik.cooler.clean.CleanHost.put;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.tbs.FileDisplayActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import cn.jzvd.JzvdStd;

/** The file preview: videos in the player, images in the web view, other files unsupported. */
@RunWith(RobolectricTestRunner.class)
public class FileDisplayActivityTest {

    @Test
    public void showsEachTypeWhereItBelongs() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String video = put("DCIM/Camera/a.mp4", 10, 1).getPath();
        // The fourth argument picks the viewer; the player is handed the path unchanged as its
        // URL.
        FileDisplayActivity.startFileDisplayAct(host, "a.mp4", video, "video");
        FileDisplayActivity screen = next(FileDisplayActivity.class);
        JzvdStd player = screen.findViewById(R.id.act_file_display_video_pre_std);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(video, player.jzDataSource.getCurrentUrl().toString());

        String image = put("Pictures/p.jpg", 10, 1).getPath();
        FileDisplayActivity.startFileDisplayAct(host, "p.jpg", image, "img");
        screen = next(FileDisplayActivity.class);
        WebView web = screen.findViewById(R.id.act_file_display_x5wv);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The com.tencent.smtt WebView's inner view is a system WebView here, so Robolectric's
        // shadow can report the last URL loaded.
        assertEquals("file://" + image, shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());

        // The image path with an empty type still gets no preview, because the type decides and
        // not the file. The title shows the given name.
        FileDisplayActivity.startFileDisplayAct(host, "x.zip", image, "");
        screen = next(FileDisplayActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.act_file_display_llNo).getVisibility());
        assertEquals("x.zip", text(screen.getWindow().getDecorView(), R.id.act_file_display_title));
    }
}
