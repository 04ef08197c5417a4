/*
 * Opens a file either through the TBS reader entry or inside this activity, choosing the route by
 * a type string. startFileDisplayAct sends the office, pdf, txt and epub types to openFileReader;
 * any other type starts the activity with path, title and fileType in a Bundle. initView reads
 * those extras and shows exactly one view: the document view, the video player, the X5 WebView for
 * media, or a fallback layout when the type is not recognized. The lifecycle methods stop playback
 * in onPause, let the player consume back presses first, and release the document view and WebView
 * in onDestroy.
 */
package com.dorrevik.cooler.tbs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dorrevik.cooler.R;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FileDisplayActivity extends AbsTemplateActivity {
    String filePath;
    String title;
    String fileType;


    public static void startFileDisplayAct(Context context,String title,String path,String fileType) {
        // fileType must not be null, because equals is called on it directly.
        if (fileType.equals("doc") || fileType.equals("docx") || fileType.equals("ppt")
                || fileType.equals("pptx") || fileType.equals("xls") || fileType.equals("pdf")
                || fileType.equals("xlsx") || fileType.equals("txt") || fileType.equals("epub")) {

            File file = new File(path);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("local", "true");
            params.put("entryId","2");
            params.put("allowAutoDestory","true");
            JSONObject jsonObject = new JSONObject();
            try {
                //设置应用包名
                jsonObject.put("pkgName","tools.cooler.da");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.put("menuData",jsonObject.toString());
            // The absolute path resolves a relative path against the process working directory
            // before it is handed over.
            FileDisplayActivity.openFileReader(context, file.getAbsolutePath());
        }else {
            Intent intent = new Intent(context, FileDisplayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("path", path);
            bundle.putSerializable("title",title);
            // The values are put with putSerializable and read back with getSerializableExtra and
            // a String cast in initView, so the keys must match on both sides.
            bundle.putSerializable("fileType",fileType);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**圈子访问本地文件，如需要动态修改参数，将下面参数传入即可
     * @param context
     * @param path  文件路径
     */
    public static void openFileReader(Context context, String path) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("local", "true");

        //设置应用包名
        JSONObject pkgJson = new JSONObject();
        try {
            // Uses the running application's package name, while startFileDisplayAct writes a
            // fixed package name into its own map.
            pkgJson.put("pkgName",context.getApplicationContext().getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("menuData",pkgJson.toString());
        // Queries the QbSdk mini browser version using the given context.
        QbSdk.getMiniQBVersion(context);
    }
    @Override
    protected IView getIView() {
        // Returns null because this screen supplies no view interface to the base template.
        return null;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    private final String TAG = "FileDisplayActivity";
    @BindView(R.id.act_file_display_sfv)
    SuperFileView2 mSuperFileView;
    @BindView(R.id.act_file_display_x5wv)
    WebView x5wv;
    @BindView(R.id.act_file_display_video_pre_std)
    JzvdStd jzvdStd;

    @BindView(R.id.act_file_display_llNo)
    LinearLayout llno;
    @BindView(R.id.act_file_display_title)
    TextView tvTitle;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        filePath = (String) intent.getSerializableExtra("path");
        title= (String) intent.getSerializableExtra("title");
        fileType= (String) intent.getSerializableExtra("fileType");
        tvTitle.setText(title);
        // SuperFileView2 calls back here to get its file; it reads filePath at that moment, so
        // setFilePath must run before show().
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView2) {
                getFilePathAndShowFile(mSuperFileView2);

            }
        });
        //优先接入第三方浏览Doc、Excel、PPT
        if (isSupportDocument(fileType)) {
             //使用SDK内部框架浏览Doc、Excel、PPT文件
                if (!TextUtils.isEmpty(filePath))
                    setFilePath(filePath);
                //隐藏x5webview
                x5wv.setVisibility(View.GONE);
                jzvdStd.setVisibility(View.GONE);
                //显示SDK中的展示Doc、Excel、PPT的控件
                mSuperFileView.setVisibility(View.VISIBLE);
                try {
                    mSuperFileView.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

         else if (isSupportVideo(fileType)) {
            mSuperFileView.setVisibility(View.GONE);
            x5wv.setVisibility(View.GONE);
            jzvdStd.setVisibility(View.VISIBLE);

            jzvdStd.setUp(filePath
                    , "");
            try {
                jzvdStd.startVideo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isSupportMedia(fileType)) {//判断是否支持浏览该类型文件
            if (!TextUtils.isEmpty(filePath) && !filePath.startsWith("file")) {
                filePath = "file://" + filePath;
            }
                // The dialog opened here is closed by hideLoadDialog in the client's
                // onPageFinished.
                showLoadDialog();
                //播放器
                jzvdStd.setVisibility(View.GONE);
                //隐藏展示Doc、Excel、PPT的控件
                mSuperFileView.setVisibility(View.GONE);
                //显示x5内核WebView
                x5wv.setVisibility(View.VISIBLE);
                // Settings and the client are applied before loadUrl, so the first load already
                // uses them.
                initWebViewSettings();

                //开始加载文件URL地址
                try {
                    x5wv.loadUrl(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }else{
            llno.setVisibility(View.VISIBLE);
        }
    }
    private void initWebViewSettings() {
        //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
        x5wv.setWebViewClient(client);
        // getView returns the underlying view that the X5 WebView wraps.
        x5wv.getView().setClickable(true);
        WebSettings webSetting = x5wv.getSettings();
        //设置是否支持Js
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSupportZoom(true);//支持缩放
        //设置缩放工具
        webSetting.setBuiltInZoomControls(true);
        //扩大比例的缩放
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);//是否使用缓存
        webSetting.setDomStorageEnabled(true);//DOM Storage
        webSetting.setGeolocationEnabled(true);
        // With Long.MAX_VALUE the app cache has no size limit set from here.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);//最大缓存数
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);//PluginState。ON_DEMAND:支持插件，但是仅限需要的时候加载
        // LOAD_NO_CACHE makes every load go to the source instead of using cached data.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存数据
    }

    private final WebViewClient client = new WebViewClient() {
        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link in this same WebView and returns true, so the host never hands the
            // URL to another app.
            view.loadUrl(url);
            return true;
        }

        /**
         * 页面加载完成...
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoadDialog();
        }

    };





    /**
     * 判断是否是视频
     * @param type
     * @return
     */

    private boolean isSupportVideo(String type) {
        return "video".equals(type);
    }

    /**
     * 判断是否是图片、视频或音频
     * @param type
     * @return
     */
    private boolean isSupportMedia(String type) {
        return "img".equals(type) || "video".equals(type) || "music".equals(type);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players when the activity leaves the foreground, so audio does not keep
        // playing behind other screens.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When backPress returns true the player has consumed the press, for example by leaving
        // fullscreen, and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * 判断是否是浏览文件
     * @param type
     * @return false为浏览不支持改类型文件,true反之
     */

    private boolean isSupportDocument(String type) {
        // Only these six exact strings pass the check; the comparison is case-sensitive and a null
        // type returns false.
        return "doc".equals(type) || "docx".equals(type) || "ppt".equals(type)
                || "pdf".equals(type) || "excel".equals(type) || "document".equals(type);
    }

    /**
     * 获取展示文件并展示
     * @param mSuperFileView2
     */
    private void getFilePathAndShowFile(SuperFileView2 mSuperFileView2) {
        // The File is built from the path at call time, which initView sets through setFilePath
        // when it is not empty.
        mSuperFileView2.displayFile(new File(getFilePath()));

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover teardown when the views were never bound or have already been
        // cleared.
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
        if (x5wv != null) {
            x5wv.destroy();
        }
    }

    @OnClick({R.id.act_file_display_tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_file_display_tv_back:
                finish();
                break;
        }
    }
    @Override
    protected void initTitleBar() {
        // The title bar is hidden only when the base class supplied a CommonTitleBarHelp; any
        // other helper is left as is.
        if (mAbsTitleBarHelp instanceof CommonTitleBarHelp) {
            CommonTitleBarHelp commonTitleBarHelp = (CommonTitleBarHelp) mAbsTitleBarHelp;
            commonTitleBarHelp.hiddenTitleBar();
        }
    }
    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_file_display;
    }

    private String getFilePath() {
        return filePath;
    }

    /**
     * Public so that the path can be changed before SuperFileView2 asks for the file through the
     * listener.
     */
    public void setFilePath(String filePath) {

        this.filePath = filePath;
    }

}
