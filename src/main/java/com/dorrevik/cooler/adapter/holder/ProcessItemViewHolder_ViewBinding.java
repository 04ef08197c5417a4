/*
 * Fills a ProcessItemViewHolder's three view fields by looking up each resource id in the row
 * view, and later clears them. unbind must come after construction and may run only once.
 */
package com.dorrevik.cooler.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class ProcessItemViewHolder_ViewBinding implements Unbinder {
  private ProcessItemViewHolder target;

  @UiThread
  public ProcessItemViewHolder_ViewBinding(ProcessItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class,
    // and the quoted field name goes into that error.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_cooler_cpu_iv_icon, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.item_cooler_cpu_tv_name, "field 'mTextView'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.item_cooler_cpu_cb_clean, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ProcessItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;
    target.mCheckBox = null;
  }
}
