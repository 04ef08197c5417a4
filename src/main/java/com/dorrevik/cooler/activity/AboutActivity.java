/*
 * The about screen. It sets a titled bar whose left button closes the screen and shows the
 * installed version name, with no presenter and no data step.
 */
package com.dorrevik.cooler.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;

import com.dorrevik.cooler.R;

/**
 * 关于我们: the app's name and the version installed.
 */
public class AboutActivity extends AbsTemplateActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_about;
    }

    @Override
    protected void initTitleBar() {
        // The cast needs the template's helper to be a CommonTitleBarHelp. Any other helper type
        // throws ClassCastException here.
        CommonTitleBarHelp titleBar = (CommonTitleBarHelp) mAbsTitleBarHelp;
        titleBar.setTitle("关于我们");
        titleBar.setOnLeftClickListener(new CommonTitleBarHelp.LeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.act_about_tv_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always installed.
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IView getIView() {
        // Both hooks return null, so the base class never attaches or detaches a presenter here.
        return null;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }
}
