/*
 * Links CleanDetailActivity's fields to views in a root view and sends clicks on the delete button
 * and back icon to its OnClick through DebouncingOnClickListener, which drops rapid repeat taps.
 * unbind nulls those fields and removes both listeners, and it may run only once.
 */
package com.dorrevik.cooler.activity.clean;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.widget.TextViewWithoutPadding;

public class CleanDetailActivity_ViewBinding implements Unbinder {
  private CleanDetailActivity target;

  private View tvDeleteSelectFileView;

  private View ivBackView;

  /**
   * Uses the activity's decor view as the root to search.
   */
  public CleanDetailActivity_ViewBinding(CleanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CleanDetailActivity_ViewBinding(final CleanDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rvCleanItems = Utils.findRequiredViewAsType(source, R.id.rvCleanItems, "field 'rvCleanItems'", RecyclerView.class);
    target.tvVideoTotalSizeUnit = Utils.findRequiredViewAsType(source, R.id.tvVideoTotalSizeUnit, "field 'tvVideoTotalSizeUnit'", TextViewWithoutPadding.class);
    target.tvVideoTotalSize = Utils.findRequiredViewAsType(source, R.id.tvVideoTotalSize, "field 'tvVideoTotalSize'", TextViewWithoutPadding.class);
    // The delete button is needed both as a field and as a click target, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tvDeleteSelectFile, "field 'tvDeleteSelectFile' and method 'OnClick'");
    target.tvDeleteSelectFile = Utils.castView(view, R.id.tvDeleteSelectFile, "field 'tvDeleteSelectFile'", TextView.class);
    // Kept so unbind can remove the listener later.
    tvDeleteSelectFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back icon has no field; only its click is routed.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CleanDetailActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCleanItems = null;
    target.tvVideoTotalSizeUnit = null;
    target.tvVideoTotalSize = null;
    target.tvDeleteSelectFile = null;

    // Removing the listeners drops the anonymous classes, which hold the final target, so the
    // views stop referencing the activity.
    tvDeleteSelectFileView.setOnClickListener(null);
    tvDeleteSelectFileView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
