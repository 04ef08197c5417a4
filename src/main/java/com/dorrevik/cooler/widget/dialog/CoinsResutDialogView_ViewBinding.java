/*
 * Connects CoinsResutDialogView's eight view fields to its layout and forwards taps on the get and
 * close views to its onClick. Those two views are both stored in target fields and held here, so
 * unbind clears the fields and detaches the listeners in separate steps. Binding throws if any id
 * is missing or a view is not of its declared type.
 */
package com.dorrevik.cooler.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class CoinsResutDialogView_ViewBinding implements Unbinder {
  private CoinsResutDialogView target;

  private View tvGetView;

  private View ivCloseView;

  public CoinsResutDialogView_ViewBinding(CoinsResutDialogView target) {
    this(target, target);
  }

  public CoinsResutDialogView_ViewBinding(final CoinsResutDialogView target, View source) {
    this.target = target;

    target.tvWing = Utils.findRequiredViewAsType(source, R.id.layout_coins_result_dialog_tv_wing, "field 'tvWing'", TextView.class);
    target.tvTotalWing = Utils.findRequiredViewAsType(source, R.id.layout_coins_result_dialog_tv_total_wing, "field 'tvTotalWing'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.layout_coins_result_dialog_tv_time, "field 'tvTime'", TextView.class);
    View view;
    // A single lookup serves both the field and the listener: the view is cast to TextView for
    // tvGet and kept as a plain View for unbind. The description names both uses, so a failure
    // message points to each.
    view = Utils.findRequiredView(source, R.id.layout_coins_result_dialog_iv_get, "field 'tvGet' and method 'onClick'");
    target.tvGet = Utils.castView(view, R.id.layout_coins_result_dialog_iv_get, "field 'tvGet'", TextView.class);
    tvGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flAd = Utils.findRequiredViewAsType(source, R.id.layout_coins_result_dialog_flAd, "field 'flAd'", FrameLayout.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.layout_coins_result_dialog_ivAdBG, "field 'ivAd'", ImageView.class);
    // Same pattern as tvGet: the close view is both the ivClose field and a click source.
    view = Utils.findRequiredView(source, R.id.layout_coins_result_dialog_iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.layout_coins_result_dialog_iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.layout_coins_result_dialog_ivFlag, "field 'ivFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    CoinsResutDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWing = null;
    target.tvTotalWing = null;
    target.tvTime = null;
    target.tvGet = null;
    target.flAd = null;
    target.ivAd = null;
    target.ivClose = null;
    target.ivFlag = null;

    // Nulling target.tvGet above does not touch this reference, so the listener can still be
    // removed here.
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
