/*
 * Assigns the four view fields of a ProcessItemViewIgnoreHolder from the row view by resource id,
 * and releases them on unbind. unbind clears its own target reference first, so a second call
 * finds null and throws IllegalStateException.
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

public class ProcessItemViewIgnoreHolder_ViewBinding implements Unbinder {
  private ProcessItemViewIgnoreHolder target;

  @UiThread
  public ProcessItemViewIgnoreHolder_ViewBinding(ProcessItemViewIgnoreHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.layout_ignore_item_icon, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.layout_ignore_item_name, "field 'mTextView'", TextView.class);
    target.mMemoryTextView = Utils.findRequiredViewAsType(source, R.id.layout_ignore_item_memory, "field 'mMemoryTextView'", TextView.class);
    // Each lookup throws if its id is absent or its view has another type, so a layout that lacks
    // any of these four views fails at bind time rather than later in a setter.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.layout_ignore_item_is_clean, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ProcessItemViewIgnoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;
    target.mMemoryTextView = null;
    target.mCheckBox = null;
  }
}
