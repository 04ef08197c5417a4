/*
 * Binds CoolerIgnoreMenuDialog's llSort layout and forwards taps from it and from two sort views
 * to its onClick, which tells them apart by id. Only llSort is assigned to the target; the other
 * two views are held here just so unbind can detach their debounced listeners. unbind works once
 * and throws afterward.
 */
package com.dorrevik.cooler.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class CoolerIgnoreMenuDialog_ViewBinding implements Unbinder {
  private CoolerIgnoreMenuDialog target;

  private View llSortView;

  private View sortAppView;

  private View sortSelectView;

  public CoolerIgnoreMenuDialog_ViewBinding(CoolerIgnoreMenuDialog target) {
    this(target, target);
  }

  public CoolerIgnoreMenuDialog_ViewBinding(final CoolerIgnoreMenuDialog target, View source) {
    this.target = target;

    View view;
    // The same view is both the llSort field and a click source, so one lookup fills both.
    view = Utils.findRequiredView(source, R.id.layout_cooler_ignore_menu_ll_mark, "field 'llSort' and method 'onClick'");
    target.llSort = Utils.castView(view, R.id.layout_cooler_ignore_menu_ll_mark, "field 'llSort'", LinearLayout.class);
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cooler_ignore_menu_tv_sort_app, "method 'onClick'");
    sortAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cooler_ignore_menu_tv_sort_select, "method 'onClick'");
    sortSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoolerIgnoreMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only llSort lives on the target, so it is the one field to clear; the remaining views are
    // released below.
    target.llSort = null;

    llSortView.setOnClickListener(null);
    llSortView = null;
    sortAppView.setOnClickListener(null);
    sortAppView = null;
    sortSelectView.setOnClickListener(null);
    sortSelectView = null;
  }
}
