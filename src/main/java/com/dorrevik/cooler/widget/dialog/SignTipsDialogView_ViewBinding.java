/*
 * Binds a SignTipsDialogView to its layout in two steps. First it fills seven view fields on the
 * target (the text views, the ad frame and image, the senior-sign row and the flag image). Then it
 * routes clicks on the default-sign, senior-sign and close views to target.onClick. The clicked
 * views are kept in fields so unbind can detach them. unbind nulls the seven fields and then the
 * three listeners, and it throws if called twice.
 */
package com.dorrevik.cooler.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class SignTipsDialogView_ViewBinding implements Unbinder {
  private SignTipsDialogView target;

  private View view7f080325;

  private View view7f080327;

  private View view7f080322;

  public SignTipsDialogView_ViewBinding(SignTipsDialogView target) {
    this(target, target);
  }

  /**
   * Field lookups all run before any listener is attached, so a missing or mistyped field view
   * fails before any click handling is set up.
   */
  public SignTipsDialogView_ViewBinding(final SignTipsDialogView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType casts the found view to the given class and throws if the view has
    // some other type.
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.layout_sign_tips_dialog_tv_today, "field 'tvToday'", TextView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.layout_sign_tips_dialog_tv_continue, "field 'tvContinue'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.layout_sign_tips_dialog_flAd, "field 'flAd'", FrameLayout.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.layout_sign_tips_dialog_ivAdBG, "field 'ivAd'", ImageView.class);
    target.llSeniorSign = Utils.findRequiredViewAsType(source, R.id.layout_sign_tips_dialog_ll_seniorSign, "field 'llSeniorSign'", LinearLayout.class);
    target.tvMineCoins = Utils.findRequiredViewAsType(source, R.id.layout_sign_tips_dialog_tv_mineCoins, "field 'tvMineCoins'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.layout_sign_tips_dialog_ivFlag, "field 'ivFlag'", ImageView.class);
    // These three ids are looked up only for click handling and are never stored on the target.
    view = Utils.findRequiredView(source, R.id.layout_sign_tips_dialog_tv_defaultSign, "method 'onClick'");
    view7f080325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sign_tips_dialog_tv_seniorSign, "method 'onClick'");
    view7f080327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sign_tips_dialog_iv_close, "method 'onClick'");
    view7f080322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeping a local copy lets this.target be cleared up front while the dialog's fields are
    // still reset through the local.
    SignTipsDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToday = null;
    target.tvContinue = null;
    target.flAd = null;
    target.ivAd = null;
    target.llSeniorSign = null;
    target.tvMineCoins = null;
    target.ivFlag = null;

    // Listeners are cleared after the fields; both steps are needed so that neither the dialog nor
    // the views keep references to each other.
    view7f080325.setOnClickListener(null);
    view7f080325 = null;
    view7f080327.setOnClickListener(null);
    view7f080327 = null;
    view7f080322.setOnClickListener(null);
    view7f080322 = null;
  }
}
