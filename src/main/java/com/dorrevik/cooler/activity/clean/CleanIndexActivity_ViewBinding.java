/*
 * Links CleanIndexActivity's fields to views found under a root view and routes taps on the
 * one-key-clean and rubbish-detail views to its onClick. Both listeners are debounced, and unbind
 * nulls every bound field and detaches the listeners, failing if called twice.
 */
package com.dorrevik.cooler.activity.clean;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.widget.TextViewWithoutPadding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target and the two clickable views so unbind can later undo exactly what the
 * constructor set.
 */
public class CleanIndexActivity_ViewBinding implements Unbinder {
  private CleanIndexActivity target;

  private View tvOneKeyCleanView;

  private View tvRubbishDetailView;

  /**
   * Searches the activity's decor view when no root is given.
   */
  public CleanIndexActivity_ViewBinding(CleanIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CleanIndexActivity_ViewBinding(final CleanIndexActivity target, View source) {
    this.target = target;

    View view;
    target.rvCleanItems = Utils.findRequiredViewAsType(source, R.id.rvCleanItems, "field 'rvCleanItems'", RecyclerView.class);
    // Field names differ from view ids here: tvTotalSize and tvTotalSizeUnit read the
    // tvRubbishSize and tvRubbishSizeUnit ids.
    target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.tvRubbishSize, "field 'tvTotalSize'", TextViewWithoutPadding.class);
    target.tvTotalSizeUnit = Utils.findRequiredViewAsType(source, R.id.tvRubbishSizeUnit, "field 'tvTotalSizeUnit'", TextViewWithoutPadding.class);
    // Found as a FrameLayout, and a view of another type makes the lookup throw.
    target.llRubbish = Utils.findRequiredViewAsType(source, R.id.llRubbish, "field 'llRubbish'", FrameLayout.class);
    target.llNoRubbish = Utils.findRequiredViewAsType(source, R.id.llNoRubbish, "field 'llNoRubbish'", LinearLayout.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.slRefresh, "field 'slRefresh'", SmartRefreshLayout.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.ivScan, "field 'ivScan'", ImageView.class);
    // The field ivScandefault maps to the ivScan_default id.
    target.ivScandefault = Utils.findRequiredViewAsType(source, R.id.ivScan_default, "field 'ivScandefault'", ImageView.class);
    // Both buttons have no fields; only their clicks reach onClick, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.tvOneKeyClean, "method 'onClick'");
    tvOneKeyCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRubbishDetail, "method 'onClick'");
    tvRubbishDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CleanIndexActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCleanItems = null;
    target.tvTotalSize = null;
    target.tvTotalSizeUnit = null;
    target.llRubbish = null;
    target.llNoRubbish = null;
    target.slRefresh = null;
    target.ivScan = null;
    target.ivScandefault = null;

    // Removing the listeners drops the anonymous classes, which hold the final target, so the
    // views stop referencing the activity.
    tvOneKeyCleanView.setOnClickListener(null);
    tvOneKeyCleanView = null;
    tvRubbishDetailView.setOnClickListener(null);
    tvRubbishDetailView = null;
  }
}
