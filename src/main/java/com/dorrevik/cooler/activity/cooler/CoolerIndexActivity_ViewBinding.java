/*
 * Wires the activity's annotated view fields and its onClick handler to the views in its layout.
 * The constructor looks up each id in the source view, casts it to the field's type and assigns it
 * to the target. It then attaches to each of the four clickable views a debouncing listener that
 * forwards to target.onClick, which switches on the view id. unbind reverses all of this, nulling
 * the fields and detaching the listeners, and may run only once.
 */
package com.dorrevik.cooler.activity.cooler;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.widget.battery.CircularFillableLoaders;

public class CoolerIndexActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind call is detected.
   */
  private CoolerIndexActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners without looking them up
   * again.
   */
  private View coolerRowView;
  private View xieyiRowView;
  private View yinsiRowView;
  private View kefuView;

  public CoolerIndexActivity_ViewBinding(CoolerIndexActivity target) {
    // Uses the window's decor view as the source, so this constructor must run after the
    // activity's content view is set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CoolerIndexActivity_ViewBinding(final CoolerIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the expected type; the
    // quoted field name appears in that error.
    target.batteryLineChartView = Utils.findRequiredViewAsType(source, R.id.layout_cooler_index_linechart, "field 'batteryLineChartView'", LineChart.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.layout_cooler_index_tv_battery, "field 'tvBattery'", TextView.class);
    target.tvBatteryX1 = Utils.findRequiredViewAsType(source, R.id.layout_cooler_index_tv_batteryX1, "field 'tvBatteryX1'", TextView.class);
    target.tvBatteryX2 = Utils.findRequiredViewAsType(source, R.id.layout_cooler_index_tv_batteryX2, "field 'tvBatteryX2'", TextView.class);
    target.tvBatteryX3 = Utils.findRequiredViewAsType(source, R.id.layout_cooler_index_tv_batteryX3, "field 'tvBatteryX3'", TextView.class);
    target.tvBatteryX4 = Utils.findRequiredViewAsType(source, R.id.layout_cooler_index_tv_batteryX4, "field 'tvBatteryX4'", TextView.class);
    target.tvBatteryX5 = Utils.findRequiredViewAsType(source, R.id.layout_cooler_index_tv_batteryX5, "field 'tvBatteryX5'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.layout_cooler_index_tv_time, "field 'tvTime'", TextView.class);
    target.cvCpu = Utils.findRequiredViewAsType(source, R.id.layout_cooler_index_cpu_circularFillableLoaders, "field 'cvCpu'", CircularFillableLoaders.class);
    target.tvCpuPercent = Utils.findRequiredViewAsType(source, R.id.layout_cooler_index_cpu_percent, "field 'tvCpuPercent'", TextView.class);
    target.cvRam = Utils.findRequiredViewAsType(source, R.id.layout_cooler_index_ram_circularFillableLoaders, "field 'cvRam'", CircularFillableLoaders.class);
    target.tvRAMPercent = Utils.findRequiredViewAsType(source, R.id.layout_cooler_index_ram_percent, "field 'tvRAMPercent'", TextView.class);
    // For click-only views the plain lookup is enough; the description names the handler method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.layout_cooler_index_rl_cooler, "method 'onClick'");
    coolerRowView = view;
    // The debouncing listener filters rapid repeat clicks before passing the clicked view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cooler_index_rl_xieyi, "method 'onClick'");
    xieyiRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cooler_index_rl_yinsi, "method 'onClick'");
    yinsiRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cooler_index_tv_kefu, "method 'onClick'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CoolerIndexActivity target = this.target;
    // Calling unbind twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.batteryLineChartView = null;
    target.tvBattery = null;
    target.tvBatteryX1 = null;
    target.tvBatteryX2 = null;
    target.tvBatteryX3 = null;
    target.tvBatteryX4 = null;
    target.tvBatteryX5 = null;
    target.tvTime = null;
    target.cvCpu = null;
    target.tvCpuPercent = null;
    target.cvRam = null;
    target.tvRAMPercent = null;

    // Detaching each listener breaks the view-to-activity reference held by the anonymous
    // listener, then the saved view reference is dropped.
    coolerRowView.setOnClickListener(null);
    coolerRowView = null;
    xieyiRowView.setOnClickListener(null);
    xieyiRowView = null;
    yinsiRowView.setOnClickListener(null);
    yinsiRowView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
  }
}
