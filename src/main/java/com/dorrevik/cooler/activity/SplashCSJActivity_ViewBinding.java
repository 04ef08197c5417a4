/*
 * Fills SplashCSJActivity's seven view fields from its layout and nulls them all in unbind. These
 * are two frame containers, a ZzHorizontalProgressBar, three text views and a logo image. Lookups
 * run once in the constructor, so the layout must be inflated before the binding is built.
 */
package com.dorrevik.cooler.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.widget.pb.ZzHorizontalProgressBar;

public class SplashCSJActivity_ViewBinding implements Unbinder {
    private SplashCSJActivity target;

    public SplashCSJActivity_ViewBinding(SplashCSJActivity target) {
        // Uses the window decor view as the search root when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    public SplashCSJActivity_ViewBinding(SplashCSJActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not the requested class, naming
        // the field.
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container_csj, "field 'mSplashContainer'", FrameLayout.class);
        target.mSplashContainerTx = Utils.findRequiredViewAsType(source, R.id.splash_container_tx, "field 'mSplashContainerTx'", FrameLayout.class);
        target.pbStep = Utils.findRequiredViewAsType(source, R.id.activity_csj_splash_pb_step, "field 'pbStep'", ZzHorizontalProgressBar.class);
        target.tvFuli = Utils.findRequiredViewAsType(source, R.id.activity_csj_splash_tvFuli, "field 'tvFuli'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_csj_splash_tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.activity_csj_splash_tvDes, "field 'tvDes'", TextView.class);
        target.ivlogo = Utils.findRequiredViewAsType(source, R.id.activity_csj_splash_ivLogo, "field 'ivlogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        SplashCSJActivity target = this.target;
        // Clearing target first makes a repeated unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSplashContainer = null;
        target.mSplashContainerTx = null;
        target.pbStep = null;
        target.tvFuli = null;
        target.tvTitle = null;
        target.tvDes = null;
        target.ivlogo = null;
    }
}
