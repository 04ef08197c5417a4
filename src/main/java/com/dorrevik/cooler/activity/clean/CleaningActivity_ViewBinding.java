/*
 * Connects CleaningActivity's annotated fields to views in a view tree and sends back-button
 * clicks to its onClick. The constructor finds each required view and assigns it to the activity,
 * and unbind later detaches the listener and clears those fields.
 */
package com.dorrevik.cooler.activity.clean;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.widget.TextViewWithoutPadding;

public class CleaningActivity_ViewBinding implements Unbinder {
  private CleaningActivity target;

  private View ivBackView;

  public CleaningActivity_ViewBinding(CleaningActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CleaningActivity_ViewBinding(CleaningActivity target, View source) {
    this.target = target;

    View view;
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.ivGif, "field 'ivGif'", ImageView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.flAd, "field 'flAd'", FrameLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextViewWithoutPadding.class);
    target.tvCleanedSize = Utils.findRequiredViewAsType(source, R.id.tvCleanedSize, "field 'tvCleanedSize'", TextView.class);
    target.tvSizeUnit = Utils.findRequiredViewAsType(source, R.id.tvSizeUnit, "field 'tvSizeUnit'", TextViewWithoutPadding.class);
    target.rvMoreCleans = Utils.findRequiredViewAsType(source, R.id.rvMoreCleans, "field 'rvMoreCleans'", RecyclerView.class);
    target.clCleaning = Utils.findRequiredViewAsType(source, R.id.clCleaning, "field 'clCleaning'", ConstraintLayout.class);
    target.clCleanResult = Utils.findRequiredViewAsType(source, R.id.clCleanResult, "field 'clCleanResult'", ConstraintLayout.class);
    // Kept in a field so unbind can remove the click listener it sets.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener forwards to onClick, which finishes the screen only for ivBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CleaningActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGif = null;
    target.flBanner = null;
    target.flAd = null;
    target.tvSize = null;
    target.tvCleanedSize = null;
    target.tvSizeUnit = null;
    target.rvMoreCleans = null;
    target.clCleaning = null;
    target.clCleanResult = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
