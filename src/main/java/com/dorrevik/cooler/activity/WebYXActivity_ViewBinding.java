/*
 * Binds WebYXActivity's web view and title text, and routes clicks on the back image to the
 * activity's onClick. unbind clears the fields and detaches that click listener.
 */
package com.dorrevik.cooler.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class WebYXActivity_ViewBinding implements Unbinder {
    private WebYXActivity target;

    private View ivBackView;

    public WebYXActivity_ViewBinding(WebYXActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebYXActivity_ViewBinding(final WebYXActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.act_yx_webView, "field 'mWebView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.act_cpu_about_xy_tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The back view is required but only its click is bound, so it is kept in this binding's
        // own field for unbinding rather than set on the activity.
        view = Utils.findRequiredView(source, R.id.act_cpu_about_xy_iv_back, "method 'onClick'");
        ivBackView = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, then forwards to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WebYXActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.tvTitle = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // listener.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
