/*
 * Wires UserSetActivity's views from a root view. Two display views are stored on the activity's
 * fields, and seven clickable views each get a debounced listener that forwards to the activity's
 * single onViewClicked handler. The clickable views are also kept in this object's fields so that
 * unbind can detach their listeners. Construct once per bound activity, then call unbind once; a
 * second unbind throws.
 */
package com.dorrevik.cooler.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valbefen.androidlib.widget.CircleImageView;

import com.dorrevik.cooler.R;

public class UserSetActivity_ViewBinding implements Unbinder {
  private UserSetActivity target;

  private View llHeadImg;

  private View llName;

  private View ivBack;

  private View tvLogout;

  private View llCancellation;

  private View llOfficeKeFu;

  private View llAbout;

  public UserSetActivity_ViewBinding(UserSetActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's layout; the content view must already be set for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public UserSetActivity_ViewBinding(final UserSetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or, for typed lookups, is of another class;
    // the quoted description names the field or method in that error.
    target.civHeadImg = Utils.findRequiredViewAsType(source, R.id.act_user_set_civ_headImg, "field 'civHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.act_user_set_tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_user_set_ll_headImg, "method 'onViewClicked'");
    llHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler receives the clicked view itself, so this one method must tell the seven
        // clickable views apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_user_set_ll_name, "method 'onViewClicked'");
    llName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_user_set_iv_back, "method 'onViewClicked'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_user_set_tv_logout, "method 'onViewClicked'");
    tvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_user_set_ll_cancellation, "method 'onViewClicked'");
    llCancellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_user_set_ll_officeKeFu, "method 'onViewClicked'");
    llOfficeKeFu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_user_set_ll_about, "method 'onViewClicked'");
    llAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target first and nulling the field before clearing makes a repeated unbind fail
    // instead of touching the activity again.
    UserSetActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.civHeadImg = null;
    target.tvName = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer reach it after unbind.
    llHeadImg.setOnClickListener(null);
    llHeadImg = null;
    llName.setOnClickListener(null);
    llName = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    tvLogout.setOnClickListener(null);
    tvLogout = null;
    llCancellation.setOnClickListener(null);
    llCancellation = null;
    llOfficeKeFu.setOnClickListener(null);
    llOfficeKeFu = null;
    llAbout.setOnClickListener(null);
    llAbout = null;
  }
}
