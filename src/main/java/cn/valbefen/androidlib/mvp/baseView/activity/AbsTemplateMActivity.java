/*
 * Lets subclasses of AbsTemplateActivity implement initView without the saved-state argument.
 */
package cn.valbefen.androidlib.mvp.baseView.activity;

import android.os.Bundle;

/**
 * AbsTemplateActivity whose initView takes no arguments.
 */
public abstract class AbsTemplateMActivity extends AbsTemplateActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The saved state is dropped here, so subclasses that need it must read it elsewhere.
        initView();
    }

    protected abstract void initView();
}
