/*
 * Connects CleanFragment's layout to its fields and click handling. The constructor finds each
 * required view in the source hierarchy by id, casts it into the matching fragment field, and
 * attaches debounced click listeners to the one-key-clean and rubbish-detail views that forward to
 * target.onClick. unbind reverses this: it clears the fragment fields and detaches the listeners.
 * It may run only once after construction, because a second call finds target already null and
 * throws.
 */
package com.dorrevik.cooler.fragment;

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

public class CleanFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private CleanFragment target;

  /**
   * Kept only so unbind can remove its click listener, since the fragment has no field for this
   * view.
   */
  private View tvOneKeyCleanView;

  private View tvRubbishDetailView;

  public CleanFragment_ViewBinding(final CleanFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the layout lacks the id, so a layout edit must keep every id
    // bound here. Field and id names differ, for example tvTotalSize is bound to
    // R.id.tvRubbishSize.
    target.rvCleanItems = Utils.findRequiredViewAsType(source, R.id.rvCleanItems, "field 'rvCleanItems'", RecyclerView.class);
    target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.tvRubbishSize, "field 'tvTotalSize'", TextViewWithoutPadding.class);
    target.tvTotalSizeUnit = Utils.findRequiredViewAsType(source, R.id.tvRubbishSizeUnit, "field 'tvTotalSizeUnit'", TextViewWithoutPadding.class);
    target.llRubbish = Utils.findRequiredViewAsType(source, R.id.llRubbish, "field 'llRubbish'", FrameLayout.class);
    target.llNoRubbish = Utils.findRequiredViewAsType(source, R.id.llNoRubbish, "field 'llNoRubbish'", LinearLayout.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.slRefresh, "field 'slRefresh'", SmartRefreshLayout.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.ivScan, "field 'ivScan'", ImageView.class);
    target.ivScandefault = Utils.findRequiredViewAsType(source, R.id.ivScan_default, "field 'ivScandefault'", ImageView.class);
    // The same local variable is reused for each click-only view; only the listener and the saved
    // reference outlive this step.
    view = Utils.findRequiredView(source, R.id.tvOneKeyClean, "method 'onClick'");
    tvOneKeyCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRubbishDetail, "method 'onClick'");
    tvRubbishDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CleanFragment target = this.target;
    // Guards against a double unbind, which would otherwise dereference the null target.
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

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners hold through target.
    tvOneKeyCleanView.setOnClickListener(null);
    tvOneKeyCleanView = null;
    tvRubbishDetailView.setOnClickListener(null);
    tvRubbishDetailView = null;
  }
}
