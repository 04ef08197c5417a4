/*
 * Connects CleanQQFileDetailActivity's annotated fields to views in its layout and sends clicks on
 * five views to its onClick. Each lookup throws when a required view id is absent or has the wrong
 * type. Views with listeners are kept in fields so unbind can detach them, and unbind may run only
 * once.
 */
package com.dorrevik.cooler.activity.clean;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class CleanQQFileDetailActivity_ViewBinding implements Unbinder {
  private CleanQQFileDetailActivity target;

  private View tvSortSizeView;
  private View tvSortTimeView;
  private View tvDeleteSelectFileView;
  private View ivBackView;
  private View tvSelectAllView;

  /**
   * Searches the window's decor view, so the activity's content must be set before this runs.
   */
  public CleanQQFileDetailActivity_ViewBinding(CleanQQFileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CleanQQFileDetailActivity_ViewBinding(final CleanQQFileDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSortSize, "field 'tvSortSize' and method 'onClick'");
    target.tvSortSize = Utils.castView(view, R.id.tvSortSize, "field 'tvSortSize'", TextView.class);
    tvSortSizeView = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSortTime, "field 'tvSortTime' and method 'onClick'");
    target.tvSortTime = Utils.castView(view, R.id.tvSortTime, "field 'tvSortTime'", TextView.class);
    tvSortTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteSelectFile, "field 'tvDeleteSelectFile' and method 'onClick'");
    target.tvDeleteSelectFile = Utils.castView(view, R.id.tvDeleteSelectFile, "field 'tvDeleteSelectFile'", TextView.class);
    tvDeleteSelectFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rvFiles, "field 'rvFiles'", RecyclerView.class);
    // ivBack and tvSelectAll have no field in the activity; only their listeners are attached.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectAll, "method 'onClick'");
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CleanQQFileDetailActivity target = this.target;
    // Clearing target first makes a second call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSortSize = null;
    target.tvSortTime = null;
    target.tvDeleteSelectFile = null;
    target.rvFiles = null;

    // Removing the listeners drops their references to the activity.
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
