/*
 * Connects CleanWordDetailActivity's view fields and click handler to the inflated layout, and
 * detaches them again in unbind. The constructor finds each view by id under source, fills the
 * five fields, and sends clicks from five views through a debouncing listener to the activity's
 * single onClick, which tells them apart by view id. The View references kept here exist so unbind
 * can remove those listeners.
 */
package com.dorrevik.cooler.activity.clean;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class CleanWordDetailActivity_ViewBinding implements Unbinder {
  private CleanWordDetailActivity target;

  private View tvSortSizeView;
  private View tvSortTimeView;
  private View tvDeleteSelectFileView;
  private View ivBackView;
  private View tvSelectAllView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public CleanWordDetailActivity_ViewBinding(CleanWordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CleanWordDetailActivity_ViewBinding(final CleanWordDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, throws, and the message names the field from the
    // description text.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSortSize, "field 'tvSortSize' and method 'onClick'");
    target.tvSortSize = Utils.castView(view, R.id.tvSortSize, "field 'tvSortSize'", TextView.class);
    tvSortSizeView = view;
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
    // ivBack and tvSelectAll get only a click route and no field, so this class keeps their views
    // alone.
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
    CleanWordDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSortSize = null;
    target.tvSortTime = null;
    target.tvDeleteSelectFile = null;
    target.rvFiles = null;

    // Removing listeners stops these views from calling into the activity once it is detached.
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
