/*
 * Wires the get and close views of a RedVideoTipDialogView so that clicks on either reach
 * target.onClick, which tells them apart by the view passed in. unbind detaches both listeners and
 * can run only once.
 */
package com.dorrevik.cooler.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class RedVideoTipDialogView_ViewBinding implements Unbinder {
  private RedVideoTipDialogView target;

  private View view7f080313;

  private View view7f080312;

  public RedVideoTipDialogView_ViewBinding(RedVideoTipDialogView target) {
    this(target, target);
  }

  public RedVideoTipDialogView_ViewBinding(final RedVideoTipDialogView target, View source) {
    this.target = target;

    View view;
    // The quoted text appears in the exception thrown when this id is absent from source.
    view = Utils.findRequiredView(source, R.id.layout_red_video_tip_iv_get, "method 'onClick'");
    view7f080313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_red_video_tip_iv_close, "method 'onClick'");
    view7f080312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws instead of touching the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080313.setOnClickListener(null);
    view7f080313 = null;
    view7f080312.setOnClickListener(null);
    view7f080312 = null;
  }
}
