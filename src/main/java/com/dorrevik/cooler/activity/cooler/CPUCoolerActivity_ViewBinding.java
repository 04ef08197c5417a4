/*
 * Wires the views of the CPU cooler layout into fields of a CPUCoolerActivity and sends clicks on
 * three of those views to its single onClick method. The constructors look up each view by id
 * inside a source view, which defaults to the window's decor view. They fail if a view is missing
 * or is of the wrong class. The views that carry click listeners are also kept here so that unbind
 * can detach them. unbind clears everything and may run only once per binding; a second call
 * throws.
 */
package com.dorrevik.cooler.activity.cooler;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrevik.cooler.R;

public class CPUCoolerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a repeated unbind can be detected.
   */
  private CPUCoolerActivity target;

  /**
   * These three views are kept only so that unbind can remove their listeners. ivBackView and
   * coolerBtnView have no matching field on the target.
   */
  private View ivMenuView;
  private View ivBackView;
  private View coolerBtnView;


  /**
   * Binds against the whole decor view, so the activity's content layout must already be set, or
   * the required lookups throw.
   */
  public CPUCoolerActivity_ViewBinding(CPUCoolerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CPUCoolerActivity_ViewBinding(CPUCoolerActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is not found under source or the view is not of
    // the given class. The quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_cpu_cooler_tv_rv_content, "field 'recyclerView'", RecyclerView.class);
    target.llTopConTainer = Utils.findRequiredViewAsType(source, R.id.act_cpu_cooler_ll_top, "field 'llTopConTainer'", LinearLayout.class);
    target.tvCpuStatus = Utils.findRequiredViewAsType(source, R.id.act_cpu_cooler_tv_batteryStatus, "field 'tvCpuStatus'", TextView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.act_cpu_cooler_tv_battery, "field 'tvBattery'", TextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.activity_cpu_cooler_iv_scan, "field 'ivScan'", ImageView.class);
    // The menu icon is both a field and a click target, so it is looked up once, then cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.act_cpu_cooler_iv_menu, "field 'ivMenu' and method 'onClick'");
    target.ivMenu = Utils.castView(view, R.id.act_cpu_cooler_iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap does not
    // run onClick twice. All three click targets call the same onClick, which has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ffScan = Utils.findRequiredViewAsType(source, R.id.activity_cpu_cooler_ff_scan, "field 'ffScan'", LinearLayout.class);
    target.llClearAnim = Utils.findRequiredViewAsType(source, R.id.activity_cpu_cooler_ff_clearAnim, "field 'llClearAnim'", FrameLayout.class);
    target.ivClearAnim = Utils.findRequiredViewAsType(source, R.id.activity_cpu_cooler_iv_clearAnim, "field 'ivClearAnim'", SimpleDraweeView.class);
    target.ivClearAnimXueHua = Utils.findRequiredViewAsType(source, R.id.activity_cpu_cooler_iv_xueHua, "field 'ivClearAnimXueHua'", SimpleDraweeView.class);
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.act_cpu_cooler_cb_allSelect, "field 'cbAllSelect'", CheckBox.class);
    // The back icon and the cooler button have no field on the target; only their click listeners
    // are bound.
    view = Utils.findRequiredView(source, R.id.act_cpu_cooler_iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_cpu_cooler_tv_coolerBtn, "method 'onClick'");
    coolerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so any later unbind call hits
    // the check and throws.
    CPUCoolerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llTopConTainer = null;
    target.tvCpuStatus = null;
    target.tvBattery = null;
    target.ivScan = null;
    target.ivMenu = null;
    target.ffScan = null;
    target.llClearAnim = null;
    target.ivClearAnim = null;
    target.ivClearAnimXueHua = null;
    target.cbAllSelect = null;

    // Removing the listeners stops these views from holding the anonymous listener objects, which
    // reference the target activity.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    coolerBtnView.setOnClickListener(null);
    coolerBtnView = null;
  }
}
