package com.dorrevik.cooler.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorrevik.cooler.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-app web page: title shown, url loaded, other schemes handed to the system, back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class X5ActivityTest {

    @Test
    public void showsPageAndHandsOtherSchemesOn() {
        Activity host = Robolectric.setupActivity(Activity.class);
        X5Activity.startAct(host, "标题", "https://example.com/a");
        Intent intent = shadowOf(host).getNextStartedActivity();
        X5Activity activity = Robolectric.buildActivity(X5Activity.class, intent).setup().get();

        assertEquals("标题", ((TextView) activity.findViewById(R.id.act_x5_tv_title)).getText().toString());
        // Without the X5 core the tbs WebView wraps the system one.
        android.webkit.WebView system = (android.webkit.WebView) ((WebView) activity.findViewById(R.id.act_x5_wv)).getView();
        assertEquals("https://example.com/a", shadowOf(system).getLastLoadedUrl());

        assertTrue(shadowOf(system).getWebViewClient().shouldOverrideUrlLoading(system, "weixin://dl/business"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("weixin://dl/business", view.getDataString());

        activity.findViewById(R.id.act_x5_tv_back).performClick();
        assertTrue(activity.isFinishing());
        // Runs ButterKnife's re-enabling of clicks, which is static: later tests' clicks need it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
