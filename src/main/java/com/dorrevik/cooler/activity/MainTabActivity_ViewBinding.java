/*
 * Connects MainTabActivity's five annotated view fields to views in its layout and clears them
 * again. Each field is looked up by id in a source view, and unbind nulls them so the views are
 * not held after teardown.
 */
package com.dorrevik.cooler.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valbefen.androidlib.widget.NoScrollViewPager;

import com.dorrevik.cooler.R;

public class MainTabActivity_ViewBinding implements Unbinder {
    private MainTabActivity target;

    public MainTabActivity_ViewBinding(MainTabActivity target) {
        // Without an explicit source, views are searched in the window's decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MainTabActivity_ViewBinding(MainTabActivity target, View source) {
        this.target = target;

        // A missing view, or one of another type, throws with the quoted field name in the
        // message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.act_main_vp, "field 'mViewPager'", NoScrollViewPager.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.act_main_tab_rg, "field 'mRadioGroup'", RadioGroup.class);
        target.tabCooler = Utils.findRequiredViewAsType(source, R.id.act_main_tab_rb_cooler, "field 'tabCooler'", RadioButton.class);
        target.tabTools = Utils.findRequiredViewAsType(source, R.id.selector_main_tab_tools, "field 'tabTools'", RadioButton.class);
        target.tabMine = Utils.findRequiredViewAsType(source, R.id.act_main_tab_rb_mine, "field 'tabMine'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MainTabActivity target = this.target;
        // Because target is nulled before the fields, a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mRadioGroup = null;
        target.tabCooler = null;
        target.tabTools = null;
        target.tabMine = null;
    }
}
