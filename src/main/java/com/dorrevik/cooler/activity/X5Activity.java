/*
 * Shows one web page in a full-screen WebView with its own title text and back button. startAct
 * packs the title and URL into the launch intent. initView reads them back, configures the WebView
 * and only then loads the URL. Taps on links are intercepted: http and https addresses reload in
 * the same view, and any other scheme is handed to the system as a view intent. The loading dialog
 * is hidden when a page finishes, and onDestroy destroys the WebView.
 */
package com.dorrevik.cooler.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.utils.FStatusBarUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5Activity extends AbsTemplateActivity {

    @BindView(R.id.act_x5_wv)
    WebView x5wv;
    @BindView(R.id.act_x5_tv_title)
    TextView tvTitle;
    @BindView(R.id.act_x5_fb_banner)
    FrameLayout flBanner;

    private CommonTitleBarHelp mCommonTitleBarHelp;
    private String url;
    private String title;

    /**
     * The extras are stored as Serializable under the keys "path" and "title", and initView reads
     * them back under the same keys and casts them to String, so both sides must keep the keys in
     * step.
     */
    public static void startAct(Context context, String title, String path) {
        Intent intent = new Intent(context, X5Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("path", path);
        bundle.putSerializable("title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);

        Intent intent = getIntent();
        // The cast throws ClassCastException if the extra under this key was put there as
        // something other than a String.
        url = (String) intent.getSerializableExtra("path");
        title = (String) intent.getSerializableExtra("title");

        tvTitle.setText(title);
        // The banner container is hidden on every launch, so no banner space is shown above or
        // below the page.
        flBanner.setVisibility(View.GONE);

        // The clients and settings are installed before loadUrl, so the very first load already
        // has JavaScript enabled and link interception in place.
        initWebViewSettings();
        x5wv.loadUrl(url);
    }

    @Override
    protected void initTitleBar() {
        // The template's title bar is set up only when the base helper is a CommonTitleBarHelp;
        // otherwise the field stays null and the block is skipped.
        if (mAbsTitleBarHelp instanceof CommonTitleBarHelp) {
            mCommonTitleBarHelp = (CommonTitleBarHelp) mAbsTitleBarHelp;
        }
        if (mCommonTitleBarHelp != null) {
            // The template bar is hidden, so the title and left-click setup below apply to a bar
            // that is not shown; the visible title is tvTitle from the layout.
            mCommonTitleBarHelp.hiddenTitleBar();
            // 设置标题名
            mCommonTitleBarHelp.setTitle(getIntent().getStringExtra("title"));
            // 设置左侧图片点击
            mCommonTitleBarHelp.setLeftImageVisibility(View.VISIBLE);
            mCommonTitleBarHelp.setOnLeftClickListener(new CommonTitleBarHelp.LeftClickListener() {
                @Override
                public void onLeftClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * The banner is sized to the full display width with a 6.4:1 aspect ratio; for example, a
     * width of 1080 px gives 1080 / 6.4 = 168.75, which rounds to a height of 169 px.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        // 获取屏幕宽度
        Point outPoint = new Point();
        getWindowManager().getDefaultDisplay().getSize(outPoint);
        // 根据图片设置图片的大小（使用当前设备的宽度）
        return new FrameLayout.LayoutParams(outPoint.x, Math.round(outPoint.x / 6.4F));
    }

    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_x5;
    }

    /**
     * The layout's own back text closes the screen; the Butter Knife binding class routes its
     * clicks here.
     */
    @OnClick({R.id.act_x5_tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_x5_tv_back:
                finish();
                break;
            default:
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {

        x5wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // This block only logs when the hit-test result has no extra or an unknown type;
                // it does not affect the routing decision below.
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (TextUtils.isEmpty(hitTestResult.getExtra()) || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                    Log.e("重定向","重定向: " + hitTestResult.getType()
                            + " && EXTRA（）" + hitTestResult.getExtra() + "------");

                    Log.e("重定向","GetURL: "+webView.getUrl()
                            +"\ngetOriginalUrl()"+webView.getOriginalUrl()
                    );
                    Log.d("重定向", "URL: " + url);
                }
                // Any URL without an http or https prefix, such as "tel:123", is sent out as an
                // ACTION_VIEW intent. The browsable category limits it to activities that accept
                // links, and the component and selector are cleared so the intent can only be
                // resolved by action, data and category.
                if (!url.startsWith("http://") && !url.startsWith("https://", 0)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {// 加载的url是http/https协议地址
                    // Returning true after loading the URL in this view keeps navigation inside
                    // the screen instead of passing it to an outside browser.
                    webView.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                hideLoadDialog();
            }
        });

        //设置WebChromeClient，当网页上有警告弹窗等会走这个方法
        x5wv.setWebChromeClient(new WebChromeClient());

        //得到设置属性
        WebSettings settings = x5wv.getSettings();
        // 支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否允许访问文件数据
        settings.setAllowFileAccess(true);
        // 设置 WebView 排版算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // 设置此属性，可任意比例缩放
        settings.setUseWideViewPort(true);
        // 不允许弹窗
        settings.setSupportMultipleWindows(false);
        // 开启Application Cache storage 、H5 离线应用缓存
        settings.setAppCacheEnabled(true);
        // 开启javascript
        settings.setJavaScriptEnabled(true);
        // 开启DOM storage 、LocalStorage
        settings.setDomStorageEnabled(true);
        // 开启定位
        settings.setGeolocationEnabled(true);
        // The application cache is given no size limit.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setUseWideViewPort( true );
        //缩放至屏幕的大小（类似Chrome）
        settings.setLoadWithOverviewMode( true );
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Each load bypasses the HTTP cache and fetches page resources from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        x5wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the base teardown, and it must not be touched after this
        // call.
        x5wv.destroy();
    }

    private void destroyAd() {
    }
}
