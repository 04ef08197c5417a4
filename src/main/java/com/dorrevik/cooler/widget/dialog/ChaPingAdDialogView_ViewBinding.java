/*
 * Binds ChaPingAdDialogView's banner field and routes taps on the close icon, through a debounced
 * listener, to the view's onClick. unbind nulls the banner field and removes that listener, and it
 * throws if called a second time.
 */
package com.dorrevik.cooler.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;
import com.youth.banner.Banner;

public class ChaPingAdDialogView_ViewBinding implements Unbinder {
  private ChaPingAdDialogView target;

  private View closeView;

  public ChaPingAdDialogView_ViewBinding(ChaPingAdDialogView target) {
    this(target, target);
  }

  public ChaPingAdDialogView_ViewBinding(final ChaPingAdDialogView target, View source) {
    this.target = target;

    target.adBanner = Utils.findRequiredViewAsType(source, R.id.layout_chaping_ad_dialog_ad_banner, "field 'adBanner'", Banner.class);
    View view;
    // The close icon has no field on the target and is held here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_chaping_ad_dialog_iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChaPingAdDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adBanner = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
