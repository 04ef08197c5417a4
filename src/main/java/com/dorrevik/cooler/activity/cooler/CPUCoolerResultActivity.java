/*
 * Shows the screen that follows CPU cooling. It runs a 60-second countdown that displays the
 * remaining seconds and closes the screen when it ends. A back button also closes the screen. When
 * the application's isCanGame check passes, it loads a feed ad into a container. initView starts
 * the timer and makes the ad decision, initTitleBar hides the shared title bar, and onDestroy
 * cancels the timer. tvTime and flAd are filled by the matching view binding class.
 */
package com.dorrevik.cooler.activity.cooler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;
import cn.valbefen.androidlib.titlebar.options.TitleBarOptions;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.config.manager.AdFeedManager;
import com.dorrevik.cooler.utils.DisplayUtil;
import com.dorrevik.cooler.utils.FStatusBarUtil;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class CPUCoolerResultActivity extends AbsTemplateActivity {

    private static final String TAG = "CPUCoolerResultActivity";



    private CommonTitleBarHelp mCommonTitleBarHelp;
    /**
     * Opens the screen with a plain intent that carries no extras, because the screen reads no
     * input.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CPUCoolerResultActivity.class);
        context.startActivity(intent);
    }

    private static final int AD_COUNT = 1;
    private static final int MSG_VIDEO_START = 1;
    private static final int MSG_INIT_AD = 0;

    @BindView(R.id.layout_cpu_cooler_result_tv_time)
    TextView tvTime;//倒计时   显示器

    private CountDownTimer timer = null;//倒计时类

    @BindView(R.id.activit_cpu_cooler_result_fl_ad)
    FrameLayout flAd;

    private AdFeedManager mAdFeedManager;

    private final boolean mPreloadVideo = false;

    /**
     * This screen uses no view interface, presenter or title bar options, so all three hooks
     * return null.
     */
    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_cpu_cooler_result;
    }

    @Override
    public TitleBarOptions getTitleBarOptions() {
        return null;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //透明状态栏
        FStatusBarUtil.setTransparentForImageView(this, null);


        //创建60秒倒计时实例，每1000ms运行一次onTick()，结束时关闭页面
            timer = new CountDownTimer(60*1000, 1 * 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The null check keeps a tick from writing to the text view after unbind has
                // cleared it.
                if (tvTime != null) {
                    // Integer division truncates, so 59500 ms left shows "59" and the first tick
                    // near 60000 ms shows "60".
                    tvTime.setText(millisUntilFinished/1000 + "");
                }

            }//倒计时显示

            @Override
            public void onFinish() {

                if (tvTime != null) {
                    // The last tick usually shows 1, so onFinish writes "0" itself before closing
                    // the screen.
                    tvTime.setText(0 + "");
                }
                finish();

            }//倒计时结束

        }.start();


        //广告加载
        flAd.setVisibility(View.GONE);
        if (MyApplication.getInstance().isCanGame()) {
            flAd.setVisibility(View.VISIBLE);
            initCSJAD();
        }
    }
    private void initCSJAD() {

        // The screen width is converted from pixels to dp, and the ad width leaves 24 dp. For
        // example, a 360 dp screen gives an ad 336 dp wide.
        int screenWidth = (int) DensityUtil.px2dp(DisplayUtil.getScreenWidth(mContext));
        int adWidth = screenWidth - 24;

        // Both listeners have empty bodies, so load errors, load results, clicks and render
        // outcomes cause no reaction in this class.
        TTAdNative.FeedAdListener feedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
            }
        };

        MediationExpressRenderListener adRenderListener = new MediationExpressRenderListener() {

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onRenderFail(View view, String s, int i) {

            }

            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean b) {

            }
        };

        // The cast requires mContext to be an Activity; any other context throws
        // ClassCastException here.
        mAdFeedManager = new AdFeedManager((Activity) mContext, feedAdListener, adRenderListener);
        // The height is half the width, in the 300:600 ratio. Multiplying before dividing keeps
        // integer precision, so 336 * 300 / 600 gives 168.
        mAdFeedManager.loadAd("103543310",flAd, adWidth, adWidth * 300 / 600);
    }

    @Override
    protected void initTitleBar() {
        // The helper is used only when it is a CommonTitleBarHelp. Hiding the title bar leaves the
        // layout's own back icon as the way out.
        if (mAbsTitleBarHelp instanceof CommonTitleBarHelp) {
            mCommonTitleBarHelp = (CommonTitleBarHelp) mAbsTitleBarHelp;
        }

        if (mCommonTitleBarHelp != null) {
            mCommonTitleBarHelp.hiddenTitleBar();
        }
    }

    @OnClick({R.id.activity_cpu_cooler_result_iv_back})
    public void onClick(View v) {
        // Only the back icon is bound to this method; any other id falls through to default and is
        // ignored.
        switch (v.getId()) {
            case R.id.activity_cpu_cooler_result_iv_back:
                finish();
                break;
            default:
                break;
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        //释放倒计时器资源
        timer.cancel();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
