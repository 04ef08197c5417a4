/*
 * Butter Knife binding for CleanBigFileActivity. The constructor finds the file list and the
 * delete text under a root view and stores them in the activity's fields. It attaches debounced
 * click listeners that send both delete-text and ivBack clicks to the same onClick method. unbind
 * clears the fields and detaches both listeners, and may run only once.
 */
package com.dorrevik.cooler.activity.clean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class CleanBigFileActivity_ViewBinding implements Unbinder {
  private CleanBigFileActivity target;

  private View view7f080455;

  private View view7f08025d;

  @UiThread
  public CleanBigFileActivity_ViewBinding(CleanBigFileActivity target) {
    // The window's decor view serves as the lookup root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanBigFileActivity_ViewBinding(final CleanBigFileActivity target, View source) {
    this.target = target;

    View view;
    target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rvFiles, "field 'rvFiles'", RecyclerView.class);
    // The delete view is looked up once, then used both as the stored field and as the click
    // source; castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvDeleteSelectFile, "field 'tvDeleteSelectFile' and method 'onClick'");
    target.tvDeleteSelectFile = Utils.castView(view, R.id.tvDeleteSelectFile, "field 'tvDeleteSelectFile'", TextView.class);
    view7f080455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivBack is only a click target and is not stored in a field of the activity.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view7f08025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CleanBigFileActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFiles = null;
    target.tvDeleteSelectFile = null;

    // Detaching the listeners stops these views from calling back into an activity whose bindings
    // have been cleared.
    view7f080455.setOnClickListener(null);
    view7f080455 = null;
    view7f08025d.setOnClickListener(null);
    view7f08025d = null;
  }
}
