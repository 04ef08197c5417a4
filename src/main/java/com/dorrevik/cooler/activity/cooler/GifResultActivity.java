/*
 * Shows a result screen whose title and description arrive as intent extras, counts down 60
 * seconds on screen and then closes itself, and loads a feed ad into a frame only when the
 * application allows it. startActivity stores the "title" and "des" extras, initView reads them
 * into fields, and initData relies on that having happened before it fills the text views.
 * initView also starts the timer and records the current time as the last cooler time. Leaving by
 * the back icon or the system back posts a "SHOW_NEW_REGITER_RED" event with "3" on RxBus.
 * onDestroy unregisters from RxBus and cancels the timer.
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
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.config.manager.AdFeedManager;
import com.dorrevik.cooler.utils.DisplayUtil;
import com.dorrevik.cooler.utils.FStatusBarUtil;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * 动图结果页
 */
public class GifResultActivity extends AbsTemplateActivity {
    private static final String TAG = "GifResultActivity";
    private final boolean mPreloadVideo = false;
    private static final int AD_COUNT = 1;
    private AdFeedManager mAdFeedManager;

    private static final int MSG_INIT_AD = 0;
    private static final int MSG_VIDEO_START = 1;
    @BindView(R.id.activity_gif_result_tv_time)
    TextView tvTime;
    private CountDownTimer timer = null;
    @BindView(R.id.activity_gif_result_tv_title)
    TextView tvTitle;
    @BindView(R.id.activity_gif_result_tv_des)
    TextView tvDes;
    @BindView(R.id.activity_gif_result_fl_ad)
    FrameLayout flAd;
    private String title;
    private String des;

    /**
     * The extra keys must match the ones initView reads back, "title" and "des".
     */
    public static void startActivity(Context context, String title, String des) {
        Intent intent = new Intent(context, GifResultActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("des", des);
        context.startActivity(intent);
    }

    private CommonTitleBarHelp mCommonTitleBarHelp;

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_gif_result;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        tvTitle.setText(title);
        tvDes.setText(des);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the extras into fields here; initData later copies these fields into the text
        // views.
        title = getIntent().getStringExtra("title");
        des = getIntent().getStringExtra("des");
        FStatusBarUtil.setTransparentForImageView(this, null);
        // Runs for 60000 ms and ticks every 1000 ms. Integer division truncates the remaining
        // time, so 4500 ms left shows as "4".
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Both timer callbacks check for null because unbinding sets the view fields to
                // null, and a tick can still arrive after that.
                if (tvTime != null) {
                    tvTime.setText(String.valueOf(millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (tvTime != null) {
                    tvTime.setText(String.valueOf(0));
                }
                // The screen closes on its own when the countdown ends, even without user input.
                finish();
            }

        }.start();
        // The ad frame stays GONE by default, so it takes no layout space unless isCanGame allows
        // ads.
        flAd.setVisibility(View.GONE);
        if (MyApplication.getInstance().isCanGame()) {
            flAd.setVisibility(View.VISIBLE);
            initCSJAD();
        }
        UserDataCacheManager.getInstance().setLastCoolerTime(System.currentTimeMillis());

    }

    private void initCSJAD() {
        // Converts the screen width from pixels to dp and subtracts 24. For example, a 1080 px
        // screen at density 3 gives 360 dp, so the ad width is 336.
        int adWidth = (int) DensityUtil.px2dp(DisplayUtil.getScreenWidth(mContext))-24;
        mAdFeedManager = new AdFeedManager((Activity) mContext, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
            }
        }, new MediationExpressRenderListener() {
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
        });
        // Requests a 2:1 ad, with height = width * 300 / 600 in integer math. For example, a width
        // of 336 gives a height of 168.
        mAdFeedManager.loadAd("103543310", flAd, adWidth,adWidth * 300 / 600);
    }

    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    protected void initTitleBar() {
        // Only a CommonTitleBarHelp can hide the bar; with any other helper the title bar stays as
        // the base class set it.
        if (mAbsTitleBarHelp instanceof CommonTitleBarHelp) {
            mCommonTitleBarHelp = (CommonTitleBarHelp) mAbsTitleBarHelp;
        }

        if (mCommonTitleBarHelp != null) {
            mCommonTitleBarHelp.hiddenTitleBar();
        }
    }

    @Override
    public TitleBarOptions getTitleBarOptions() {
        return null;
    }


    @OnClick({R.id.activity_gif_result_iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_gif_result_iv_back:
                // Posts the event before finish so that listeners hear of it while this screen is
                // closing.
                RxBus.get().post("SHOW_NEW_REGITER_RED", "3");
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        RxBus.get().post("SHOW_NEW_REGITER_RED", "3");
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops later ticks and prevents onFinish from calling finish on a
        // destroyed activity.
        RxBus.get().unregister(this);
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
