/*
 * Connects IgnoreSettingActivity's list, app-count text and select-all checkbox to their layout
 * views by resource id. Three clickable views, the back icon, the menu icon and the cooler button,
 * are each given a debouncing listener. All three listeners call the same onClick, so the activity
 * must tell them apart by view id. unbind clears the three fields, detaches every listener and may
 * be called only once.
 */
package com.dorrevik.cooler.activity.cooler;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;

public class IgnoreSettingActivity_ViewBinding implements Unbinder {
  private IgnoreSettingActivity target;

  private View view7f080043;

  private View view7f080044;

  private View view7f080046;

  public IgnoreSettingActivity_ViewBinding(IgnoreSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IgnoreSettingActivity_ViewBinding(final IgnoreSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its view is missing or of another type, so the layout must
    // contain all three.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_cpu_ignore_tv_rv_content, "field 'recyclerView'", RecyclerView.class);
    target.tvAppNumber = Utils.findRequiredViewAsType(source, R.id.act_cpu_ignore_tv_appNumber, "field 'tvAppNumber'", TextView.class);
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.act_cpu_ignore_cb_allSelect, "field 'cbAllSelect'", CheckBox.class);
    // Back icon: kept in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.act_cpu_ignore_iv_back, "method 'onClick'");
    view7f080043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Menu icon: it shares the single onClick entry point with the other two.
    view = Utils.findRequiredView(source, R.id.act_cpu_ignore_iv_menu, "method 'onClick'");
    view7f080044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cooler button: it also routes to onClick, where its id selects the action.
    view = Utils.findRequiredView(source, R.id.act_cpu_ignore_tv_coolerBtn, "method 'onClick'");
    view7f080046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IgnoreSettingActivity target = this.target;
    // Calling unbind again after the bindings are cleared throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAppNumber = null;
    target.cbAllSelect = null;

    // Removes each listener before dropping the reference, so that no click reaches the activity
    // after unbinding.
    view7f080043.setOnClickListener(null);
    view7f080043 = null;
    view7f080044.setOnClickListener(null);
    view7f080044 = null;
    view7f080046.setOnClickListener(null);
    view7f080046 = null;
  }
}
