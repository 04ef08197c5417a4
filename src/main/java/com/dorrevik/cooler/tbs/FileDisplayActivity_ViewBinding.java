/*
 * Binds FileDisplayActivity's annotated fields and click handler to views in its layout. The
 * one-argument constructor uses the window's decor view as the root, so it must run after the
 * content view is set. The two-argument constructor finds each view by id, fails if a required
 * view is missing, and attaches a debounced click listener that forwards to onViewClicked. unbind
 * clears the fields and detaches that listener.
 */
package com.dorrevik.cooler.tbs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.dorrevik.cooler.R;
import com.tencent.smtt.sdk.WebView;

public class FileDisplayActivity_ViewBinding implements Unbinder {
  private FileDisplayActivity target;

  /**
   * Keeps the back view so that unbind can remove its listener.
   */
  private View view7f080054;

  public FileDisplayActivity_ViewBinding(FileDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileDisplayActivity_ViewBinding(final FileDisplayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted field name is used in that error.
    target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.act_file_display_sfv, "field 'mSuperFileView'", SuperFileView2.class);
    target.x5wv = Utils.findRequiredViewAsType(source, R.id.act_file_display_x5wv, "field 'x5wv'", WebView.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.act_file_display_video_pre_std, "field 'jzvdStd'", JzvdStd.class);
    target.llno = Utils.findRequiredViewAsType(source, R.id.act_file_display_llNo, "field 'llno'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.act_file_display_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_file_display_tv_back, "method 'onViewClicked'");
    view7f080054 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FileDisplayActivity target = this.target;
    // A second call to unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperFileView = null;
    target.x5wv = null;
    target.jzvdStd = null;
    target.llno = null;
    target.tvTitle = null;

    view7f080054.setOnClickListener(null);
    view7f080054 = null;
  }
}
