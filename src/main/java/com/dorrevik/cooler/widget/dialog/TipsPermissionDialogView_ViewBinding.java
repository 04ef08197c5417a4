/*
 * Sends clicks from four views of a TipsPermissionDialogView (cancel, commit and two text links)
 * to target.onClick, which receives the clicked view and must use its id to tell them apart. The
 * target gets no view fields, so unbind only clears the four listeners and the stored views. Every
 * id must be present in source, and unbind may run only once.
 */
package com.dorrevik.cooler.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class TipsPermissionDialogView_ViewBinding implements Unbinder {
  private TipsPermissionDialogView target;

  private View view7f08032a;

  private View view7f08032b;

  private View view7f08032c;

  private View view7f08032d;

  /**
   * With the target itself as source, the dialog must already hold its layout when this
   * constructor runs.
   */
  public TipsPermissionDialogView_ViewBinding(TipsPermissionDialogView target) {
    this(target, target);
  }

  public TipsPermissionDialogView_ViewBinding(final TipsPermissionDialogView target, View source) {
    this.target = target;

    View view;
    // The debouncing listener ignores quick repeat taps, so a double tap on cancel or commit calls
    // onClick once.
    view = Utils.findRequiredView(source, R.id.layout_tips_permission_dialog_cancel, "method 'onClick'");
    view7f08032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tips_permission_dialog_commit, "method 'onClick'");
    view7f08032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tips_permission_dialog_tvXieYi, "method 'onClick'");
    view7f08032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tips_permission_dialog_tvYinSi, "method 'onClick'");
    view7f08032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target shows that unbind already ran, and a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Views are unhooked in the same order they were bound, and each stored reference is dropped
    // after its listener is removed.
    view7f08032a.setOnClickListener(null);
    view7f08032a = null;
    view7f08032b.setOnClickListener(null);
    view7f08032b = null;
    view7f08032c.setOnClickListener(null);
    view7f08032c = null;
    view7f08032d.setOnClickListener(null);
    view7f08032d = null;
  }
}
