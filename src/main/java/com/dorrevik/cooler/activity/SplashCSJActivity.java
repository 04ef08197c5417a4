/*
 * The launch screen. After the terms check, start() runs the service and channel steps, and both
 * the reply and the failure of the channel request lead to showSplashOrStep. That method asks for
 * a splash ad only when isCanGame allows it. A failed load or render, or an ad that is not
 * allowed, falls back to the timed progress bar, and closing a shown ad opens the main tabs at
 * once. onDestroy removes pending steps and releases the ad manager.
 */
package com.dorrevik.cooler.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.config.manager.AdSplashManager;
import com.dorrevik.cooler.data.entity.ChannelInfo;
import com.dorrevik.cooler.net.EnpcryptionRetrofitWrapper;
import com.dorrevik.cooler.service.BatteryService;
import com.dorrevik.cooler.utils.FStatusBarUtil;
import com.dorrevik.cooler.widget.dialog.TipsPermissionDialogView;
import com.dorrevik.cooler.widget.pb.ZzHorizontalProgressBar;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

/**
 * 启动页: the launcher, also opened by the temperature notification (extra "what"). Until the user
 * has agreed to the terms it asks for that first. It marks the first run done, starts the
 * temperature service, refreshes the channel info that decides whether a splash ad is asked for,
 * then opens the main tabs on the cooler tab.
 */
public class SplashCSJActivity extends AbsTemplateActivity {

    /**
     * The progress bar fills in this many steps, one every STEP_MS, before the main tabs open.
     */
    private static final int STEPS = 10;
    /**
     * With STEPS at 10, the bar runs about 1 s before the main tabs open.
     */
    private static final long STEP_MS = 100;

    @BindView(R.id.splash_container_csj)
    FrameLayout mSplashContainer;
    @BindView(R.id.splash_container_tx)
    FrameLayout mSplashContainerTx;
    @BindView(R.id.activity_csj_splash_pb_step)
    ZzHorizontalProgressBar pbStep;
    @BindView(R.id.activity_csj_splash_tvFuli)
    TextView tvFuli;
    @BindView(R.id.activity_csj_splash_tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_csj_splash_tvDes)
    TextView tvDes;
    @BindView(R.id.activity_csj_splash_ivLogo)
    ImageView ivlogo;

    /**
     * Main-looper handler, so each delayed step updates the progress bar on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Only set when an ad is asked for, so it stays null on the progress-bar path.
     */
    private AdSplashManager mAdSplashManager;
    /**
     * Counts nextStep calls, from 0 up to STEPS.
     */
    private int step;

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_csj_splash;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);
        // The splash screen has no title bar.
        mAbsTitleBarHelp.hiddenTitleBar();
    }

    /**
     * On the first run the terms are asked before anything else: agreeing goes on, refusing
     * closes the app.
     */
    @Override
    protected void initData() {
        // A stored agreement skips the dialog.
        if (UserDataCacheManager.getInstance().isLookPrivate()) {
            start();
            return;
        }
        TipsPermissionDialogView tipsView = new TipsPermissionDialogView(this);
        tipsView.setOnClickSubmitListener(new TipsPermissionDialogView.SubmitListener() {
            @Override
            public void onClickSubmit() {
                // Agreement is saved before start(), so the next launch goes straight on.
                UserDataCacheManager.getInstance().setLookPrivate();
                start();
            }

            @Override
            public void onClickCancel() {
                finish();
            }
        });
        new XPopup.Builder(this).asCustom(tipsView).show();
    }

    private void start() {
        UserDataCacheManager.getInstance().setFirst();
        Intent service = new Intent(this, BatteryService.class);
        // startForegroundService exists only from API 26, so older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }
        // The channel decides whether ads are shown; without an answer the cached one stands.
        mSubscriptions.add(EnpcryptionRetrofitWrapper.getInstance().getChannelNumber()
                .subscribe(new Consumer<ChannelInfo>() {
                    @Override
                    public void accept(ChannelInfo channelInfo) throws Exception {
                        MyApplication.getInstance().setChannelNumber(channelInfo.channel);
                        // setChannelInfo also persists the info, so a later failed request still
                        // has this cached copy to read.
                        MyApplication.getInstance().setChannelInfo(channelInfo);
                        showSplashOrStep();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure, isCanGame falls back to the cached channel info, or false
                        // when there is none.
                        showSplashOrStep();
                    }
                }));
    }

    private void showSplashOrStep() {
        // Without permission, or with no channel info at all, the progress bar runs and no ad is
        // asked for.
        if (!MyApplication.getInstance().isCanGame()) {
            nextStep();
            return;
        }
        mAdSplashManager = new AdSplashManager(this, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // A failed load falls back to the progress bar, so launch does not stop here.
                nextStep();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // The ad is placed into the container only after it has rendered.
                ad.showSplashView(mSplashContainer);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                nextStep();
            }
        }, new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                // Closing the ad skips the progress bar and opens the tabs directly.
                goMain();
            }
        });
        mAdSplashManager.loadSplashAd("YOUR_SPLASH_CODE_ID");
    }

    /**
     * Fills the progress bar step by step, then opens the main tabs.
     */
    private void nextStep() {
        // The progress runs 0, 10, …, 100 percent as step goes from 0 to 10.
        pbStep.setProgress(step * 100 / STEPS);
        // Post-increment compares the old value. Calls with step 0 to 9 schedule another step, and
        // the eleventh call, with step 10, shows 100 and opens the tabs.
        if (step++ >= STEPS) {
            goMain();
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nextStep();
            }
        }, STEP_MS);
    }

    private void goMain() {
        // Tab 0 is the cooler tab, as the class comment says.
        MainTabActivity.startAct(this, 0);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pending steps are removed first, so a queued nextStep cannot open the main tabs after
        // this screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mAdSplashManager != null) {
            mAdSplashManager.destroy();
        }
        super.onDestroy();
    }
}
