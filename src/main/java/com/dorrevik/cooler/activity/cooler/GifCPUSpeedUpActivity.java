/*
 * Shows a full-screen CPU speed-up screen that plays one animated image and then opens the
 * speed-up result screen. initData requests channel info. On success the info is stored in a field
 * and in the application singleton. On success or failure, doGif builds the animation controller
 * and calls toResult(false). With channel info present and isCanGame true, the result opens after
 * two chained 1300 ms timers (2600 ms); otherwise it opens after one (1300 ms).
 */
package com.dorrevik.cooler.activity.cooler;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.data.entity.ChannelInfo;
import com.dorrevik.cooler.net.EnpcryptionRetrofitWrapper;
import com.dorrevik.cooler.utils.FStatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * CPU加速（GIF动画）
 */
public class GifCPUSpeedUpActivity extends AbsTemplateActivity {

    /**
     * Set only when the base class's helper is a CommonTitleBarHelp; initTitleBar then hides the
     * title bar.
     */
    private CommonTitleBarHelp mCommonTitleBarHelp;
    protected final String TAG = getClass().getSimpleName();

    /**
     * Filled by GifCPUSpeedUpActivity_ViewBinding; shows the speed-up animation built in doGif.
     */
    @BindView(R.id.activity_cpu_speed_up_gif_iv_speedup)
    SimpleDraweeView ivSpeedUp;

    /**
     * Replaced each time doGif runs.
     */
    private DraweeController draweeControllerSpeedUp;

    private final CountDownLatch countDownLatchCSJF = null;
    private final boolean isLoadCSJF = false;

    /**
     * Null until the channel request succeeds; toResult reads it to choose between the single and
     * the chained delay.
     */
    private ChannelInfo channelInfo;


    public static void startAct(Context context) {
        context.startActivity(new Intent(context, GifCPUSpeedUpActivity.class));
    }

    @Override
    protected void initData() {
        // The animation and the result timer start only from this request's callbacks.
        getChannelNumber();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);
    }

    private void getChannelNumber() {
        mSubscriptions.add(EnpcryptionRetrofitWrapper.getInstance().getChannelNumber()
                .subscribe(new Consumer<ChannelInfo>() {
                    @Override
                    public void accept(ChannelInfo channelInfo) throws Exception {
                        // Assigned before doGif, because doGif calls toResult, which checks this
                        // field.
                        GifCPUSpeedUpActivity.this.channelInfo = channelInfo;
                        MyApplication.getInstance().setChannelInfo(channelInfo);
                        MyApplication.getInstance().setChannelNumber(channelInfo.channel);
                        doGif();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure the animation still plays and channelInfo stays null, so the
                        // result opens after 1300 ms.
                        doGif();
                    }
                }));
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
    protected void initTitleBar() {
        // Casting only after the instanceof check avoids a ClassCastException for other helper
        // types.
        if (mAbsTitleBarHelp instanceof CommonTitleBarHelp) {
            mCommonTitleBarHelp = (CommonTitleBarHelp) mAbsTitleBarHelp;
        }
        if (mCommonTitleBarHelp != null) {
            mCommonTitleBarHelp.hiddenTitleBar();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Emits one empty string on the io scheduler and delivers it on the main thread, then opens
     * the speed-up result screen and finishes, like toResult's last step without the delay.
     */
    private void callback() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                e.onNext("");
                e.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())//切回主线程做更新UI操作
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

                GifResultActivity.startActivity(mContext, "加速", "后达到最佳加速效果");
                finish();
            }
        });
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_cpu_speed_up_gif;
    }


    @OnClick({})
    public void onClick(View view) {
        view.getId();

    }

    /**
     * 播放加速动画，随后跳转到结果页。
     */
    public void doGif() {
        draweeControllerSpeedUp = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)
                .setUri(Uri.parse("res://" + mContext.getPackageName() + "/" + R.mipmap.gif_speed_up))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        // Skips static images, which give a null animatable, and avoids restarting
                        // an animation that is already running.
                        if (animatable != null && !animatable.isRunning()) {
                            animatable.start();
                            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) animatable;

                            animatedDrawable2.setAnimationListener(new AnimationListener() {
                                @Override
                                public void onAnimationStart(AnimatedDrawable2 drawable) {
                                    Log.i("onAnimation", "onAnimationStart");
                                }

                                @Override
                                public void onAnimationStop(AnimatedDrawable2 drawable) {
                                    Log.i("onAnimation", "onAnimationStop");
                                }

                                @Override
                                public void onAnimationReset(AnimatedDrawable2 drawable) {
                                    Log.i("onAnimation", "onAnimationReset");
                                }

                                @Override
                                public void onAnimationRepeat(AnimatedDrawable2 drawable) {
                                    Log.i("onAnimation", "onAnimationRepeat");
                                    // Stopping at the first repeat limits playback to a single
                                    // pass.
                                    animatable.stop();
                                }

                                @Override
                                public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
                                    Log.i("onAnimation", "onAnimationFrame" + frameNumber);
                                    // Playback also stops as soon as frame 42 or any later frame
                                    // is reported, which can end it before the first repeat.
                                    if (frameNumber >= 42) {
                                        animatable.stop();
                                    }
                                }
                            });
                        }
                    }
                })
                .build();
        // Setting the controller starts the image load.
        ivSpeedUp.setController(draweeControllerSpeedUp);

        // The timer runs from now, not from the end of the animation, so the result screen opens
        // after the fixed delay whether or not the animation has finished.
        toResult(false);

    }

    /**
     * Example: with channel info present, isCanGame true and isOneMoreTime false, it waits 1300 ms
     * and calls itself with true; that call takes the else branch and waits 1300 ms more before
     * opening the result, 2600 ms in all. Any other case waits 1300 ms once.
     */
    private void toResult(boolean isOneMoreTime) {
        if (channelInfo != null && MyApplication.getInstance().isCanGame() && !isOneMoreTime) {
            Observable.timer(1300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {

                @Override
                public void onSubscribe(Disposable d) {
                    // Keeps the timer's disposable with the activity's other subscriptions.
                    GifCPUSpeedUpActivity.this.mSubscriptions.add(d);
                }

                @Override
                public void onNext(Long aLong) {
                    // Passing true forces the else branch, so the chain has exactly two timers.
                    toResult(true);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            Observable.timer(1300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {

                @Override
                public void onSubscribe(Disposable d) {
                    GifCPUSpeedUpActivity.this.mSubscriptions.add(d);
                }

                @Override
                public void onNext(Long aLong) {
                    // Opens the speed-up result screen with its title and subtitle text; finishing
                    // keeps back navigation from returning here.
                    GifResultActivity.startActivity(mContext, "加速", "后达到最佳加速效果");
                    finish();
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the base class.
        super.onDestroy();
    }

}
