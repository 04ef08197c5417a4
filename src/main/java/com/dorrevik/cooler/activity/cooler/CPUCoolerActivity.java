/*
 * Runs a CPU cooling screen that lists processes through MemoryCleanPresenter, shows a CPU
 * temperature and then plays a cleaning animation before moving to the result screen. The view
 * callbacks below receive the presenter's list adapter and scan events. A temperature sensor
 * listener and a battery receiver keep the latest readings in fields, and onScanCompleted uses
 * them when the thermal reading is missing. The cooler button starts two Fresco animations and the
 * presenter's clean. After three seconds it opens CPUCoolerResultActivity and finishes. onDestroy
 * detaches the presenter and releases the player, the sensor listener and the receiver that
 * initData set up.
 */
package com.dorrevik.cooler.activity.cooler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.drawable.Animatable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.imageloader.CommonImageLoader;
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
import com.dorrevik.cooler.adapter.ProcessListAdapter;
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.data.entity.ChannelInfo;
import com.dorrevik.cooler.mvp.presenter.MemoryCleanPresenter;
import com.dorrevik.cooler.mvp.views.MemoryCleanView;
import com.dorrevik.cooler.net.EnpcryptionRetrofitWrapper;
import com.dorrevik.cooler.net.req.CommonRequest;
import com.dorrevik.cooler.net.req.IdiomRequest;
import com.dorrevik.cooler.net.resp.RedPacketResp;
import com.dorrevik.cooler.net.resp.TodayVideoRedMaxNumberGradeResp;
import com.dorrevik.cooler.net.resp.UserInfoResp;
import com.dorrevik.cooler.net.resp.WithdrawalFirstGradeResp;
import com.dorrevik.cooler.utils.CpuBatteryUtils;
import com.dorrevik.cooler.utils.FStatusBarUtil;
import com.dorrevik.cooler.widget.dialog.BXMCoolerDialogView;
import com.dorrevik.cooler.widget.dialog.CoolerSelectDialog;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.tsz.afinal.FinalDb;

