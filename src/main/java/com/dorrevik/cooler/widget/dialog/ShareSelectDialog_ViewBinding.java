/*
 * Hooks up three views of a ShareSelectDialog (two share targets and cancel) to forward clicks to
 * target.onClick, and lets unbind remove those hooks. It is the same pattern as the invitation
 * dialog but without the post option, so a layout used here needs only those three ids.
 */
package com.dorrevik.cooler.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class ShareSelectDialog_ViewBinding implements Unbinder {
  private ShareSelectDialog target;

  private View view7f08031c;

  private View view7f08031d;

  private View view7f08031e;

  public ShareSelectDialog_ViewBinding(ShareSelectDialog target) {
    this(target, target);
  }

  public ShareSelectDialog_ViewBinding(final ShareSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a missing row stops binding and leaves no
    // partly wired dialog.
    view = Utils.findRequiredView(source, R.id.layout_share_dialog_ll_wxFriend, "method 'onClick'");
    view7f08031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_dialog_ll_wxmonent, "method 'onClick'");
    view7f08031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share_dialog_tv_cancel, "method 'onClick'");
    view7f08031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null; callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f08031c.setOnClickListener(null);
    view7f08031c = null;
    view7f08031d.setOnClickListener(null);
    view7f08031d = null;
    view7f08031e.setOnClickListener(null);
    view7f08031e = null;
  }
}
