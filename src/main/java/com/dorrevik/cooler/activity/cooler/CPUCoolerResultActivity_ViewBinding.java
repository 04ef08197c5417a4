/*
 * Binds tvTime and flAd of a CPUCoolerResultActivity from the source view and sends debounced
 * clicks on the back icon to its onClick. unbind clears both fields and removes the listener, and
 * it throws if the binding was already cleared.
 */
package com.dorrevik.cooler.activity.cooler;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class CPUCoolerResultActivity_ViewBinding implements Unbinder {
  private CPUCoolerResultActivity target;

  /**
   * Kept only so that unbind can remove its listener, because the back icon has no field on the
   * target.
   */
  private View backView;

  public CPUCoolerResultActivity_ViewBinding(CPUCoolerResultActivity target) {
    // Uses the decor view as the source, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public CPUCoolerResultActivity_ViewBinding(CPUCoolerResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.layout_cpu_cooler_result_tv_time, "field 'tvTime'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.activit_cpu_cooler_result_fl_ad, "field 'flAd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_cpu_cooler_result_iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CPUCoolerResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated unbind fails at the check above.
    this.target = null;

    // Once these fields are null, the null checks in the activity's timer callbacks stop them from
    // writing to the text view.
    target.tvTime = null;
    target.flAd = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
