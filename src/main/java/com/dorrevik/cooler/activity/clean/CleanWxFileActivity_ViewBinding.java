/*
 * Connects CleanWxFileActivity's view fields and click handler to the inflated layout, and
 * detaches them again in unbind. The constructor looks up fourteen fields by id under source. Six
 * views, ivPull, ivAdCache, ivSnsCache, ivOtherCache, tvOneKeyClean and ivBack, send their clicks
 * through a debouncing listener to the activity's onClick, which must tell them apart by view id.
 * The six View references kept here exist so unbind can remove those listeners.
 */
package com.dorrevik.cooler.activity.clean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.widget.TextViewWithoutPadding;

public class CleanWxFileActivity_ViewBinding implements Unbinder {
  private CleanWxFileActivity target;

  /**
   * One reference per clickable view; none is read outside unbind.
   */
  private View ivPullView;
  private View ivAdCacheView;
  private View ivSnsCacheView;
  private View ivOtherCacheView;
  private View tvOneKeyCleanView;
  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public CleanWxFileActivity_ViewBinding(CleanWxFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CleanWxFileActivity_ViewBinding(final CleanWxFileActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the type check are separate steps so the same view can take both the field
    // and the click listener. A missing id or wrong type throws, and the message names the field.
    view = Utils.findRequiredView(source, R.id.ivPull, "field 'ivPull' and method 'onClick'");
    target.ivPull = Utils.castView(view, R.id.ivPull, "field 'ivPull'", ImageView.class);
    ivPullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only views: they are looked up and type-checked but get no click listener.
    target.cvOneKeyClean = Utils.findRequiredViewAsType(source, R.id.cvOneKeyClean, "field 'cvOneKeyClean'", CardView.class);
    // These two ids must be TextViewWithoutPadding in the layout, or the type check throws.
    target.tvVideoTotalSizeUnit = Utils.findRequiredViewAsType(source, R.id.tvVideoTotalSizeUnit, "field 'tvVideoTotalSizeUnit'", TextViewWithoutPadding.class);
    target.tvVideoTotalSize = Utils.findRequiredViewAsType(source, R.id.tvVideoTotalSize, "field 'tvVideoTotalSize'", TextViewWithoutPadding.class);
    target.llWxOneKeyCleanDetail = Utils.findRequiredViewAsType(source, R.id.llWxOneKeyCleanDetail, "field 'llWxOneKeyCleanDetail'", LinearLayout.class);
    target.rvSmartSelect = Utils.findRequiredViewAsType(source, R.id.rvSmartSelect, "field 'rvSmartSelect'", RecyclerView.class);
    target.rvMoreFiles = Utils.findRequiredViewAsType(source, R.id.rvMoreFiles, "field 'rvMoreFiles'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivAdCache, "field 'ivAdCache' and method 'onClick'");
    target.ivAdCache = Utils.castView(view, R.id.ivAdCache, "field 'ivAdCache'", ImageView.class);
    ivAdCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAdCache = Utils.findRequiredViewAsType(source, R.id.tvAdCache, "field 'tvAdCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSnsCache, "field 'ivSnsCache' and method 'onClick'");
    target.ivSnsCache = Utils.castView(view, R.id.ivSnsCache, "field 'ivSnsCache'", ImageView.class);
    ivSnsCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSnsCache = Utils.findRequiredViewAsType(source, R.id.tvSnsCache, "field 'tvSnsCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivOtherCache, "field 'ivOtherCache' and method 'onClick'");
    target.ivOtherCache = Utils.castView(view, R.id.ivOtherCache, "field 'ivOtherCache'", ImageView.class);
    ivOtherCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOtherCache = Utils.findRequiredViewAsType(source, R.id.tvOtherCache, "field 'tvOtherCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOneKeyClean, "field 'tvOneKeyClean' and method 'onClick'");
    target.tvOneKeyClean = Utils.castView(view, R.id.tvOneKeyClean, "field 'tvOneKeyClean'", TextView.class);
    tvOneKeyCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivBack has a click route but no field.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CleanWxFileActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivPull = null;
    target.cvOneKeyClean = null;
    target.tvVideoTotalSizeUnit = null;
    target.tvVideoTotalSize = null;
    target.llWxOneKeyCleanDetail = null;
    target.rvSmartSelect = null;
    target.rvMoreFiles = null;
    target.ivAdCache = null;
    target.tvAdCache = null;
    target.ivSnsCache = null;
    target.tvSnsCache = null;
    target.ivOtherCache = null;
    target.tvOtherCache = null;
    target.tvOneKeyClean = null;

    // Removing listeners stops these views from calling into the activity once it is detached.
    ivPullView.setOnClickListener(null);
    ivPullView = null;
    ivAdCacheView.setOnClickListener(null);
    ivAdCacheView = null;
    ivSnsCacheView.setOnClickListener(null);
    ivSnsCacheView = null;
    ivOtherCacheView.setOnClickListener(null);
    ivOtherCacheView = null;
    tvOneKeyCleanView.setOnClickListener(null);
    tvOneKeyCleanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
