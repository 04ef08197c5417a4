/*
 * Connects a RedVideoResutDialogView to its layout by storing four required views in the target's
 * fields and sending clicks on the get and close views to target.onClick. The two clicked views
 * are kept here so that unbind can remove their listeners. Construction binds everything at once,
 * and unbind releases it; unbind works only once per binding.
 */
package com.dorrevik.cooler.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class RedVideoResutDialogView_ViewBinding implements Unbinder {
  private RedVideoResutDialogView target;

  private View view7f08030d;

  private View view7f08030c;

  /**
   * Uses the target as its own view root, so the dialog's hierarchy must contain every id looked
   * up below.
   */
  public RedVideoResutDialogView_ViewBinding(RedVideoResutDialogView target) {
    this(target, target);
  }

  public RedVideoResutDialogView_ViewBinding(final RedVideoResutDialogView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not the given class; the
    // quoted text names the field in that error.
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.layout_red_video_result_ll_money, "field 'llMoney'", LinearLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.layout_red_result_ll_none, "field 'llNone'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.layout_red_video_result_tv_money, "field 'tvMoney'", TextView.class);
    target.tvCurMoney = Utils.findRequiredViewAsType(source, R.id.layout_red_video_result_tv_curMoney, "field 'tvCurMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_red_video_result_iv_get, "method 'onClick'");
    view7f08030d = view;
    // The debouncing listener drops rapid repeat clicks, so onClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_red_video_result_iv_close, "method 'onClick'");
    view7f08030c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the method clear this.target first and still null the
    // dialog's view fields through the local.
    RedVideoResutDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMoney = null;
    target.llNone = null;
    target.tvMoney = null;
    target.tvCurMoney = null;

    view7f08030d.setOnClickListener(null);
    view7f08030d = null;
    view7f08030c.setOnClickListener(null);
    view7f08030c = null;
  }
}
