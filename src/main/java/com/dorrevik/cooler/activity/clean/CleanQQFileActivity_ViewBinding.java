/*
 * Finds the activity's views under a root view and attaches click handlers to them, then undoes
 * all of it in unbind. The delete and back buttons both call CleanQQFileActivity.onClick through
 * debouncing listeners. Both views are kept, so unbind can detach their listeners.
 */
package com.dorrevik.cooler.activity.clean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.widget.TextViewWithoutPadding;

public class CleanQQFileActivity_ViewBinding implements Unbinder {
  private CleanQQFileActivity target;

  private View view7f080455;

  private View view7f08025d;

  @UiThread
  public CleanQQFileActivity_ViewBinding(CleanQQFileActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanQQFileActivity_ViewBinding(final CleanQQFileActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the message names the field and method
    // involved.
    view = Utils.findRequiredView(source, R.id.tvDeleteSelectFile, "field 'tvDeleteSelectFile' and method 'onClick'");
    target.tvDeleteSelectFile = Utils.castView(view, R.id.tvDeleteSelectFile, "field 'tvDeleteSelectFile'", TextView.class);
    view7f080455 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts cleaning once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVideoTotalSizeUnit = Utils.findRequiredViewAsType(source, R.id.tvVideoTotalSizeUnit, "field 'tvVideoTotalSizeUnit'", TextViewWithoutPadding.class);
    target.tvVideoTotalSize = Utils.findRequiredViewAsType(source, R.id.tvVideoTotalSize, "field 'tvVideoTotalSize'", TextViewWithoutPadding.class);
    target.rvQQs = Utils.findRequiredViewAsType(source, R.id.rvQQs, "field 'rvQQs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view7f08025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanQQFileActivity target = this.target;
    // A second unbind throws. Otherwise the view fields are nulled, so the activity no longer
    // holds these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeleteSelectFile = null;
    target.tvVideoTotalSizeUnit = null;
    target.tvVideoTotalSize = null;
    target.rvQQs = null;

    view7f080455.setOnClickListener(null);
    view7f080455 = null;
    view7f08025d.setOnClickListener(null);
    view7f08025d = null;
  }
}
