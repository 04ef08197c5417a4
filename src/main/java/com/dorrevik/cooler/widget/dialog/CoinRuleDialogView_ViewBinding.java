/*
 * Binds CoinRuleDialogView's title and description text views. Taps on the close icon and the OK
 * button go to its onClick, which treats both the same way. The two button views are held here
 * only so unbind can detach their debounced listeners, and a second unbind throws.
 */
package com.dorrevik.cooler.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class CoinRuleDialogView_ViewBinding implements Unbinder {
  private CoinRuleDialogView target;

  private View closeView;

  private View okView;

  public CoinRuleDialogView_ViewBinding(CoinRuleDialogView target) {
    this(target, target);
  }

  public CoinRuleDialogView_ViewBinding(final CoinRuleDialogView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.layout_rule_dialog_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.layout_rule_dialog_tv_des, "field 'tvDes'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_rule_dialog_iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The OK button, like the close icon, has no field on the target.
    view = Utils.findRequiredView(source, R.id.layout_rule_dialog_tv_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoinRuleDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;

    closeView.setOnClickListener(null);
    closeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
