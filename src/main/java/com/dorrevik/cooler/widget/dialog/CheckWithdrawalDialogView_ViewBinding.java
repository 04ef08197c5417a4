/*
 * Fills CheckWithdrawalDialogView's three text fields for money, account and name from the
 * inflated layout. Taps on the cancel and commit views go to the view's one onClick, which must
 * tell them apart by id. Each listener is a DebouncingOnClickListener, so rapid repeated taps on
 * commit are collapsed rather than each reaching onClick. Both button views are held here only so
 * unbind can detach them, and unbind works once.
 */
package com.dorrevik.cooler.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class CheckWithdrawalDialogView_ViewBinding implements Unbinder {
  private CheckWithdrawalDialogView target;

  private View cancelView;

  private View commitView;

  public CheckWithdrawalDialogView_ViewBinding(CheckWithdrawalDialogView target) {
    this(target, target);
  }

  /**
   * Every lookup is required: if any id is missing from source, binding throws instead of leaving
   * a null field for the dialog to trip over later.
   */
  public CheckWithdrawalDialogView_ViewBinding(final CheckWithdrawalDialogView target,
      View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.layout_check_withdrawal_tv_money, "field 'tvMoney'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.layout_check_withdrawal_tv_account, "field 'tvAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.layout_check_withdrawal_tv_name, "field 'tvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_check_withdrawal_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_check_withdrawal_commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckWithdrawalDialogView target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views this
    // object has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvAccount = null;
    target.tvName = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
