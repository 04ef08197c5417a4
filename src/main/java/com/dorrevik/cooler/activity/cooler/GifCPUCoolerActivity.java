/*
 * Shows a full-screen CPU cooling screen that plays two animated images and then opens the cooler
 * result screen. initData requests channel info. Whether that request succeeds or fails,
 * cleanMemory builds both animation controllers and calls toResult(false), which schedules the
 * jump. A successful request also stores the channel info in a field and in the application
 * singleton, and toResult reads that field. With channel info present and isCanGame true, the
 * result opens after two chained 3000 ms timers (6000 ms); otherwise it opens after one (3000 ms).
 * The request and the timer disposables all go into mSubscriptions.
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
 * CPU降温（GIF动画）
 */
public class GifCPUCoolerActivity extends AbsTemplateActivity {

    /**
     * Set by initTitleBar only when the base class's title bar helper is a CommonTitleBarHelp;
     * otherwise it stays null and the title bar is left as is.
     */
    private CommonTitleBarHelp mCommonTitleBarHelp;
    protected final String TAG = getClass().getSimpleName();

    /**
     * Filled by GifCPUCoolerActivity_ViewBinding; shows the cleaning animation built in
     * cleanMemory.
     */
    @BindView(R.id.activity_cpu_cooler_gif_iv_clearAnim)
    SimpleDraweeView ivClearAnim;

    /**
     * Also filled by the view binding; shows the snow animation built in cleanMemory.
     */
    @BindView(R.id.activity_cpu_cooler_gif_iv_xueHua)
    SimpleDraweeView ivClearAnimXueHua;

    /**
     * Both controllers are rebuilt and replaced each time cleanMemory runs.
     */
    private DraweeController draweeControllerClear;
    private DraweeController draweeControllerXiaXue;

    private CountDownLatch countDownLatchCSJF = null;
    private boolean isLoadCSJF = false;

    /**
     * Null until the channel request succeeds, so toResult uses it to tell a successful request
     * from a failed or pending one.
     */
    private ChannelInfo channelInfo;


    /**
     * Starts this screen with a plain intent; no extras are read anywhere in the class.
     */
    public static void startAct(Context context) {
        context.startActivity(new Intent(context, GifCPUCoolerActivity.class));
    }

