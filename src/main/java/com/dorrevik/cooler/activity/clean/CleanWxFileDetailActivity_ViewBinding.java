/*
 * Binds the activity's views and click handlers. Each required view is looked up by id in the
 * source view and cast into the activity's field, and the five clickable ones route their clicks
 * to the activity's onClick. unbind reverses this, clearing the fields and listeners, and can run
 * only once.
 */
package com.dorrevik.cooler.activity.clean;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class CleanWxFileDetailActivity_ViewBinding implements Unbinder {
  private CleanWxFileDetailActivity target;

  private View tvSortSizeView;
  private View tvSortTimeView;
  private View tvDeleteSelectFileView;
  private View ivBackView;
  private View tvSelectAllView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public CleanWxFileDetailActivity_ViewBinding(CleanWxFileDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CleanWxFileDetailActivity_ViewBinding(final CleanWxFileDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredView throws when the id is missing, and the quoted description names the field
    // and method in the message.
    view = Utils.findRequiredView(source, R.id.tvSortSize, "field 'tvSortSize' and method 'onClick'");
    target.tvSortSize = Utils.castView(view, R.id.tvSortSize, "field 'tvSortSize'", TextView.class);
    tvSortSizeView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap calls
    // onClick once.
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
    // ivBack and tvSelectAll have no field in the activity; only the view is kept so unbind can
    // remove its listener.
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
    CleanWxFileDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, since target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSortSize = null;
    target.tvSortTime = null;
    target.tvDeleteSelectFile = null;
    target.rvFiles = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbinding.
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
