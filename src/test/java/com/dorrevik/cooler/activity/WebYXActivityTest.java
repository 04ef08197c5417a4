/*
 * Opens the agreement page through its public starter from a plain host activity, then checks the
 * title text, the URL the WebView was asked to load, and that the back button finishes the page.
 */
package com.dorrevik.cooler.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrevik.cooler.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The agreement page: its title shown, the bundled asset's URL loaded, and back.
 */
@RunWith(RobolectricTestRunner.class)
public class WebYXActivityTest {

    @Test
    public void agreementPageLoadsItsAsset() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebYXActivity.startActivity(host, "用户协议", "file:///android_asset/userAgreement.html");
        // The starter only queues an intent on the host; building the page from that intent is
        // what runs its onCreate with the extras.
        WebYXActivity page = Robolectric.buildActivity(WebYXActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals("用户协议", ((TextView) page.findViewById(R.id.act_cpu_about_xy_tv_title)).getText().toString());
        WebView web = page.findViewById(R.id.act_yx_webView);
        // Robolectric's WebView shadow records the last URL passed to it, so no page is actually
        // rendered.
        assertEquals("file:///android_asset/userAgreement.html", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.act_cpu_about_xy_iv_back).performClick();
        assertTrue(page.isFinishing());
        // Runs ButterKnife's queued re-enabling of clicks, which a next test would otherwise lack.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
