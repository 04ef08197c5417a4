/*
 * Binds GifCoolerResultActivity's four views into its fields and wires the back and cooler views
 * to its onClick through debouncing listeners. The two clickable views are kept in fields so that
 * unbind can remove their listeners. unbind also nulls the bound fields and the target, and throws
 * if it is called twice.
 */
package com.dorrevik.cooler.activity.cooler;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class GifCoolerResultActivity_ViewBinding implements Unbinder {
    private GifCoolerResultActivity target;

    /**
     * These fields hold the back view and the cooler view, in that order, so unbind can detach
     * their click listeners.
     */
    private View view2131230893;
    private View view2131230895;

    public GifCoolerResultActivity_ViewBinding(GifCoolerResultActivity target) {
        // The one-argument form looks the views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GifCoolerResultActivity_ViewBinding(final GifCoolerResultActivity target, View source) {
        this.target = target;

        View view;
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_gif_result_tv_time, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_gif_result_tv_title, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.activity_gif_result_tv_des, "field 'tvDes'", TextView.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.activity_gif_result_fl_ad, "field 'flAd'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_gif_result_iv_back, "method 'onClick'");
        view2131230893 = view;
        // DebouncingOnClickListener is ButterKnife's listener that suppresses rapid repeated
        // clicks, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_gif_result_tv_cooler, "method 'onClick'");
        view2131230895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GifCoolerResultActivity target = this.target;
        // Clearing target first makes any second call fail here rather than writing to the already
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvTitle = null;
        target.tvDes = null;
        target.flAd = null;

        // Removing the listeners drops their references to target, which each anonymous listener
        // captures.
        view2131230893.setOnClickListener(null);
        view2131230893 = null;
        view2131230895.setOnClickListener(null);
        view2131230895 = null;
    }
}