public class CPUCoolerActivity extends AbsTemplateActivity implements MemoryCleanView {
    public static final int BASE_ID = Menu.NONE;
    public static final int GROUP_ID = 100;
    protected final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.act_cpu_cooler_ll_top)
    LinearLayout llTopConTainer;
    @BindView(R.id.act_cpu_cooler_cb_allSelect)
    CheckBox cbAllSelect;
    @BindView(R.id.act_cpu_cooler_tv_rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.act_cpu_cooler_tv_battery)
    TextView tvBattery;
    @BindView(R.id.act_cpu_cooler_tv_batteryStatus)
    TextView tvCpuStatus;

    @BindView(R.id.activity_cpu_cooler_iv_clearAnim)
    SimpleDraweeView ivClearAnim;
    @BindView(R.id.activity_cpu_cooler_iv_xueHua)
    SimpleDraweeView ivClearAnimXueHua;
    @BindView(R.id.activity_cpu_cooler_ff_clearAnim)
    FrameLayout llClearAnim;
    /**
     * Built fresh in cleanMemory for the clear and snow animations; the overlay check there means
     * each is built at most once per screen.
     */
    private DraweeController draweeControllerClear;
    private DraweeController draweeControllerXiaXue;
    /**
     * Formats the shown temperature with one decimal place, so a battery fallback of 42.0 is shown
     * as "42.0".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.0");
    private MenuItem mMenuItem;

    private CommonTitleBarHelp mCommonTitleBarHelp;
    /**
     * Created lazily in initAddBaoMedia; onDestroy stops it, releases it and sets it back to null.
     */
    private MediaPlayer addBaoMediaPlayer;
    private BXMCoolerDialogView bxmCoolerDialogView;
    private MemoryCleanPresenter mMemoryCleanPresenter;

    private CountDownLatch countDownLatchCSJ = null;
    private CountDownLatch countDownLatchTX = null;
    private final CountDownLatch countDownLatchKS = null;
    private boolean isLoadCSJ = false;
    private boolean isLoadTX = false;
    private final boolean isLoadKS = false;
    private CountDownLatch countDownLatchCSJF = null;
    private boolean isLoadCSJF = false;
    /**
     * Always 0; getUserAndVideoInfo sends it as the request's checkpoint.
     */
    private final int checkPoint = 0;
    private boolean isCanReword = false;
    /**
     * Filled from the daily count response inside the zip in getUserAndVideoInfo.
     */
    private int todayVideoRedMaxNumber = 0;
    private RedPacketResp redPacketResp;
    private WithdrawalFirstGradeResp withdrawalFirstGradeResp;
    private View adView;

    @Override
    protected void initData() {
        // getDefaultSensor returns null on devices without an ambient temperature sensor; in that
        // case lastSensorTemp keeps its 0 and the fallback chain in onScanCompleted moves past it.
        sm = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        Sensor senstemp = sm.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
        try {
            sm.registerListener(mTempSensorListener, senstemp, SensorManager.SENSOR_DELAY_NORMAL);
            // Set whenever registerListener does not throw; onDestroy unregisters the listener
            // only when this flag is true.
            isRegisterSensor = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Because battery-changed is delivered as a sticky broadcast, the receiver gets the
        // current battery temperature right after registering, so a fallback value exists before
        // any battery change happens.
        mContext.registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        getChannelNumber();
        initAddBaoMedia();
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_cpu_cooler;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);
        // The presenter is attached to this activity before initViews is called and is detached
        // again in onDestroy.
        mMemoryCleanPresenter = new MemoryCleanPresenter(mContext, FinalDb.create(mContext));
        mMemoryCleanPresenter.attachView(this);
        mMemoryCleanPresenter.initViews();

        // The same resource serves as image, placeholder and error image, so the scan picture
        // looks the same whatever the loader reports.
        CommonImageLoader.getInstance().load(R.mipmap.cpu_scan)
                .error(R.mipmap.cpu_scan)
                .placeholder(R.mipmap.cpu_scan)
                .into(ivScan);
        cbAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Forwards the all-select state to the presenter, which applies it to the process
                // list.
                mMemoryCleanPresenter.doAllSelect(isChecked);
            }
        });
    }

    /**
     * Stores the fetched channel info both here and in the application. On error nothing is set,
     * so channelInfo stays null and cleanMemory takes the direct path to the result screen.
     */
    private void getChannelNumber() {
        mSubscriptions.add(EnpcryptionRetrofitWrapper.getInstance().getChannelNumber()
                .subscribe(new Consumer<ChannelInfo>() {
                    @Override
                    public void accept(ChannelInfo channelInfo) throws Exception {
                        CPUCoolerActivity.this.channelInfo = channelInfo;
                        MyApplication.getInstance().setChannelInfo(CPUCoolerActivity.this.channelInfo);
                        MyApplication.getInstance().setChannelNumber(channelInfo.channel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * Plays the bundled asset once as soon as it is prepared. The null check keeps a second call
     * from creating another player, and a failure is only printed, leaving the player unplayed.
     */
    private void initAddBaoMedia() {
        try {
            if (addBaoMediaPlayer == null) {
                addBaoMediaPlayer = new MediaPlayer();
                //设置音频流的类型
                addBaoMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                AssetFileDescriptor fileDescriptor = mContext.getAssets().openFd("bao_add.mp3");
                // The offset and length limit playback to this asset's region inside the APK file
                // that the descriptor points into.
                addBaoMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                        fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                addBaoMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                addBaoMediaPlayer.prepareAsync(); // prepare async to not block main thread
                fileDescriptor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, CPUCoolerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        // The template base gets no presenter; MemoryCleanPresenter is created and attached by
        // hand in initView instead.
        return null;
    }

    @Override
    protected IView getIView() {
        return null;
    }

    /**
     * zip waits until all four requests have emitted and fails as a whole if any one fails. The
     * combiner stores the withdrawal grade, the daily number and the channel info as side effects
     * and passes only the user info on to resetData.
     */
    private void getUserAndVideoInfo() {
        IdiomRequest idiomRequest = new IdiomRequest();
        idiomRequest.checkpoint = checkPoint;
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.empty = "";
        mSubscriptions.add(Observable.zip(EnpcryptionRetrofitWrapper.getInstance().getUserInfoN(idiomRequest),
                        EnpcryptionRetrofitWrapper.getInstance().getWithdrawFirstGrade(commonRequest),
                        EnpcryptionRetrofitWrapper.getInstance().getTodayVideoRedMaxNumber(commonRequest),
                        EnpcryptionRetrofitWrapper.getInstance().getChannelNumber(),
                        new Function4<UserInfoResp, WithdrawalFirstGradeResp, TodayVideoRedMaxNumberGradeResp, ChannelInfo, UserInfoResp>() {
                            @Override
                            public UserInfoResp apply(UserInfoResp userInfoResp, WithdrawalFirstGradeResp withdrawalFirstGradeResp, TodayVideoRedMaxNumberGradeResp todayVideoRedMaxNumberGradeResp, ChannelInfo channelInfo) throws Exception {
                                CPUCoolerActivity.this.withdrawalFirstGradeResp = withdrawalFirstGradeResp;
                                CPUCoolerActivity.this.todayVideoRedMaxNumber = todayVideoRedMaxNumberGradeResp.number;
                                CPUCoolerActivity.this.channelInfo = channelInfo;
                                MyApplication.getInstance().setChannelInfo(CPUCoolerActivity.this.channelInfo);
                                return userInfoResp;
                            }
                        }
                ).subscribe(new Consumer<UserInfoResp>() {
                    @Override
                    public void accept(UserInfoResp userInfoResp) throws Exception {
                        resetData(userInfoResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }


    private void resetData(UserInfoResp userInfoResp) {
        // Only the info part of the response is cached through UserDataCacheManager.
        UserDataCacheManager.getInstance().saveUserInfo(userInfoResp.info);
    }


    @Override
    protected void initTitleBar() {
        // The layout supplies its own back and menu buttons, handled in onClick, so the template
        // title bar is hidden whenever the helper is a CommonTitleBarHelp.
        if (mAbsTitleBarHelp instanceof CommonTitleBarHelp) {
            mCommonTitleBarHelp = (CommonTitleBarHelp) mAbsTitleBarHelp;
        }
        if (mCommonTitleBarHelp != null) {
            mCommonTitleBarHelp.hiddenTitleBar();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the cooler dialog is showing; when the field is null, normal
        // back handling runs.
        if (bxmCoolerDialogView != null && bxmCoolerDialogView.isShow()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Emits a single empty item, then opens the result screen on the main thread and finishes this
     * one.
     */
    private void callback() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext("");
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        CPUCoolerResultActivity.startActivity(mContext);
                        finish();
                    }
                });
    }

    @OnClick({R.id.act_cpu_cooler_iv_back,
            R.id.act_cpu_cooler_iv_menu,
            R.id.act_cpu_cooler_tv_coolerBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_cpu_cooler_iv_back:
                finish();
                break;
            case R.id.act_cpu_cooler_iv_menu:
                doCoolerMenu();
                break;
            case R.id.act_cpu_cooler_tv_coolerBtn:
                cleanMemory();
                break;
        }
    }

    /**
     * Each dialog action is forwarded to the matching presenter call, and the dialog is shown
     * through XPopup.
     */
    private void doCoolerMenu() {
        CoolerSelectDialog selectDialog = new CoolerSelectDialog(mContext);
        selectDialog.setOnClickFinishListener(new CoolerSelectDialog.FinishListener() {

            @Override
            public void onClickSortApp() {
                mMemoryCleanPresenter.doSortApp();
            }

            @Override
            public void onClickSortMemory() {
                mMemoryCleanPresenter.doSortMemory();
            }

            @Override
            public void onClickSortSelect() {
                mMemoryCleanPresenter.doSortSelect();
            }

            @Override
            public void onClickRefresh() {
                // Refresh hides the menu and restores the blue header, undoing the colour
                // onScanCompleted may have set, before the presenter rescans.
                ivMenu.setVisibility(View.GONE);
                llTopConTainer.setBackgroundResource(R.color.color_4C8EFC);
                mMemoryCleanPresenter.doReFresh();
            }

            @Override
            public void onClickIgnore() {
                // The ignore settings screen is opened on top of this one without finishing it.
                mContext.startActivity(new Intent(mContext, IgnoreSettingActivity.class));
            }
        });

        new XPopup.Builder(getContext())
                .asCustom(selectDialog)
                .show();
    }

    /**
     * The refresh callbacks are no-ops because this screen has no swipe refresh; isRefreshing
     * always reports false.
     */
    @Override
    public void startRefresh() {
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public boolean isRefreshing() {
        return false;
    }

    @Override
    public void enableSwipeRefreshLayout(boolean enable) {
    }

    @Override
    public void initViews(ProcessListAdapter processListAdapter, Context context, ItemTouchHelper itemTouchHelper) {
        // Vertical list with fixed size, so adapter changes don't make RecyclerView re-measure its
        // own bounds. The presenter's ItemTouchHelper is attached here for swipe and drag on rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(processListAdapter);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onScanStarted(Context context) {
        // The scan overlay stays visible, and the menu hidden, until the delayed step in
        // onScanCompleted reverses both.
        ffScan.setVisibility(View.VISIBLE);
        ivMenu.setVisibility(View.GONE);
    }

    @Override
    public void onScanProgressUpdated(Context context, int current, int max, long memory, String appName) {
    }


    @Override
    public void onScanCompleted() {
        // The result is held back for two seconds. ffScan is checked again inside because the
        // bound view may have been cleared by the time the runnable runs.
        ffScan.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ffScan != null) {
                    ffScan.setVisibility(View.GONE);
                    ivMenu.setVisibility(View.VISIBLE);
                    // Fall back to the sensor, then the battery reading, when the thermal zone gives nothing usable
                    float temp = CpuBatteryUtils.getThermalInfo();
                    // Any value under 1.0 counts as no reading. Example: thermal 0, no sensor (0),
                    // battery extra 312 gives 31.2, shown as "31.2" with the normal text and the
                    // blue header.
                    if (temp < 1.0f) {
                        temp = lastSensorTemp;
                    }
                    if (temp < 1.0f) {
                        temp = lastBatteryReceiveTemp;
                    }
                    tvBattery.setText(decimalFormat.format(temp));
                    tvCpuStatus.setText((temp > 37) ? "CPU温度较高" : "CPU温度正常");
                    // The text and the colour use the shown value with its fallbacks: 36.97 keeps
                    // the blue header although it displays "37.0", and exactly 37.0 turns it red.
                    if (temp < 37) {
                        llTopConTainer.setBackgroundResource(R.color.color_4C8EFC);
                    } else {
                        llTopConTainer.setBackgroundResource(R.color.color_FF451D);
                    }
                }
            }
        }, 2000);
    }

    /**
     * 更新要清理的内存详细信息
     */
    @Override
    public RelativeLayout setDialogValues(String[] values) {
        // Returns the inflated detail layout for the presenter to show. With a null or empty
        // array, both texts keep their layout defaults; otherwise index 0 is the amount and index
        // 1 the unit.
        RelativeLayout contentLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_process_detail, null);
        if (values != null && values.length != 0) {
            TextView tvMemory = contentLayout.findViewById(R.id.memory);
            TextView tvUnit = contentLayout.findViewById(R.id.unit);
            tvMemory.setText(values[0]);
            tvUnit.setText(values[1]);
        }
        return contentLayout;
    }

    /**
     * Snackbar, badge and title updates from the presenter are not shown on this screen.
     */
    @Override
    public void showSnackBar(String message) {
    }

    @Override
    public void updateBadge(int size) {
    }

    @Override
    public void updateTitle(Context context, long totalMemory) {
    }


    public void cleanMemory() {
        // The overlay stays up until this screen finishes, so a second tap finds the clean running.
        if (llClearAnim.getVisibility() == View.VISIBLE) {
            return;
        }
        llClearAnim.setVisibility(View.VISIBLE);
        draweeControllerClear = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)
                .setUri(Uri.parse("res://" + mContext.getPackageName() + "/" + R.mipmap.gif_cooler_clean))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        // animatable is null for a non-animated image and may already be running
                        // if the image is set again; both cases leave it alone.
                        if (animatable == null || animatable.isRunning()) {
                            return;
                        }
                        animatable.start();
                        ((AnimatedDrawable2) animatable).setAnimationListener(new AnimationListener() {
                            @Override
                            public void onAnimationStart(AnimatedDrawable2 drawable) {

                            }

                            @Override
                            public void onAnimationStop(AnimatedDrawable2 drawable) {

                            }

                            @Override
                            public void onAnimationReset(AnimatedDrawable2 drawable) {
                                Log.i("onAnimationRepeat", "onAnimationReset");
                            }

                            @Override
                            public void onAnimationRepeat(AnimatedDrawable2 drawable) {
                                // Stopping on the first repeat makes the clear animation play
                                // exactly once.
                                animatable.stop();
                            }

                            @Override
                            public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {

                            }
                        });

                    }
                })
                .build();
        ivClearAnim.setController(draweeControllerClear);
        // Same pattern as the clear animation: manual start after the image is set, stopped on its
        // first repeat.
        draweeControllerXiaXue = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)
                .setUri(Uri.parse("res://" + mContext.getPackageName() + "/" + R.mipmap.gif_cooler_snow))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        if (animatable == null || animatable.isRunning()) {
                            return;
                        }
                        animatable.start();
                        ((AnimatedDrawable2) animatable).setAnimationListener(new AnimationListener() {
                            @Override
                            public void onAnimationStart(AnimatedDrawable2 drawable) {

                            }

                            @Override
                            public void onAnimationStop(AnimatedDrawable2 drawable) {

                            }

                            @Override
                            public void onAnimationReset(AnimatedDrawable2 drawable) {
                                Log.i("onAnimationRepeat", "onAnimationReset");
                            }

                            @Override
                            public void onAnimationRepeat(AnimatedDrawable2 drawable) {
                                // Stops the snow animation at its first repeat, so it also plays
                                // once.
                                animatable.stop();
                            }

                            @Override
                            public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {

                            }
                        });

                    }
                })
                .build();
        ivClearAnimXueHua.setController(draweeControllerXiaXue);

        // The presenter's clean starts at the same time as the animations, and both branches below
        // then wait three seconds before leaving.
        mMemoryCleanPresenter.cleanMemory();
        // Only when channel info has loaded and the application allows it does navigation go
        // through callback; otherwise the screen is replaced directly. Either way the user lands
        // on CPUCoolerResultActivity and this screen finishes.
        if (channelInfo != null && MyApplication.getInstance().isCanGame()) {
            Observable.timer(3000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The timer's Disposable goes into mSubscriptions alongside the
                            // network subscriptions.
                            mSubscriptions.add(d);
                        }

                        @Override
                        public void onNext(Long aLong) {
                            callback();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            Observable.timer(3000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered in mSubscriptions like the other branch's timer.
                            mSubscriptions.add(d);
                        }

                        @Override
                        public void onNext(Long aLong) {
                            CPUCoolerResultActivity.startActivity(mContext);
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
        // The presenter is detached first so that no further view callbacks target this finishing
        // activity.
        mMemoryCleanPresenter.detachView();
        //停止音频
        if (addBaoMediaPlayer != null) {
            // The player is stopped and released, then set to null so a later initAddBaoMedia
            // would build a new one.
            addBaoMediaPlayer.stop();
            addBaoMediaPlayer.release();
            addBaoMediaPlayer = null;
        }
        try {
            // The sensor listener is removed only when initData registered it. unregisterReceiver
            // throws for a receiver that was never registered, which the surrounding catch
            // absorbs.
            if (null != mTempSensorListener && sm != null && isRegisterSensor) {
                sm.unregisterListener(mTempSensorListener);
            }
            if (null != mBatInfoReceiver) {
                mContext.unregisterReceiver(mBatInfoReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindView(R.id.activity_cpu_cooler_iv_scan)
    ImageView ivScan;
    @BindView(R.id.activity_cpu_cooler_ff_scan)
    LinearLayout ffScan;
    @BindView(R.id.act_cpu_cooler_iv_menu)
    ImageView ivMenu;
    /**
     * Latest readings cached by the listener and receiver below; 0 means no reading yet, which the
     * under-1.0 check in onScanCompleted skips.
     */
    private float lastSensorTemp = 0f;
    private float lastBatteryReceiveTemp = 0f;
    private SensorManager sm;
    /**
     * Guards unregistering in onDestroy; set only in initData.
     */
    private boolean isRegisterSensor = false;
    private final SensorEventListener mTempSensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float air_temperature = event.values[0];//获得温度
            // Rounds to one decimal place: 23.46 becomes 234.6, which rounds to 235 and gives
            // 23.5.
            lastSensorTemp = (float) (Math.round(air_temperature * 10.0) / 10.0);
            Log.i("onSensorChanged", "onSensorChanged:" + lastSensorTemp);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    private final BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction(); //sticky broadcast
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {//电池改变广播
                // EXTRA_TEMPERATURE is in tenths of a degree, and a missing extra yields 0, which
                // the fallback treats as no reading.
                int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                // Example: 312 times 10.0 rounds to 3120; dividing by 10.0 twice gives 31.2
                // degrees.
                lastBatteryReceiveTemp = (float) (Math.round(temperature * 10.0) / 10.0 / 10.0);
                Log.i("onSensorChanged", "onReceive:" + lastBatteryReceiveTemp);
            }
        }
    };
    /**
     * Written by getChannelNumber and by the zip in getUserAndVideoInfo; cleanMemory reads it to
     * choose its navigation branch.
     */
    private ChannelInfo channelInfo;
}
