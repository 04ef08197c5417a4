/*
 * Connects CleanVideoFileDetailActivity to its layout: the constructor finds each view by id,
 * stores it in the activity's fields, and routes clicks on the five clickable views to the
 * activity's onClick. unbind reverses this. Construction must come after the layout is set, since
 * every lookup requires its view to exist.
 */
package com.dorrevik.cooler.activity.clean;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class CleanVideoFileDetailActivity_ViewBinding implements Unbinder {
  private CleanVideoFileDetailActivity target;

  private View tvSortSizeView;
  private View tvSortTimeView;
  private View tvDeleteSelectFileView;
  private View ivBackView;
  private View tvSelectAllView;

  /**
   * Uses the window's decor view as the root, so views are searched across the whole window.
   */
  public CleanVideoFileDetailActivity_ViewBinding(CleanVideoFileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CleanVideoFileDetailActivity_ViewBinding(final CleanVideoFileDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is missing; the description names the field and method for
    // that message.
    view = Utils.findRequiredView(source, R.id.tvSortSize, "field 'tvSortSize' and method 'onClick'");
    target.tvSortSize = Utils.castView(view, R.id.tvSortSize, "field 'tvSortSize'", TextView.class);
    tvSortSizeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap on delete does not start CleaningActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSortTime, "field 'tvSortTime' and method 'onClick'");
    target.tvSortTime = Utils.castView(view, R.id.tvSortTime, "field 'tvSortTime'", TextView.class);
    tvSortTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteSelectFile, "field 'tvDeleteSelectFile' and method 'onClick'");
    target.tvDeleteSelectFile = Utils.castView(view, R.id.tvDeleteSelectFile, "field 'tvDeleteSelectFile'", TextView.class);
    tvDeleteSelectFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rvFiles, "field 'rvFiles'", RecyclerView.class);
    // ivBack and tvSelectAll only get click handling; the activity has no fields for them, so only
    // the view reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectAll, "method 'onClick'");
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CleanVideoFileDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSortSize = null;
    target.tvSortTime = null;
    target.tvDeleteSelectFile = null;
    target.rvFiles = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    tvSortSizeView.setOnClickListener(null);
    tvSortSizeView = null;
    tvSortTimeView.setOnClickListener(null);
    tvSortTimeView = null;
    tvDeleteSelectFileView.setOnClickListener(null);
    tvDeleteSelectFileView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
  }
}
