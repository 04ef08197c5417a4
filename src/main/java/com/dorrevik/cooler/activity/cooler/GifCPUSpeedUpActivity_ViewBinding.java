/*
 * Binds the speed-up animation view of GifCPUSpeedUpActivity by id from a root view and nulls the
 * field on unbind. The activity reference is held only until unbind.
 */
package com.dorrevik.cooler.activity.cooler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrevik.cooler.R;

public class GifCPUSpeedUpActivity_ViewBinding implements Unbinder {
  private GifCPUSpeedUpActivity target;

  public GifCPUSpeedUpActivity_ViewBinding(GifCPUSpeedUpActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first or the
    // required view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public GifCPUSpeedUpActivity_ViewBinding(GifCPUSpeedUpActivity target, View source) {
    this.target = target;

    target.ivSpeedUp = Utils.findRequiredViewAsType(source, R.id.activity_cpu_speed_up_gif_iv_speedup, "field 'ivSpeedUp'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    GifCPUSpeedUpActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpeedUp = null;
  }
}