    @Override
    protected void initData() {
        // Everything visible on this screen waits on this request, because the animations and the
        // result timer start only from its callbacks.
        getChannelNumber();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);
    }

    private void getChannelNumber() {
        // The returned disposable is kept in mSubscriptions, the same container the result timers
        // use.
        mSubscriptions.add(EnpcryptionRetrofitWrapper.getInstance().getChannelNumber()
                .subscribe(new Consumer<ChannelInfo>() {
                    @Override
                    public void accept(ChannelInfo channelInfo) throws Exception {
                        // Must be assigned before cleanMemory runs, since cleanMemory calls
                        // toResult, which checks this field.
                        GifCPUCoolerActivity.this.channelInfo = channelInfo;
                        MyApplication.getInstance().setChannelInfo(channelInfo);
                        MyApplication.getInstance().setChannelNumber(channelInfo.channel);
                        cleanMemory();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure the animations still play, but channelInfo stays null, so
                        // toResult takes the single 3000 ms path.
                        cleanMemory();
                    }
                }));
    }


    @Override
    protected AbsBasePresenter createPresenter() {
        // No presenter or MVP view is used; the whole flow runs inside this activity.
        return null;
    }

    @Override
    protected IView getIView() {
        return null;
    }


    @Override
    protected void initTitleBar() {
        // The helper is cast only when it really is a CommonTitleBarHelp, so another helper type
        // leaves the title bar visible rather than throwing.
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
     * Emits one empty string, subscribed on the io scheduler and delivered on the main thread,
     * where it opens the result screen and finishes; it does the same as toResult's final step but
     * with no delay.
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

                GifCoolerResultActivity.startActivity(mContext, "降温", "深度降温可达最佳降温效果");
                // Finishing here means going back from the result screen does not return to this
                // animation.
                finish();
            }
        });
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_cpu_cooler_gif;
    }


    @OnClick({})
    public void onClick(View view) {
        view.getId();

    }

    /**
     * 播放降温动画，随后跳转到结果页。
     */
    public void cleanMemory() {
        draweeControllerClear = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)
                .setUri(Uri.parse("res://" + mContext.getPackageName() + "/" + R.mipmap.gif_cooler_clean))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        // animatable is null when the decoded image is not animated, and the
                        // running check keeps a repeated final-image callback from restarting it.
                        if (animatable != null && !animatable.isRunning()) {
                            animatable.start();
                            // The cast relies on Fresco's animation backend delivering an
                            // AnimatedDrawable2; the listener is attached right after start.
                            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) animatable;

                            animatedDrawable2.setAnimationListener(new AnimationListener() {
                                @Override
                                public void onAnimationReset(AnimatedDrawable2 drawable) {
                                    Log.i("onAnimationRepeat", "onAnimationReset");
                                }

                                @Override
                                public void onAnimationRepeat(AnimatedDrawable2 drawable) {
                                    // Stopping on the first repeat makes the cleaning animation
                                    // play through only once.
                                    animatable.stop();
                                }

                                @Override
                                public void onAnimationStart(AnimatedDrawable2 drawable) {

                                }

                                @Override
                                public void onAnimationStop(AnimatedDrawable2 drawable) {

                                }

                                @Override
                                public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
                                    Log.i("onAnimation", "onAnimationFrame" + frameNumber);
                                }
                            });
                        }
                    }
                })
                .build();
        // Attaching the controller to the view is what starts the image load.
        ivClearAnim.setController(draweeControllerClear);

        // Same setup as the cleaning animation: it starts manually once the final image is set and
        // stops on its first repeat.
        draweeControllerXiaXue = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)
                .setUri(Uri.parse("res://" + mContext.getPackageName() + "/" + R.mipmap.gif_cooler_snow))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        if (animatable != null && !animatable.isRunning()) {
                            animatable.start();
                            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) animatable;

                            animatedDrawable2.setAnimationListener(new AnimationListener() {
                                @Override
                                public void onAnimationReset(AnimatedDrawable2 drawable) {
                                    Log.i("onAnimationRepeat", "onAnimationReset");
                                }

                                @Override
                                public void onAnimationRepeat(AnimatedDrawable2 drawable) {
                                    animatable.stop();
                                }

                                @Override
                                public void onAnimationStart(AnimatedDrawable2 drawable) {

                                }

                                @Override
                                public void onAnimationStop(AnimatedDrawable2 drawable) {

                                }

                                @Override
                                public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
                                }
                            });
                        }
                    }
                })
                .build();
        ivClearAnimXueHua.setController(draweeControllerXiaXue);

        // The timer starts right away and does not wait for either animation to load or finish, so
        // the result screen opens after the fixed delay regardless.
        toResult(false);

    }

    /**
     * Schedules the jump to the result screen. Example: with channel info present, isCanGame true
     * and isOneMoreTime false, it waits 3000 ms and then calls itself with true; that call takes
     * the else branch and waits another 3000 ms, 6000 ms in all. Any other case waits 3000 ms
     * once.
     */
    private void toResult(boolean isOneMoreTime) {
        if (channelInfo != null && MyApplication.getInstance().isCanGame() && !isOneMoreTime) {
            Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {

                @Override
                public void onSubscribe(Disposable d) {
                    // Registering the disposable in mSubscriptions lets the pending timer be
                    // disposed together with the activity's other subscriptions.
                    GifCPUCoolerActivity.this.mSubscriptions.add(d);
                }

                @Override
                public void onNext(Long aLong) {
                    // Passing true forces the else branch on this second pass, so the chain ends
                    // after one more timer.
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
            Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {

                @Override
                public void onSubscribe(Disposable d) {
                    GifCPUCoolerActivity.this.mSubscriptions.add(d);
                }

                @Override
                public void onNext(Long aLong) {
                    // Opens the cooler result screen with its title and subtitle text, then
                    // finishes this activity.
                    GifCoolerResultActivity.startActivity(mContext, "降温", "深度降温可达最佳降温效果");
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
        // Only delegates to the base class; no extra cleanup happens here.
        super.onDestroy();
    }

}
