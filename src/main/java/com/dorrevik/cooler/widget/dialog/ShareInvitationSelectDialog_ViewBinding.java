/*
 * Routes clicks from four views of a ShareInvitationSelectDialog (two share targets, a post option
 * and cancel) to the single target.onClick. The clicked views are held in fields only so that
 * unbind can later clear their listeners. All four ids must exist in source, or construction
 * throws before any later listener is set.
 */
package com.dorrevik.cooler.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class ShareInvitationSelectDialog_ViewBinding implements Unbinder {
  private ShareInvitationSelectDialog target;

  private View view7f08031c;

  private View view7f08031d;

  private View view7f08031b;

  private View view7f08031e;

  /**
   * Passing the target as source means the lookups search the dialog's own view tree.
   */
  public ShareInvitationSelectDialog_ViewBinding(ShareInvitationSelectDialog target) {
    this(target, target);
  }

  public ShareInvitationSelectDialog_ViewBinding(final ShareInvitationSelectDialog target,
      View source) {
    this.target = target;

    View view;
    // Every listener forwards the clicked view itself, so onClick must branch on that view's id to
    // know which option was chosen.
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
    view = Utils.findRequiredView(source, R.id.layout_share_dialog_ll_post, "method 'onClick'");
    view7f08031b = view;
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
    // Nulling target first marks the binding as spent, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the reference from the view back to the dialog, so the views no
    // longer keep it reachable.
    view7f08031c.setOnClickListener(null);
    view7f08031c = null;
    view7f08031d.setOnClickListener(null);
    view7f08031d = null;
    view7f08031b.setOnClickListener(null);
    view7f08031b = null;
    view7f08031e.setOnClickListener(null);
    view7f08031e = null;
  }
}
