/*
 * Connects MineFragment's layout to its fields and sends clicks on five views to onViewClicked
 * through debounced listeners. The avatar, name and settings row are both fields and click
 * sources, so each is found once and cast into its field. The about and feedback rows are
 * click-only and are kept only in private references. unbind nulls the fragment fields, detaches
 * all five listeners, and throws if called again.
 */
package com.dorrevik.cooler.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.valbefen.androidlib.widget.CircleImageView;

import com.dorrevik.cooler.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a null value makes any later unbind throw.
   */
  private MineFragment target;

  private View ivHeadImgView;

  private View tvNameView;

  private View llSettingView;

  private View llAboutView;

  private View llFeelbackView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is both the ivHeadImg field and a click source. The cast to CircleImageView fails
    // if the layout declares another class for this id.
    view = Utils.findRequiredView(source, R.id.frag_mine_iv_headImg, "field 'ivHeadImg' and method 'onViewClicked'");
    target.ivHeadImg = Utils.castView(view, R.id.frag_mine_iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
    ivHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.frag_mine_tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvId and flAd are fields only. Taps on them are not routed to onViewClicked.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_userid, "field 'tvId'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.frag_mine_fl_ad, "field 'flAd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.frag_mine_ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.frag_mine_ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // About and feedback get no fragment field, so onViewClicked can tell them apart only by view
    // id.
    view = Utils.findRequiredView(source, R.id.frag_mine_ll_about, "method 'onViewClicked'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_ll_feelback, "method 'onViewClicked'");
    llFeelbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call stops here with an exception instead of dereferencing cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.tvName = null;
    target.tvId = null;
    target.flAd = null;
    target.llSetting = null;

    // Detaching the listeners drops the views' references to the fragment captured by the
    // anonymous listeners.
    ivHeadImgView.setOnClickListener(null);
    ivHeadImgView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llFeelbackView.setOnClickListener(null);
    llFeelbackView = null;
  }
}
