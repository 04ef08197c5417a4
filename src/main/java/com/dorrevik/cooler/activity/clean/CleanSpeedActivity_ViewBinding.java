/*
 * Binds the GIF view and the percent label of CleanSpeedActivity by id. Binding fails if either
 * view is absent or has another type, and unbind clears both fields.
 */
package com.dorrevik.cooler.activity.clean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrevik.cooler.R;

/**
 * 使用butterKnife注入
 */
public class CleanSpeedActivity_ViewBinding implements Unbinder {
  private CleanSpeedActivity target;

  
  public CleanSpeedActivity_ViewBinding(CleanSpeedActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CleanSpeedActivity_ViewBinding(CleanSpeedActivity target, View source) {
    this.target = target;

    target.ivGif = Utils.findRequiredViewAsType(source, R.id.ivGif, "field 'ivGif'", SimpleDraweeView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    CleanSpeedActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGif = null;
    target.tvPercent = null;
  }
}
