/*
 * Binds the two animation views of GifCPUCoolerActivity by id from a root view and nulls them
 * again on unbind. The activity reference is held only until unbind.
 */
package com.dorrevik.cooler.activity.cooler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrevik.cooler.R;

public class GifCPUCoolerActivity_ViewBinding implements Unbinder {
  private GifCPUCoolerActivity target;

  public GifCPUCoolerActivity_ViewBinding(GifCPUCoolerActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public GifCPUCoolerActivity_ViewBinding(GifCPUCoolerActivity target, View source) {
    this.target = target;

    target.ivClearAnim = Utils.findRequiredViewAsType(source, R.id.activity_cpu_cooler_gif_iv_clearAnim, "field 'ivClearAnim'", SimpleDraweeView.class);
    target.ivClearAnimXueHua = Utils.findRequiredViewAsType(source, R.id.activity_cpu_cooler_gif_iv_xueHua, "field 'ivClearAnimXueHua'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    GifCPUCoolerActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClearAnim = null;
    target.ivClearAnimXueHua = null;
  }
}
