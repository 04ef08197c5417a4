/*
 * Shows one titled web page in the system WebView. startActivity packs the title and URL as intent
 * extras, and initView reads them back to set the header text and load the page. The base title
 * bar is hidden, and the back image closes the screen.
 */
package com.dorrevik.cooler.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;

import com.dorrevik.cooler.R;

/**
 * The bundled agreement and privacy pages, in the system WebView (local files need no X5).
 */
public class WebYXActivity extends AbsTemplateActivity {

    @BindView(R.id.act_yx_webView)
    WebView mWebView;
    @BindView(R.id.act_cpu_about_xy_tv_title)
    TextView tvTitle;

    /**
     * The extra keys "title" and "url" must match the ones initView reads back.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebYXActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_web_yx;
    }

    @Override
    protected void initTitleBar() {
        // The page has its own back and title.
        mAbsTitleBarHelp.hiddenTitleBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both values come straight from the extras, so this screen needs no state of its own.
        tvTitle.setText(getIntent().getStringExtra("title"));
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.act_cpu_about_xy_iv_back)
    public void onClick(View view) {
        // Closing returns to the caller, because the WebView keeps no back history here.
        finish();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IView getIView() {
        // No view contract or presenter: the page has no data to load beyond the URL.
        return null;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }
}
