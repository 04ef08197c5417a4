/*
 * Binds GifClearMemoryActivity's single view. The one-argument constructor uses the window's decor
 * view as the lookup root. The two-argument constructor finds the required SimpleDraweeView by id
 * and stores it in ivClear. unbind clears both that field and the stored target.
 */
package com.dorrevik.cooler.activity.cooler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrevik.cooler.R;

public class GifClearMemoryActivity_ViewBinding implements Unbinder {
    private GifClearMemoryActivity target;

    public GifClearMemoryActivity_ViewBinding(GifClearMemoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GifClearMemoryActivity_ViewBinding(GifClearMemoryActivity target, View source) {
        this.target = target;

        target.ivClear = Utils.findRequiredViewAsType(source, R.id.activity_clear_memory_gif_iv_clear, "field 'ivClear'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        GifClearMemoryActivity target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClear = null;
    }
}
