/*
 * Butter Knife binding for X5Activity. The constructor looks up the WebView, the title text and
 * the banner container under a root view and writes them into the activity's package-visible
 * fields. It also attaches a debounced listener that routes back-text clicks to onViewClicked.
 * unbind reverses both steps and may run only once.
 */
package com.dorrevik.cooler.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;
import com.tencent.smtt.sdk.WebView;

public class X5Activity_ViewBinding implements Unbinder {
  private X5Activity target;

  private View view2131230834;

  @UiThread
  public X5Activity_ViewBinding(X5Activity target) {
    // The decor view is used as the lookup root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public X5Activity_ViewBinding(final X5Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text is used only in that error message.
    target.x5wv = Utils.findRequiredViewAsType(source, R.id.act_x5_wv, "field 'x5wv'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.act_x5_tv_title, "field 'tvTitle'", TextView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.act_x5_fb_banner, "field 'flBanner'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.act_x5_tv_back, "method 'onViewClicked'");
    // The clicked view is kept so that unbind can detach its listener later.
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    X5Activity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5wv = null;
    target.tvTitle = null;
    target.flBanner = null;

    view2131230834.setOnClickListener(null);
    view2131230834 = null;
  }
}
