/*
 * Connects GifResultActivity's four view fields to their layout views by resource id and sends
 * clicks on the back icon to the activity's onClick. The click goes through a debouncing listener,
 * so rapid repeat taps do not trigger it twice. unbind reverses all of this, clearing the fields
 * and the listener, and works only once per binding.
 */
package com.dorrevik.cooler.activity.cooler;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class GifResultActivity_ViewBinding implements Unbinder {
  private GifResultActivity target;

  private View view7f0800ad;

  public GifResultActivity_ViewBinding(GifResultActivity target) {
    // Uses the window's decor view as the root when searching for the views.
    this(target, target.getWindow().getDecorView());
  }

  public GifResultActivity_ViewBinding(final GifResultActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if a view with this id is missing or has another type, so the layout must
    // contain all four views.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_gif_result_tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_gif_result_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.activity_gif_result_tv_des, "field 'tvDes'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.activity_gif_result_fl_ad, "field 'flAd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_gif_result_iv_back, "method 'onClick'");
    // Keeps the clicked view so that unbind can detach its listener.
    view7f0800ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GifResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.flAd = null;

    view7f0800ad.setOnClickListener(null);
    view7f0800ad = null;
  }
}
