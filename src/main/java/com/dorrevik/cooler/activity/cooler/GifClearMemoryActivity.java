/*
 * Shows a clear-memory animation and then moves on to GifResultActivity. initData fetches channel
 * info through EnpcryptionRetrofitWrapper. On success the info is kept in channelInfo and stored
 * on MyApplication, and on either success or error doGif runs, so the animation starts whether or
 * not the fetch worked. doGif hands a Fresco controller to ivClear and at once calls toResult.
 * toResult schedules a 2000 ms timer that opens the result screen with fixed texts and finishes
 * this activity, and the timer's Disposable joins the base activity's mSubscriptions.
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
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 清理内存动画页
 */
public class GifClearMemoryActivity extends AbsTemplateActivity {
    /**
     * Filled by GifClearMemoryActivity_ViewBinding from the layout; doGif gives it the animation
     * controller.
     */
    @BindView(R.id.activity_clear_memory_gif_iv_clear)
    SimpleDraweeView ivClear;

    private CountDownLatch countDownLatchCSJF = null;
    private boolean isLoadCSJF = false;
    private CommonTitleBarHelp mCommonTitleBarHelp;
    /**
     * Stays null until the channel fetch succeeds, and toResult tests it to pick its branch.
     */
    private ChannelInfo channelInfo;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, GifClearMemoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_clear_memory_gif;
    }

    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    protected void initData() {
        // Only starts the channel fetch; the animation and the move to the result screen wait for
        // that fetch to settle.
        getChannelNumber();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);
    }

    /**
     * The subscription goes into mSubscriptions with the base activity's other subscriptions. Both
     * consumers end in doGif, so a failed fetch only leaves channelInfo null and MyApplication
     * unchanged.
     */
    private void getChannelNumber() {
        mSubscriptions.add(EnpcryptionRetrofitWrapper.getInstance().getChannelNumber()
                .subscribe(new Consumer<ChannelInfo>() {
                    @Override
                    public void accept(ChannelInfo info) throws Exception {
                        channelInfo = info;
                        MyApplication.getInstance().setChannelInfo(channelInfo);
                        MyApplication.getInstance().setChannelNumber(channelInfo.channel);
                        doGif();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        doGif();
                    }
                }));
    }

    @Override
    protected void initTitleBar() {
        // The title bar is hidden only when the base helper is a CommonTitleBarHelp; any other
        // helper is left as it is.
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

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Rebuilt on each doGif call and held in this field afterwards.
     */
    private DraweeController draweeControllerClear;

    public void doGif() {
        draweeControllerClear = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)
                .setUri(Uri.parse("res://" + mContext.getPackageName() + "/" + R.mipmap.gif_clear_memory))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        super.onFinalImageSet(id, imageInfo, anim);
                        // anim is null for a still image, and then nothing is started. The cast
                        // below requires the drawable to be an AnimatedDrawable2.
                        if (anim != null) {
                            if (!anim.isRunning()) {
                                anim.start();
                                ((AnimatedDrawable2) anim).setAnimationListener(new AnimationListener() {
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
                                        // Stopping on the first repeat means the animation plays
                                        // at most one loop.
                                        anim.stop();
                                    }

                                    @Override
                                    public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
                                        Log.i("onAnimation", "onAnimationFrame" + frameNumber);
                                        // Playback stops once Fresco reports frame index 9, so no
                                        // frames past index 9 are shown even if the image has
                                        // more.
                                        if (frameNumber >= 9) {
                                            anim.stop();
                                        }
                                    }
                                });
                            }
                        }
                    }
                })
                .build();
        ivClear.setController(draweeControllerClear);

        // toResult runs right after the controller is set, not when the animation ends, so the 2 s
        // wait starts while the image may still be loading.
        toResult(false);
    }

    /**
     * The only call shown passes false. The first branch is taken when channel info is known and
     * MyApplication allows games. Either branch waits 2000 ms, then opens GifResultActivity with
     * the same title and text and finishes.
     */
    private void toResult(boolean isOneMoreTime) {
        if (channelInfo != null && MyApplication.getInstance().isCanGame() && !isOneMoreTime) {
            // Observable.timer emits once on RxJava's computation scheduler; observeOn moves
            // onNext to the main thread, where starting an activity and finishing have to run.
            Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Kept in mSubscriptions so the pending timer can be disposed with the
                    // activity's other subscriptions.
                    mSubscriptions.add(d);
                }

                @Override
                public void onNext(Long aLong) {
                    GifResultActivity.startActivity(mContext, "清理", "后达到最佳清理效果");
                    // Finishing takes this screen off the back stack, so going back from the
                    // result screen does not return to the animation.
                    finish();
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registered the same way as in the first branch.
                    mSubscriptions.add(d);
                }

                @Override
                public void onNext(Long aLong) {
                    GifResultActivity.startActivity(mContext, "清理", "后达到最佳清理效果");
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
        super.onDestroy();
    }
}
