/*
 * Wires a BXMCoolerDialogView to its inflated layout. The constructor looks up four required views
 * by id and casts them into the target's fields. It then attaches debounced click listeners to
 * three more views, and all three forward to the target's single onClick, which must tell them
 * apart by view id. The listener views are kept in this object's fields so that unbind can detach
 * them. unbind may run only once.
 */
package com.dorrevik.cooler.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;
import com.tencent.smtt.sdk.WebView;

public class BXMCoolerDialogView_ViewBinding implements Unbinder {
  private BXMCoolerDialogView target;

  private View ivCloseView;

  private View tvCloseView;

  private View tvGetBagView;

  /**
   * Uses the target as the root to search, so the target must already hold its inflated layout
   * when this runs.
   */
  public BXMCoolerDialogView_ViewBinding(BXMCoolerDialogView target) {
    this(target, target);
  }

  public BXMCoolerDialogView_ViewBinding(final BXMCoolerDialogView target, View source) {
    this.target = target;

    // Every lookup is required: if an id is missing from source, or the view is not of the named
    // type, binding throws instead of leaving a null field.
    target.llBag = Utils.findRequiredViewAsType(source, R.id.layout_bxm_cool_dialog_llBag, "field 'llBag'", LinearLayout.class);
    target.rlPrize = Utils.findRequiredViewAsType(source, R.id.layout_bxm_cool_dialog_rlPrize, "field 'rlPrize'", RelativeLayout.class);
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.layout_bxm_cool_dialog_ll, "field 'llDialog'", LinearLayout.class);
    target.x5wv = Utils.findRequiredViewAsType(source, R.id.layout_bxm_cool_dialog_wx, "field 'x5wv'", WebView.class);
    View view;
    // The close icon has no field on the target; it is held here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_bxm_cool_dialog_ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bxm_cool_dialog_tv_close, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bxm_cool_dialog_tv_getBag, "method 'onClick'");
    tvGetBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BXMCoolerDialogView target = this.target;
    // A second unbind would find target already null, so it fails fast here instead of nulling
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBag = null;
    target.rlPrize = null;
    target.llDialog = null;
    target.x5wv = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvGetBagView.setOnClickListener(null);
    tvGetBagView = null;
  }
}
