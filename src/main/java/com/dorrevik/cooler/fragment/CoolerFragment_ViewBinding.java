/*
 * Connects CoolerFragment's layout to its fields and routes clicks on five views to target.onClick
 * through debounced listeners. Views that are both a field and a click source are looked up once
 * with findRequiredView and then cast with castView, so the field and the listener share one
 * instance. Click-only views are saved in private fields only, so unbind can detach their
 * listeners after nulling every fragment field. unbind throws if called a second time.
 */
package com.dorrevik.cooler.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daivd.chart.core.LineChart;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.widget.pb.ZzHorizontalProgressBar;
import com.youth.banner.Banner;

public class CoolerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; each later unbind call throws.
   */
  private CoolerFragment target;

  /**
   * These five references exist only so unbind can clear listeners. Each matches one
   * setOnClickListener call in the constructor.
   */
  private View tvBatteryStatusView;

  private View flFullVedioView;

  private View llCoolerView;

  private View llJiasuView;

  private View ivKefuView;

  public CoolerFragment_ViewBinding(final CoolerFragment target, View source) {
    this.target = target;

    View view;
    target.llTopConTainer = Utils.findRequiredViewAsType(source, R.id.frag_cooler_ll_topContainer, "field 'llTopConTainer'", LinearLayout.class);
    target.chartBattery = Utils.findRequiredViewAsType(source, R.id.fragment_cooler_chart_battery, "field 'chartBattery'", LineChart.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.fragment_cooler_tv_battery, "field 'tvBattery'", TextView.class);
    // This view is both the tvBatteryStatus field and a click source. The description string names
    // both, so a lookup failure reports either use.
    view = Utils.findRequiredView(source, R.id.fragment_cooler_tv_batteryStatus, "field 'tvBatteryStatus' and method 'onClick'");
    // castView checks the already found view against TextView and fails if the layout declares a
    // different type.
    target.tvBatteryStatus = Utils.castView(view, R.id.fragment_cooler_tv_batteryStatus, "field 'tvBatteryStatus'", TextView.class);
    tvBatteryStatusView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to onClick, which
    // must therefore branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The five battery axis labels are bound one by one to separate fields, so adding an axis
    // label needs a new field and a new lookup here.
    target.tvBatteryX1 = Utils.findRequiredViewAsType(source, R.id.fragment_cooler_tv_batteryX1, "field 'tvBatteryX1'", TextView.class);
    target.tvBatteryX2 = Utils.findRequiredViewAsType(source, R.id.fragment_cooler_tv_batteryX2, "field 'tvBatteryX2'", TextView.class);
    target.tvBatteryX3 = Utils.findRequiredViewAsType(source, R.id.fragment_cooler_tv_batteryX3, "field 'tvBatteryX3'", TextView.class);
    target.tvBatteryX4 = Utils.findRequiredViewAsType(source, R.id.fragment_cooler_tv_batteryX4, "field 'tvBatteryX4'", TextView.class);
    target.tvBatteryX5 = Utils.findRequiredViewAsType(source, R.id.fragment_cooler_tv_batteryX5, "field 'tvBatteryX5'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.fragment_cooler_tv_time, "field 'tvTime'", TextView.class);
    target.pbCpu = Utils.findRequiredViewAsType(source, R.id.fragment_cooler_pb_cpu, "field 'pbCpu'", ZzHorizontalProgressBar.class);
    target.tvCpuPercent = Utils.findRequiredViewAsType(source, R.id.fragment_cooler_tv_cpuPb, "field 'tvCpuPercent'", TextView.class);
    target.pbRam = Utils.findRequiredViewAsType(source, R.id.fragment_cooler_pb_ram, "field 'pbRam'", ZzHorizontalProgressBar.class);
    target.tvRAMPercent = Utils.findRequiredViewAsType(source, R.id.fragment_cooler_tv_ramPb, "field 'tvRAMPercent'", TextView.class);
    target.ivCooler = Utils.findRequiredViewAsType(source, R.id.frag_cooler_iv_cooler, "field 'ivCooler'", ImageView.class);
    target.tvCooler = Utils.findRequiredViewAsType(source, R.id.frag_cooler_tv_cooler, "field 'tvCooler'", TextView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fragment_cooler_fl_banner, "field 'flBanner'", FrameLayout.class);
    // This id carries the activity_main prefix, yet the lookup runs against the fragment's source
    // view, so that id must exist inside the fragment's own layout.
    view = Utils.findRequiredView(source, R.id.activity_main_fl_fullVedio, "field 'flFullVedio' and method 'onClick'");
    target.flFullVedio = Utils.castView(view, R.id.activity_main_fl_fullVedio, "field 'flFullVedio'", FrameLayout.class);
    flFullVedioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The field is typed TextView, and the lookup fails if the layout declares another view class
    // for this id.
    target.vfullVedioPoint = Utils.findRequiredViewAsType(source, R.id.activity_main_v_fullVedioPoint, "field 'vfullVedioPoint'", TextView.class);
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'adBanner'", Banner.class);
    // The cooler, jiasu and kefu views are click-only: the fragment gets no field for them, only
    // the forwarded onClick.
    view = Utils.findRequiredView(source, R.id.frag_cooler_ll_cooler, "method 'onClick'");
    llCoolerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_cooler_ll_jiasu, "method 'onClick'");
    llJiasuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_cooler_iv_kefu, "method 'onClick'");
    ivKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CoolerFragment target = this.target;
    // A second unbind reaches this line with a null target and throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A new binding needs a matching line, or
    // the fragment keeps a stale view after unbind.
    target.llTopConTainer = null;
    target.chartBattery = null;
    target.tvBattery = null;
    target.tvBatteryStatus = null;
    target.tvBatteryX1 = null;
    target.tvBatteryX2 = null;
    target.tvBatteryX3 = null;
    target.tvBatteryX4 = null;
    target.tvBatteryX5 = null;
    target.tvTime = null;
    target.pbCpu = null;
    target.tvCpuPercent = null;
    target.pbRam = null;
    target.tvRAMPercent = null;
    target.ivCooler = null;
    target.tvCooler = null;
    target.flBanner = null;
    target.flFullVedio = null;
    target.vfullVedioPoint = null;
    target.adBanner = null;

    // Listeners are detached in the same order they were attached, and each saved reference is
    // nulled afterward.
    tvBatteryStatusView.setOnClickListener(null);
    tvBatteryStatusView = null;
    flFullVedioView.setOnClickListener(null);
    flFullVedioView = null;
    llCoolerView.setOnClickListener(null);
    llCoolerView = null;
    llJiasuView.setOnClickListener(null);
    llJiasuView = null;
    ivKefuView.setOnClickListener(null);
    ivKefuView = null;
  }
}
