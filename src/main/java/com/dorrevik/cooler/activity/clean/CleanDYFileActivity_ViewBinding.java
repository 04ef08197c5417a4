/*
 * Finds this page's views, puts them into the activity's fields, and sends clicks on the delete
 * button and the back icon to the activity's onClick. unbind undoes this by clearing those fields
 * and both click listeners, and it may run once only.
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

public class CleanDYFileActivity_ViewBinding implements Unbinder {
  private CleanDYFileActivity target;

  private View tvDeleteSelectFileView;

  private View ivBackView;

  public CleanDYFileActivity_ViewBinding(CleanDYFileActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CleanDYFileActivity_ViewBinding(final CleanDYFileActivity target, View source) {
    this.target = target;

    View view;
    // If the view is absent this throws, and the text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.tvDeleteSelectFile, "field 'tvDeleteSelectFile' and method 'onClick'");
    target.tvDeleteSelectFile = Utils.castView(view, R.id.tvDeleteSelectFile, "field 'tvDeleteSelectFile'", TextView.class);
    tvDeleteSelectFileView = view;
    // The debouncing listener drops a click that comes too soon after the one before it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVideoTotalSizeUnit = Utils.findRequiredViewAsType(source, R.id.tvVideoTotalSizeUnit, "field 'tvVideoTotalSizeUnit'", TextViewWithoutPadding.class);
    target.tvVideoTotalSize = Utils.findRequiredViewAsType(source, R.id.tvVideoTotalSize, "field 'tvVideoTotalSize'", TextViewWithoutPadding.class);
    target.rvDYs = Utils.findRequiredViewAsType(source, R.id.rvDYs, "field 'rvDYs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CleanDYFileActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeleteSelectFile = null;
    target.tvVideoTotalSizeUnit = null;
    target.tvVideoTotalSize = null;
    target.rvDYs = null;

    // The listeners are detached so the views no longer hold a reference to the activity.
    tvDeleteSelectFileView.setOnClickListener(null);
    tvDeleteSelectFileView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
