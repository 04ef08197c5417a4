/*
 * Shows the phone's temperature, CPU load and RAM use on a cooler home screen, and runs the
 * promotion, ad and daily sign-in flows around it. Setup starts in initData, which listens to an
 * ambient temperature sensor and the battery broadcast, and in lazyLoad, whose one-time block runs
 * when the page is first visible. Two interval streams then drive the screen: a one-second clock
 * that also bumps the video badge, and a 1.5-second tick that reads thermal, CPU and RAM values on
 * an io thread and renders them on the main thread. When the thermal read is below 1, the sensor
 * and battery values stand in. Each rendered temperature slides into a fixed-length list that
 * drawTemperature plots, and onDestroy removes what initData registered.
 */
package com.dorrevik.cooler.fragment;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.DashPathEffect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.imageloader.CommonImageLoader;
import cn.valbefen.androidlib.mvp.baseView.fragment.AbsTemplateTitleBarFragment;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.utils.ToastUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.daivd.chart.component.axis.HorizontalAxis;
import com.daivd.chart.component.axis.VerticalAxis;
import com.daivd.chart.core.LineChart;
import com.daivd.chart.data.ChartData;
import com.daivd.chart.data.LineData;
import com.daivd.chart.data.ScaleData;
import com.daivd.chart.data.style.FontStyle;
import com.daivd.chart.data.style.LineStyle;
import com.daivd.chart.data.style.PointStyle;
import com.daivd.chart.entity.CpuTemperatureInfo;
import com.daivd.chart.provider.component.cross.DoubleDriCross;
import com.daivd.chart.provider.component.mark.BubbleMarkView;
import com.daivd.chart.provider.component.point.LegendPoint;
import com.daivd.chart.provider.component.point.Point;
import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.LoginActivity;
import com.dorrevik.cooler.activity.X5Activity;
import com.dorrevik.cooler.activity.cooler.CPUCoolerActivity;
import com.dorrevik.cooler.activity.cooler.GifCPUCoolerActivity;
import com.dorrevik.cooler.activity.cooler.GifCPUSpeedUpActivity;
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.config.manager.AdFeedManager;
import com.dorrevik.cooler.config.manager.AdInterstitialFullManager;
import com.dorrevik.cooler.data.entity.CpuRamInfo;
import com.dorrevik.cooler.data.entity.CustomerAdInfo;
import com.dorrevik.cooler.data.entity.UserInfo;
import com.dorrevik.cooler.data.entity.coin.TodaySignInfo;
import com.dorrevik.cooler.data.entity.coin.UserCoinSignInStatus;
import com.dorrevik.cooler.net.EnpcryptionRetrofitWrapper;
import com.dorrevik.cooler.net.req.AdListRequest;
import com.dorrevik.cooler.net.resp.AdListResp;
import com.dorrevik.cooler.utils.CalcUtils;
import com.dorrevik.cooler.utils.CpuBatteryUtils;
import com.dorrevik.cooler.utils.CpuRateUtils;
import com.dorrevik.cooler.utils.DisplayUtil;
import com.dorrevik.cooler.utils.QQUtils;
import com.dorrevik.cooler.widget.dialog.ChaPingAdDialogView;
import com.dorrevik.cooler.widget.dialog.CoinsResutDialogView;
import com.dorrevik.cooler.widget.dialog.NewRegisterTipDialogView;
import com.dorrevik.cooler.widget.dialog.OperateTipDialogView;
import com.dorrevik.cooler.widget.dialog.SignTipsDialogView;
import com.dorrevik.cooler.widget.pb.ZzHorizontalProgressBar;
import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Fields bound with BindView only hold views while the layout is bound, which is why the stream
 * callbacks below check one view for null before touching the rest.
 */
public class CoolerFragment extends AbsTemplateTitleBarFragment {

    public static final int MAX_COUNT = 8;

    /**
     * Tapping this frame marks the full video entry as seen and zeroes the cached count; the badge
     * text view below pulses while the page is shown.
     */
    @BindView(R.id.activity_main_fl_fullVedio)
    FrameLayout flFullVedio;
    @BindView(R.id.activity_main_v_fullVedioPoint)
    TextView vfullVedioPoint;
    /**
     * Top area whose background switches between the normal and the hot color resource at the
     * 37-degree threshold in getDataFormThread.
     */
    @BindView(R.id.frag_cooler_ll_topContainer)
    LinearLayout llTopConTainer;
    /**
     * Shows lastBattery with one decimal through decimalFormat.
     */
    @BindView(R.id.fragment_cooler_tv_battery)
    TextView tvBattery;
    /**
     * Status text that doubles as the entry to the cooling flow: a tap goes through toCooler, then
     * doCooler.
     */
    @BindView(R.id.fragment_cooler_tv_batteryStatus)
    TextView tvBatteryStatus;
    @BindView(R.id.fragment_cooler_pb_cpu)
    ZzHorizontalProgressBar pbCpu;
    @BindView(R.id.fragment_cooler_tv_cpuPb)
    TextView tvCpuPercent;
    @BindView(R.id.fragment_cooler_pb_ram)
    ZzHorizontalProgressBar pbRam;
    @BindView(R.id.fragment_cooler_tv_ramPb)
    TextView tvRAMPercent;
    /**
     * Clock text, first set by initCpuRamBatteryChart and then refreshed every second by
     * drawCpuRamTemperature.
     */
    @BindView(R.id.fragment_cooler_tv_time)
    TextView tvTime;
    /**
     * Five scale labels set by setXData from the rounded temperature in steps of 2, from +6 at X1
     * down to -2 at X5.
     */
    @BindView(R.id.fragment_cooler_tv_batteryX1)
    TextView tvBatteryX1;
    @BindView(R.id.fragment_cooler_tv_batteryX2)
    TextView tvBatteryX2;
    @BindView(R.id.fragment_cooler_tv_batteryX3)
    TextView tvBatteryX3;
    @BindView(R.id.fragment_cooler_tv_batteryX4)
    TextView tvBatteryX4;
    @BindView(R.id.fragment_cooler_tv_batteryX5)
    TextView tvBatteryX5;
    /**
     * Line chart of recent temperatures, rebuilt by drawTemperature on each data tick.
     */
    @BindView(R.id.fragment_cooler_chart_battery)
    LineChart chartBattery;

    @BindView(R.id.frag_cooler_iv_cooler)
    ImageView ivCooler;
    @BindView(R.id.frag_cooler_tv_cooler)
    TextView tvCooler;

    /**
     * Container for the feed ad; lazyLoad shows it only when the application's game features are
     * enabled.
     */
    @BindView(R.id.fragment_cooler_fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.ad_banner)
    Banner adBanner;

    /**
     * Temperature currently shown, after fallbacks, the 30-minute adjustment and jitter; setXData,
     * the status colors and the chart bounds all read it.
     */
    private float lastBattery = 0;
    /**
     * Latest ambient sensor value, used when the thermal read is below 1; it stays 0 if the sensor
     * never reports.
     */
    private float lastSensorTemp = 0;
    /**
     * Latest battery temperature in degrees from the battery broadcast, the last fallback after
     * the sensor value.
     */
    private float lastBatteryReceiveTemp = 0;
    /**
     * One decimal digit: 36.47 formats as 36.5.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * 24-hour clock pattern; it is only used inside main-thread callbacks, so the formatter is
     * never shared across threads.
     */
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

    /**
     * Points plotted by drawTemperature. initCpuRamBatteryChart seeds seven entries of 30, and
     * each data tick removes the first entry and appends the newest, so the plot moves as a window
     * of the seeded length.
     */
    private ArrayList<CpuTemperatureInfo> cpuTemperatureInfos = new ArrayList<>();

    /**
     * Y-axis bounds for the chart, stored as whole degrees. A minimum of 0 means not yet set;
     * drawTemperature only ever widens the range.
     */
    private int lineMaxValue = 0;
    private int lineMinValue = 0;
    /**
     * Set after registerListener returns without throwing; onDestroy unregisters the sensor
     * listener only when it is true.
     */
    private boolean isRegisterSensor = false;
    private AdInterstitialFullManager mAdInterstitialFullManager;
    /**
     * Full-screen ad manager made by either loadCSJInteractionAdNPre or loadCSJInteractionAdN;
     * each call replaces the earlier one, and the ad dialog's close button shows whichever is
     * stored.
     */
    private AdInterstitialFullManager mAdInterstitialFullManagerN;
    /**
     * Starts at 1 and is bumped the first time the new-user dialog opens, so showNewRegisterOrCP
     * shows that dialog at most once per fragment instance.
     */
    private int showNumber=1;
    private int showInfoNumber=1;
    /**
     * Set by a choice in the sign tips dialog and cleared when startSignIn proceeds, so a sign-in
     * only starts after the user picked one.
     */
    private boolean isSignResult=false;
    /**
     * Today's sign info from the last fetch; startSignIn reads the sign amount from it, and
     * closing the tips dialog sets it back to null.
     */
    private TodaySignInfo curTodaySignInfo;
    private boolean isBind =false;
    /**
     * Guard against a second sign-in. Nothing here sets it back to false, so each fragment
     * instance starts at most one sign-in.
     */
    private boolean isStartSignin=false;

    /**
     * Kept from initData so onDestroy can unregister the temperature listener.
     */
    private SensorManager sm;
    /**
     * Only records the value; the display picks it up on the next data tick.
     */
    private SensorEventListener mTempSensorListener =new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            float value = sensorEvent.values[0];
            // For the ambient temperature type values[0] is in degrees Celsius; a reading of 36.47
            // becomes 364.7, rounds to 365 and is stored as 36.5.
            lastSensorTemp = (float) (Math.round(value * 10.0) / 10.0);
            Log.i("onSensorChanged","onSensorChanged:"+lastSensorTemp);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Keeps lastBatteryReceiveTemp current from battery status broadcasts.
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // ACTION_BATTERY_CHANGED is sticky, so registering also delivers the last broadcast at
            // once and the field gets a value without waiting for a change. A missing extra gives
            // 0; an extra of 365 gives 36.5, since multiplying an int by 10, rounding and dividing
            // by 10 leaves it unchanged and only the last division scales it.
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // the extra is reported in tenths of a degree
                lastBatteryReceiveTemp = (float) (Math.round(intent
                        .getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) * 10.0) / 10.0 / 10.0);
                Log.i("onSensorChanged","onReceive:"+lastSensorTemp);
            }
        }

    };

    /**
     * No presenter and no IView: this screen calls the network wrapper itself and updates its
     * views from the subscription callbacks.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getChildViewLayoutRes() {
        return R.layout.frag_cooler;
    }

    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registers for RxBus events; onDestroy unregisters, so the fragment is not left as a
        // subscriber after teardown.
        RxBus.get().register(this);
        sm = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor gives null on a device without an ambient temperature sensor; no sensor
        // events arrive then and lastSensorTemp stays 0, so the fallback goes on to the battery
        // value.
        Sensor temperatureSensor = sm.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
        try {
            // A failure here is caught and printed, leaving isRegisterSensor false so onDestroy
            // skips unregistering.
            sm.registerListener(mTempSensorListener, temperatureSensor, SensorManager.SENSOR_DELAY_NORMAL);
            isRegisterSensor =true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered on the activity, so onDestroy unregisters it through getActivity as well.
        getActivity().registerReceiver(mBatInfoReceiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * One handler for five views, dispatched by view id; ids not listed in the switch do nothing.
     */
    @OnClick({R.id.frag_cooler_iv_kefu,R.id.frag_cooler_ll_cooler,R.id.frag_cooler_ll_jiasu,R.id.fragment_cooler_tv_batteryStatus,R.id.activity_main_fl_fullVedio})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_main_fl_fullVedio:
                // Marks the video entry as seen and sets the badge from the cached count before
                // zeroing it; the one-second clock sets the count again on its next matching tick.
                UserDataCacheManager.getInstance().setFullVedioRed();
                vfullVedioPoint.setText(UserDataCacheManager.getInstance().getWxVedioNumberStr());
                UserDataCacheManager.getInstance().setWxVedioNumber(0);
                break;
            case R.id.frag_cooler_iv_kefu:
                QQUtils.joinQQGroup(mContext,"YOUR_QQ_GROUP_KEY");
                break;
            case R.id.frag_cooler_ll_cooler:
                // Both shortcuts open their animated screens directly, with no permission check.
                GifCPUCoolerActivity.startAct(mContext);
                break;
            case R.id.frag_cooler_ll_jiasu:
                GifCPUSpeedUpActivity.startAct(mContext);
                break;
            case R.id.fragment_cooler_tv_batteryStatus:
                // The status text goes through the runtime permission request first, then the
                // usage access check in doCooler.
                toCooler();
                break;
        }
    }

    /**
     * Opens the cooling screen once usage access is granted. From API 21 it checks access first;
     * without it a tip dialog offers the system Usage Access settings, and the return is handled
     * in onActivityResult under MY_PERMISSIONS_REQUEST_PACKAGE_USAGE_STATS, which checks again
     * before starting the screen. Cancel just closes the dialog.
     */
    private void doCooler() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!hasPermission()) {
                OperateTipDialogView operateTipDialogView = new OperateTipDialogView(mContext, "温馨提示", "为了确保降温功能正常使用，您需要为应用开启查看其他应用使用权限");
                operateTipDialogView.setOnClickSubmitListener(new OperateTipDialogView.SubmitListener() {
                    @Override
                    public void onClickSubmit() {
                        // Started from the fragment, so the result comes back to this fragment's
                        // onActivityResult with the same request code.
                        startActivityForResult(new Intent(
                                Settings.ACTION_USAGE_ACCESS_SETTINGS), MY_PERMISSIONS_REQUEST_PACKAGE_USAGE_STATS);
                    }

                    @Override
                    public void onClickCancel() {
                    }
                });
                new XPopup.Builder(getContext())
                        .asCustom(operateTipDialogView)
                        .show();
            } else {
                CPUCoolerActivity.startAct(mContext);
            }
        } else {
            // Below API 21 there is no usage access to ask for, so the cooling screen opens at
            // once.
            CPUCoolerActivity.startAct(mContext);
        }

    }

    /** The badge's pulse, cancelled in onDestroy. */
    private AnimatorSet animatorSet;

    /**
     * Runs the screen's setup once the view exists and the page is visible. The banner container's
     * visibility is refreshed on each such call, while the block guarded by isLoad runs once per
     * fragment instance.
     */
    @Override
    protected void lazyLoad() {
        if (isInit&&isVisible) {
            flBanner.setVisibility(MyApplication.getInstance().isCanGame()?View.VISIBLE:View.GONE);
            if (!isLoad) {
                isLoad = true;
                vfullVedioPoint.setText(UserDataCacheManager.getInstance().getWxVedioNumberStr());
                // The badge grows to 1.1 times its size and back over 500 ms and repeats without
                // end; both axes play together so it scales evenly. onDestroy cancels it.
                animatorSet = new AnimatorSet();
                ObjectAnimator oaX = ObjectAnimator.ofFloat(vfullVedioPoint, "scaleX", 1f, 1.1f,1f);
                ObjectAnimator oaY = ObjectAnimator.ofFloat(vfullVedioPoint, "scaleY", 1f, 1.1f,1f);
                oaX.setRepeatCount(ObjectAnimator.INFINITE);
                oaY.setRepeatCount(ObjectAnimator.INFINITE);
                animatorSet.setDuration(500);
                animatorSet.play(oaX).with(oaY);
                animatorSet.start();
                // Takes the first reading and starts the clock and data streams; this happens
                // whether or not game features are on.
                checkTempCpu();
                // The ad dialog, the banner and the feed ad are only loaded when the application
                // allows game features.
                if (MyApplication.getInstance().isCanGame()) {
                    loadCustomerChAd();
                    loadBanner();
                    initCSJAD();
                }
            }
        }
    }


    private AdFeedManager mAdFeedManager;
    /**
     * Loads a feed ad into flBanner. The screen width in pixels is converted to dp, 24 is taken
     * off, and the height is half of that width: a 360 dp screen asks for 336 by 168. All
     * listeners are empty, so this fragment does not react to load, render, show or click events.
     */
    private void initCSJAD(){
        int width = (int) DensityUtil.px2dp(DisplayUtil.getScreenWidth(mContext));
        mAdFeedManager = new AdFeedManager((Activity) mContext, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {

            }
        }, new MediationExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean b) {

            }

            @Override
            public void onRenderFail(View view, String s, int i) {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdShow() {

            }
        });
        mAdFeedManager.loadAd("YOUR_CSJ_FEED_AD_ID", flBanner, width-24, (width-24) * 300 / 600);

    }

    /**
     * Banner items; each loadBanner response is appended, and the page listener and the adapter
     * read them by position.
     */
    public List<CustomerAdInfo> adlist = new ArrayList<>();

    /**
     * Fetches the ads for position "3" and builds the image banner from them. Each ad's first view
     * is reported once: position 0 right after loading, other positions the first time the banner
     * selects them, with isSHow recording which positions were reported. Report results and load
     * errors are ignored.
     */
    private void loadBanner() {
        AdListRequest req = new AdListRequest();
        req.packageName = "tools.cooler.da";
        req.adPosition = "3";
        mSubscriptions.add(EnpcryptionRetrofitWrapper.getInstance().
                getAdlist(req).
                subscribe(new Consumer<AdListResp>() {
                    @Override
                    public void accept(AdListResp adListResp) throws Exception {
                        adlist.addAll(adListResp.list);
                        // An empty list hides the banner view, but the adapter and listeners are
                        // still set up.
                        if (adlist.size() > 0) {
                            adBanner.setVisibility(View.VISIBLE);
                        } else {
                            adBanner.setVisibility(View.GONE);
                        }
                        // The size check keeps get(0) off an empty list, and the isSHow key stops
                        // a second report for position 0.
                        if (adlist!=null&&adlist.size()>0&&!isSHow.containsKey(String.valueOf(0))) {
                            isSHow.put(String.valueOf(0), String.valueOf(1));
                            // Reports type 1 for a view; clickAd reports type 2 for a click.
                            EnpcryptionRetrofitWrapper.getInstance().updateAdLookOrClick(adlist.get(0).id, 1).subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                        }
                        // Pages switch every 5000 ms, with corners rounded by 10.
                        adBanner.setLoopTime(5000);
                        adBanner.setBannerRound(10);
                        adBanner.addOnPageChangeListener(new OnPageChangeListener() {
                                                             @Override
                                                             public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                                                 Log.i("dddddddd", "onPageScrolled adBanner position:" + position + "positionOffset:" + positionOffset + "positionOffsetPixels:" + positionOffsetPixels);
                                                             }

                                                             @Override
                                                             public void onPageSelected(int position) {
                                                                 Log.i("dddddddd", "onPageSelected adBanner position:" + position);

                                                                 // position indexes adlist. The key is the position
                                                                 // as a string, the same key used for position 0
                                                                 // above, so selecting the first page after the
                                                                 // initial report sends nothing more.
                                                                 if (!isSHow.containsKey(String.valueOf(position))) {
                                                                     isSHow.put(String.valueOf(position), String.valueOf(1));
                                                                     EnpcryptionRetrofitWrapper.getInstance().updateAdLookOrClick(adlist.get(position).id, 1).subscribe(new Consumer<Object>() {
                                                                         @Override
                                                                         public void accept(Object o) throws Exception {

                                                                         }
                                                                     }, new Consumer<Throwable>() {
                                                                         @Override
                                                                         public void accept(Throwable throwable) throws Exception {

                                                                         }
                                                                     });
                                                                 }
                                                             }

                                                             @Override
                                                             public void onPageScrollStateChanged(int state) {
                                                                 Log.i("dddddddd", "onPageScrollStateChanged adBanner state:" + state);
                                                             }
                                                         }

                        );
                        adBanner.setAdapter(new BannerImageAdapter<CustomerAdInfo>(adlist) {
                            @Override
                            public void onBindView(BannerImageHolder holder, CustomerAdInfo data, int position, int size) {
                                // An empty image URL shows the loading drawable without starting a
                                // load; a started load also uses it as placeholder and on error.
                                if (!TextUtils.isEmpty(data.adImg)) {
                                    CommonImageLoader.getInstance().load(data.adImg).error(R.drawable.loading_icon_white).placeholder(R.drawable.loading_icon_white).into(holder.imageView);
                                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                } else {
                                    holder.imageView.setImageResource(R.drawable.loading_icon_white);
                                }
                                holder.imageView.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {
                                                                            // Each page opens its own ad through clickAd, which
                                                                            // also reports the click.
                                                                            clickAd(data);
                                                                        }
                                                                    }

                                );
                            }
                        }).

                                addBannerLifecycleObserver(getActivity()).setIndicator(new CircleIndicator(mContext));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));

    }

    private final List<CustomerAdInfo> customerAdInfos = new ArrayList<>();
    /**
     * Keys are banner positions as strings and values are written as "1"; only the presence of a
     * key is read.
     */
    public HashMap<String, String> isSHow = new HashMap<>();

    /**
     * Fetches the ads for position "4". With at least one ad it preloads a full-screen ad without
     * showing it and opens the ad dialog; closing the dialog shows that preloaded ad, and
     * confirming posts RELOAD_CHADA on RxBus. With an empty list or a failed request it loads a
     * full-screen ad and shows it straight away.
     */
    private void loadCustomerChAd() {
        AdListRequest req = new AdListRequest();
        req.packageName = "tools.cooler.da";
        req.adPosition = "4";
        mSubscriptions.add(EnpcryptionRetrofitWrapper.getInstance().
                getAdlist(req).
                subscribe(new Consumer<AdListResp>() {
                    @Override
                    public void accept(AdListResp adListResp) throws Exception {

                        if(adListResp.list.size() > 0){
                            // The preload starts before the dialog opens, so the ad has the
                            // dialog's lifetime to load before the close button asks for it.
                            loadCSJInteractionAdNPre();
                            ChaPingAdDialogView chaPingAdDialogView=new ChaPingAdDialogView(mContext,adListResp.list);
                            chaPingAdDialogView.setOnClickSubmitListener(new ChaPingAdDialogView.SubmitListener() {
                                @Override
                                public void onClickSubmit() {
                                    RxBus.get().post("RELOAD_CHADA", "");
                                }

                                @Override
                                public void onClickClose() {
                                    // The manager is set by loadCSJInteractionAdNPre right before
                                    // the dialog opens; the null check covers the case where none
                                    // exists.
                                    if (mAdInterstitialFullManagerN != null) {
                                        mAdInterstitialFullManagerN.showAd();
                                    }
                                }
                            });
                            new XPopup.Builder(getContext()).asCustom(chaPingAdDialogView)
                                    .show();
                        }else{
                            loadCSJInteractionAdN();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadCSJInteractionAdN();

                    }
                }));

    }


    /**
     * Builds a full-screen ad manager and only loads the ad, so it can be shown later from the ad
     * dialog's close button. All listener methods are empty, so load failures and closes are not
     * handled here.
     */
    public void loadCSJInteractionAdNPre() {


        mAdInterstitialFullManagerN = new AdInterstitialFullManager((Activity) mContext, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        },
                new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });

        // Loads without showing; showing waits for showAd in the dialog's close handler.
        mAdInterstitialFullManagerN.laodAdWithCallback("YOUR_CSJ_FULL_SCREEN_AD_ID");
    }

    /**
     * Same manager setup as loadCSJInteractionAdNPre, but it loads and shows the ad at once; used
     * when the ad list is empty or the request failed, so no dialog opens.
     */
    public void loadCSJInteractionAdN() {


        mAdInterstitialFullManagerN = new AdInterstitialFullManager((Activity) mContext, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        },
                new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });

        mAdInterstitialFullManagerN.laodAndShowAd("YOUR_CSJ_FULL_SCREEN_AD_ID");
    }


    /**
     * Reports a click (type 2) for the ad, then opens it by adType: 2 passes adName and the
     * cleaned adPath to X5Activity, and 1 launches a mini program when the WX app is installed.
     * Other types get only the report. A report failure is printed and does not stop the open.
     */
    private void clickAd(CustomerAdInfo customerAdInfo) {
        EnpcryptionRetrofitWrapper.getInstance().updateAdLookOrClick(customerAdInfo.id, 2).
                subscribe(new Consumer<Object>() {
                              @Override
                              public void accept(Object o) throws Exception {

                              }
                          }, new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) throws Exception {
                                  throwable.printStackTrace();
                              }
                          }
                );


        if (customerAdInfo != null) {
            switch (customerAdInfo.adType) {
                case 2:

                    Log.i("dddddddd", "customerAdInfo.adPath:" + customerAdInfo.adPath);
                    // Removes "amp;" so HTML-escaped ampersands become plain ones. For example,
                    // "a?x=1&amp;y=2" turns into "a?x=1&y=2".
                    String   path = customerAdInfo.adPath.replace("amp;", "");
                    X5Activity.startAct(mContext, customerAdInfo.adName, path);
                    break;
                case 1:
                    // Installation is checked through the application's shared API object, while
                    // the launch request goes through one created here.
                    if (MyApplication.getInstance().getWXApi().isWXAppInstalled()) {

                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");

                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                        req.userName = customerAdInfo.adId;  // 填小程序原始id
                        // A null or empty adPath is sent as an empty string.
                        if (TextUtils.isEmpty(customerAdInfo.adPath)) {
                            req.path = "";
                        } else {
                            req.path = customerAdInfo.adPath;
                        }
                        // Launches the released build of the mini program.
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        api.sendReq(req);
                    } else {
                        ToastUtil.showMidleToast("请先安装微信客户端！");
                    }
                    break;
            }
        }
    }
    /**
     * 领取奖励
     */
    private void showNewRegisterOrCP() {

        // The new-user dialog shows only for a logged-out user, with game features on, and only
        // the first time (showNumber is 1). Closing it moves on to the sign-in check, and tapping
        // get opens login if the user is still logged out. In every other case the sign-in check
        // runs at once.
        if(!UserDataCacheManager.getInstance().isLogin()&&MyApplication.getInstance().isCanGame()&&showNumber==1){
            showNumber++;
            NewRegisterTipDialogView newRegisterTipDialogView=new NewRegisterTipDialogView(mContext);
            newRegisterTipDialogView.setOnClickFinishListener(new NewRegisterTipDialogView.FinishListener() {
                @Override
                public void onGet() {
                 // Checked again at tap time, since the login state can change while the dialog is
                 // open.
                 if(!UserDataCacheManager.getInstance().isLogin()){
                     LoginActivity.startAct(mContext);
                 }

                }

                @Override
                public void onClose() {
                    getTodaySignInfo();
                }
            });
            new XPopup.Builder(getContext())
                    .asCustom(newRegisterTipDialogView)
                    .show();

        }else{
            getTodaySignInfo();
        }
    }

    /**
     * Fetches today's sign-in state and opens the sign dialog when today is not yet signed. It
     * does nothing when ads are closed or game features are off, and a logged-out user whose info
     * is already cached in the application gets no new request.
     */
    private void getTodaySignInfo() {
        if(UserDataCacheManager.getInstance().isColseAd()){
            return;
        }
        if(!MyApplication.getInstance().isCanGame()){
            return;
        }
        // Logged in: fetch every time. Logged out: fetch only when nothing is cached, which is
        // also the case after the dialog was closed, because onClose clears the cache.
        if(UserDataCacheManager.getInstance().isLogin()||MyApplication.getInstance().getTodaySignInfo()==null) {
            mSubscriptions.add(EnpcryptionRetrofitWrapper.getInstance().getTodaySignInfo().subscribe(new Consumer<TodaySignInfo>() {
                @Override
                public void accept(TodaySignInfo todaySignInfo) throws Exception {
                    // Cached in the application so doSignIn can update it after a sign-in, and in
                    // the field so startSignIn can read the sign amount.
                    MyApplication.getInstance().setTodaySignInfo(todaySignInfo);
                    curTodaySignInfo = todaySignInfo;
                    if (!todaySignInfo.todayIsSignIn) {
                        SignTipsDialogView todayCZTipView = new SignTipsDialogView(mContext, todaySignInfo);
                        todayCZTipView.setOnClickFinishListener(new SignTipsDialogView.FinishListener() {
                            @Override
                            public void onDefaultSign() {
                                // Both choices take the same path; the flag is what startSignIn
                                // checks first.
                                isSignResult=true;
                                startSignIn();

                            }

                            @Override
                            public void onSeniorSing() {
                                isSignResult=true;
                                startSignIn();

                            }

                            @Override
                            public void onClose() {
                                // Clearing the cache lets the next call fetch again even for a
                                // logged-out user.
                                MyApplication.getInstance().setTodaySignInfo(null);
                                curTodaySignInfo = null;

                            }
                        });
                            new XPopup.Builder(mContext)
                                    .asCustom(todayCZTipView)
                                    .show();
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            }));
        }

    }
    /**
     * synchronized together with the isStartSignin flag keeps two dialog callbacks from starting
     * two sign-ins. Logged in, it calls the server through doSignIn; logged out, it only shows the
     * reward dialog with todaySignMoney and sends nothing to the server.
     */
    private synchronized void startSignIn(){
        if (!isSignResult) {
            return;
        }
        if (curTodaySignInfo == null) {
            return;
        }
        if(isStartSignin){
            return;
        }

        // Set before branching, so a second call returns at the check above even while the first
        // request is running.
        isStartSignin = true;
        isSignResult=false;
        if(UserDataCacheManager.getInstance().isLogin()){
            doSignIn();
        }else{
            // Both listener methods of the reward dialog are empty, so closing it changes nothing.
            CoinsResutDialogView coinsResutDialogView = new CoinsResutDialogView(mContext, curTodaySignInfo.todaySignMoney, null);
            coinsResutDialogView.setOnClickFinishListener(new CoinsResutDialogView.FinishListener() {
                @Override
                public void onClose() {

                }

                @Override
                public void onGet() {


                }


            });
            new XPopup.Builder(mContext)
                    .asCustom(coinsResutDialogView)
                    .show();
        }

    }


    /**
     * Calls the sign-in API behind a loading dialog, which is hidden on success and on error. Only
     * status 1 counts as success: the cached TodaySignInfo gets the new streak and the signed
     * flag, the cached user's balances get the prize, and the reward dialog opens. Any other
     * status just hides the loading dialog.
     */
    private void doSignIn() {
        showLoadDialog();
        mSubscriptions.add(EnpcryptionRetrofitWrapper.getInstance().
                doSignIn().
                subscribe(new Consumer<UserCoinSignInStatus>() {
                              @Override
                              public void accept(UserCoinSignInStatus signInStatus) throws Exception {
                                  hideLoadDialog();
                                  if (signInStatus.status == 1) {
                                      // Relies on the info cached by getTodaySignInfo before the
                                      // sign dialog led here.
                                      TodaySignInfo new_todaySignInfo =MyApplication.getInstance().getTodaySignInfo();
                                      new_todaySignInfo.continueSiginDayNumber=signInStatus.continueDay;
                                      new_todaySignInfo.todayIsSignIn = true;
                                      MyApplication.getInstance().setTodaySignInfo(new_todaySignInfo);
                                      UserInfo userInfo =UserDataCacheManager.getInstance().getUserInfo();
                                      BigDecimal bigDecimalMul =new BigDecimal(10000);
                                      // Sums are done in BigDecimal and stored back as floats.
                                      BigDecimal prizeMoney =BigDecimal.valueOf(signInStatus.prizeMoney.floatValue());
                                      BigDecimal bigDecimalTotal=BigDecimal.valueOf(userInfo.totalmoney);
                                      // canWithdrawalMoney grows by the prize, and money is set to
                                      // totalmoney plus the prize; the updated user is then saved
                                      // through UserDataCacheManager.
                                      userInfo.canWithdrawalMoney=prizeMoney.add(BigDecimal.valueOf(userInfo.canWithdrawalMoney)).floatValue();
                                      userInfo.money=prizeMoney.add(bigDecimalTotal).floatValue();
                                      UserDataCacheManager.getInstance().saveUserInfo(userInfo);
                                      CoinsResutDialogView coinsResutDialogView = new CoinsResutDialogView(mContext, signInStatus.prizeMoney, null);
                                      coinsResutDialogView.setOnClickFinishListener(new CoinsResutDialogView.FinishListener() {
                                          @Override
                                          public void onClose() {

                                          }

                                          @Override
                                          public void onGet() {


                                          }


                                      });
                                      new XPopup.Builder(mContext)
                                              .asCustom(coinsResutDialogView)
                                              .show();
                                  }
                              }
                          }
                        , new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) throws Exception {
                                  hideLoadDialog();
                              }
                          }

                ));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Request code tying the Usage Access settings page started in doCooler to the branch in
     * onActivityResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_PACKAGE_USAGE_STATS = 1101;

    /**
     * Handles the return from the Usage Access settings page: the grant itself is checked again
     * rather than resultCode, then the cooling screen opens or a toast asks for the access.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_PACKAGE_USAGE_STATS:
                if (!hasPermission()) {
                    Toast.makeText(mContext, "请先授权查看其他应用使用记录！", Toast.LENGTH_SHORT).show();
                } else {
                    CPUCoolerActivity.startAct(mContext);
                }
                break;
            default:
                break;
        }
    }


    /**
     * True below API 21; from API 21 it reads the usage access app-op.
     */
    private boolean hasPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return isUsageAccessAllowed(mContext);
        } else {
            return true;
        }
    }

    /**
     * Reads the GET_USAGE_STATS app-op for this app's uid and package. MODE_ALLOWED means granted,
     * MODE_DEFAULT defers to the permission check, and any other mode means not granted.
     */
    @TargetApi( Build.VERSION_CODES.LOLLIPOP )
    public static final boolean isUsageAccessAllowed(Context context) {
        // Below API 21 there is no usage access app-op to read, so it reports granted.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }

        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName());
            // in default mode the runtime permission decides
            if (mode == AppOpsManager.MODE_DEFAULT) {
                return context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
            }
            return (mode == AppOpsManager.MODE_ALLOWED);
        } catch (Throwable e) {
            // Any failure while looking up the mode counts as not granted, so the caller shows the
            // settings route instead.
            return false;
        }
    }

    /**
     * Undoes initData's registrations and stops the badge animation. Exceptions from unregistering
     * are caught and printed so the rest of teardown still runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Null when lazyLoad's one-time block never ran.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
	    try{
            if(mTempSensorListener!=null){
                if(sm!=null&&isRegisterSensor){
                    sm.unregisterListener(mTempSensorListener);
                }
            }
            if(mBatInfoReceiver!=null){
                getActivity().unregisterReceiver(mBatInfoReceiver);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Takes one reading off the main thread and fills the screen for the first time. The
     * temperature goes through the same fallback and 30-minute adjustment as getDataFormThread,
     * but without averaging or jitter, and the chart is seeded with seven points of 30.
     */
    private void initCpuRamBatteryChart() {
        Observable.just(1L).map(new Function<Long, CpuRamInfo>() {
            @Override
            public CpuRamInfo apply(Long aLong) throws Exception {
                CpuRamInfo cpuRamInfo = new CpuRamInfo();
                float batteryTemp = CpuBatteryUtils.getThermalInfo();
                int cpuPercent = (int) CpuRateUtils.getCPURate();
                int ramPercent = (int) CpuBatteryUtils.getPercent(mContext);
                cpuRamInfo.batteryTemp = batteryTemp;
                cpuRamInfo.cpuRate = cpuPercent;
                cpuRamInfo.ramRate = ramPercent;
                return cpuRamInfo;
            }
        }).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<CpuRamInfo>() {
                    @Override
                    public void accept(CpuRamInfo cpuRamInfo) throws Exception {
                        // The view can be gone by the time the io read finishes; the rest of the
                        // views are then skipped too.
                        if(tvBattery==null){
                            return;
                        }
                        lastBattery = cpuRamInfo.batteryTemp;
                        // A thermal value below 1 counts as no reading: the ambient sensor value
                        // stands in first, then the battery broadcast value.
                        if (lastBattery < 1) {
                            lastBattery = lastSensorTemp;
                        }
                        if (lastBattery < 1) {
                            lastBattery = lastBatteryReceiveTemp;
                        }
                        // 1800000 ms is 30 minutes. A reading of 38.2 shows 48.2 when the last
                        // cooling is older than that and 28.2 when it is newer; a reading below 10
                        // is first replaced by 45, giving 55 or 35.
                        if (System.currentTimeMillis() - UserDataCacheManager.getInstance().getLastCoolerTime() > 1800000L) {
                            if (lastBattery < 10) {
                                lastBattery = 45;
                            }
                            lastBattery += 10;
                        } else {
                            if (lastBattery < 10) {
                                lastBattery = 45;
                            }
                            lastBattery -= 10;
                        }
                        // Scale labels are set from the adjusted value before it is shown.
                        setXData();

                        tvBattery.setText(decimalFormat.format(lastBattery));
                        tvTime.setText(format.format(new Date(System.currentTimeMillis())));
                        //设置CPU进度条
                        int cpuPercent = 50;
                        // The first view shows fixed 50 percent bars; the data ticks set the
                        // measured rates.
                        pbCpu.setProgress(cpuPercent);
                        tvCpuPercent.setText(cpuPercent + "%");
                        //设置剩余内存进度条
                        int ramPercent = 50;
                        pbRam.setProgress(ramPercent);
                        tvRAMPercent.setText(ramPercent + "%");
                        //设置折线图
                        cpuTemperatureInfos.add(new CpuTemperatureInfo(30));
                        cpuTemperatureInfos.add(new CpuTemperatureInfo(30));
                        cpuTemperatureInfos.add(new CpuTemperatureInfo(30));
                        cpuTemperatureInfos.add(new CpuTemperatureInfo(30));
                        cpuTemperatureInfos.add(new CpuTemperatureInfo(30));
                        cpuTemperatureInfos.add(new CpuTemperatureInfo(30));
                        cpuTemperatureInfos.add(new CpuTemperatureInfo(30));
                        try {
                            drawTemperature();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Labels the five scale texts from lastBattery rounded to whole degrees: 36.6 rounds to 37 and
     * gives 43, 41, 39, 37 and 35 from X1 to X5.
     */
    public void setXData() {
        tvBatteryX1.setText(String.valueOf(Math.round(lastBattery) + 6));
        tvBatteryX2.setText(String.valueOf(Math.round(lastBattery) + 4));
        tvBatteryX3.setText(String.valueOf(Math.round(lastBattery) + 2));
        tvBatteryX4.setText(String.valueOf(Math.round(lastBattery)));
        tvBatteryX5.setText(String.valueOf(Math.round(lastBattery) - 2));
    }

    /**
     * Starts two ticking streams, both added to mSubscriptions and delivered on the main thread: a
     * one-second clock and a 1.5-second data refresh. Both tick at once, since the initial delay
     * is 0.
     */
    public void drawCpuRamTemperature() {
        mSubscriptions.add(Observable.interval(0, 1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                if(tvTime!=null){
                    tvTime.setText(format.format(new Date(System.currentTimeMillis())));
                }
                // Sets the video count to 1 on ticks divisible by 3 or 7, such as 0, 3, 6, 7 and
                // 9, so the badge comes back within three seconds after onClick zeroes it.
                if(aLong%3==0||aLong%7==0){
                    UserDataCacheManager.getInstance().setWxVedioNumber(1);
                    if(vfullVedioPoint!=null){
                        vfullVedioPoint.setText(UserDataCacheManager.getInstance().getWxVedioNumberStr());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
        mSubscriptions.add(Observable.interval(0, 1500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                // Each tick starts one background read; the tick number only rides along into the
                // read.
                getDataFormThread(aLong);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    private void checkTempCpu() {
        initCpuRamBatteryChart();
        //设置温度折线
        drawCpuRamTemperature();
    }
    /**
     * Asks for phone state and both storage permissions together; the RxPermissions request emits
     * true only when all three are granted. On true it continues to doCooler, otherwise it shows a
     * toast and opens this app's system details page so the user can grant them there.
     */
    private void toCooler() {
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions.setLogging(true);

        rxPermissions.request(
                Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //开始任务
                            doCooler();
                        } else {
                            ToastUtil.showMidleToast("为了能够正常使用该功能，您需要先开启获取手机存储相关权限!");
                            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The details page needs a package: URI naming this app.
                            i.setData(Uri.parse("package:" + mContext.getPackageName()));
                            startActivity(i);
                        }

                    }
                });
    }

    /** The last tick's read; the next tick takes it out of mSubscriptions. */
    private Disposable mReadDisposable;

    /**
     * Takes one averaged reading per tick off the main thread and updates the temperature, bars,
     * status look and chart. It returns early when the context or views are gone, so no read
     * starts after the view is torn down.
     */
    private void getDataFormThread(Long aLong) {
        if(mContext==null||tvBattery==null){
            return;
        }
        // Dropping the previous read before adding the next keeps one read tracked at a time
        // instead of one per tick.
        if (mReadDisposable != null) {
            mSubscriptions.remove(mReadDisposable);
        }
        mSubscriptions.add(mReadDisposable = Observable.just(aLong).map(new Function<Long, CpuRamInfo>() {
            @Override
            public CpuRamInfo apply(Long aLong) throws Exception {
                CpuRamInfo cpuRamInfo = new CpuRamInfo();
                float batteryTemp = 0;
                float[] temps = new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                temps[0] = CpuBatteryUtils.getThermalInfo();
                temps[1] = CpuBatteryUtils.getThermalInfo();
                temps[2] = CpuBatteryUtils.getThermalInfo();
                temps[3] = CpuBatteryUtils.getThermalInfo();
                temps[4] = CpuBatteryUtils.getThermalInfo();
                temps[5] = CpuBatteryUtils.getThermalInfo();
                temps[6] = CpuBatteryUtils.getThermalInfo();
                temps[7] = CpuBatteryUtils.getThermalInfo();
                temps[8] = CpuBatteryUtils.getThermalInfo();
                temps[9] = CpuBatteryUtils.getThermalInfo();
                // Ten back-to-back readings are sorted so the outer ones can be dropped by index.
                Arrays.sort(temps);
                // average of the readings without the two lowest and two highest
                for (int s = 0; s < temps.length; s++) {
                    if (s == 0 || s == 1 || s == 8 || s == 9) {
                        continue;
                    }
                    batteryTemp += temps[s];
                }
                // Sorted readings 30 to 39 in steps of 1 keep 32 to 37, which sum to 207, and 207
                // / 6 gives 34.5; the divisor matches the six kept slots.
                batteryTemp = batteryTemp / 6.0f;
                int cpuPercent = (int) CpuRateUtils.getCPURate();
                int ramPercent = (int) CpuBatteryUtils.getPercent(mContext);
                cpuRamInfo.batteryTemp = batteryTemp;
                cpuRamInfo.cpuRate = cpuPercent;
                cpuRamInfo.ramRate = ramPercent;
                return cpuRamInfo;
            }
        }).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<CpuRamInfo>() {
                    @Override
                    public void accept(CpuRamInfo cpuRamInfo) throws Exception {
                        // The read can finish after the view is gone; every view below is skipped
                        // then.
                        if(ivCooler==null){
                            return;
                        }
                        // Same fallback chain as initCpuRamBatteryChart: below 1, the sensor
                        // value, then the battery broadcast value.
                        float temp = cpuRamInfo.batteryTemp;
                        if (temp < 1) {
                            temp = lastSensorTemp;
                        }
                        if (temp < 1) {
                            temp = lastBatteryReceiveTemp;
                        }
                        // Same 30-minute rule as initCpuRamBatteryChart: plus 10 when the last
                        // cooling is older, minus 10 when newer, with values below 10 replaced by
                        // 45 first.
                        if (System.currentTimeMillis() - UserDataCacheManager.getInstance().getLastCoolerTime() > 1800000L) {
                            if (temp < 10) {
                                temp = 45;
                            }
                            temp += 10;
                        } else {
                            if (temp < 10) {
                                temp = 45;
                            }
                            temp -= 10;
                        }
                        // Adds or subtracts 0.1 by the parity of a random number, so a steady
                        // reading of 34.5 shows 34.6 or 34.4.
                        if (CalcUtils.isOdd(CalcUtils.getRandom())) {
                            temp += 0.1f;
                        } else {
                            temp -= 0.1f;
                        }
                        // A result of 0 or less is not shown; lastBattery keeps its previous
                        // value.
                        if (temp > 0) {
                            lastBattery = temp;
                        }
                        setXData();
                        tvBattery.setText(decimalFormat.format(lastBattery));
                        //设置CPU进度条
                        int cpuPercent = cpuRamInfo.cpuRate;
                        // Unlike the first view, the bars here use the measured CPU and RAM rates,
                        // cut to whole percent by the int cast.
                        pbCpu.setProgress(cpuPercent);
                        tvCpuPercent.setText(cpuPercent + "%");
                        //设置剩余内存进度条
                        int ramPercent = cpuRamInfo.ramRate;
                        pbRam.setProgress(ramPercent);
                        tvRAMPercent.setText(ramPercent + "%");
                        // Below 37 the top area gets the normal color, the normal text and the
                        // cooler icon; from 37 up it gets the hot color, the warning text and the
                        // hot icon, so 36.9 is normal and 37.0 is hot.
                        if (lastBattery < 37) {
                            llTopConTainer.setBackgroundResource(R.color.color_4C8EFC);
                            tvBatteryStatus.setText("当前手机温度正常");
                            ivCooler.setImageResource(R.mipmap.icon_cooler_cooler);
                            tvCooler.setTextColor(getResources().getColor(R.color.color_333333));
                        } else {
                            llTopConTainer.setBackgroundResource(R.color.color_FF451D);
                            tvBatteryStatus.setText("当前手机温度过高，请及时降温");
                            ivCooler.setImageResource(R.mipmap.icon_cooler_hot);
                            tvCooler.setTextColor(getResources().getColor(R.color.color_FF451D));
                        }
                        // Drops the oldest point and appends the new one, keeping the window
                        // length.
                        cpuTemperatureInfos.remove(0);
                        cpuTemperatureInfos.add(new CpuTemperatureInfo(lastBattery));
                        try {
                            drawTemperature();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }


    /**
     * Rebuilds the chart from cpuTemperatureInfos and sets it on every call, with one empty label
     * per point so the x axis prints no text. It returns at once if the chart view is gone.
     */
    private void drawTemperature() {
        if(chartBattery==null){
            return;
        }
        chartBattery.setLineModel(1);
        FontStyle.setDefaultTextSpSize(mContext, 10);
        Resources resources = getResources();
        List<String> labels = new ArrayList<>();
        List<LineData> lineList = new ArrayList<>();
        ArrayList<Double> val1 = new ArrayList<>();
        // Bounds only widen: from 0, a value of 35.4 sets the max to 37 and the min to 33; a later
        // 38.1 lifts the max to 40, while 34.0 leaves both unchanged.
        if (lastBattery > lineMaxValue) {
            lineMaxValue = (int) (lastBattery + 2f);
        }
        if (lineMinValue == 0 || lastBattery < lineMinValue) {
            lineMinValue = (int) (lastBattery - 2f);
        }

        int maxNumber = lineMaxValue;
        int minNumber = lineMinValue;
        // Copies each temperature into the series as a double, paired with its empty label.
        for (int i = 0; cpuTemperatureInfos.size() > i; i++) {
            val1.add((double) cpuTemperatureInfos.get(i).temperature);
            labels.add("");
        }
        LineData lineData1 = new LineData("Humidity", "°C", getResources().getColor(R.color.color_FFFFFF), val1);
        lineData1.setCpuTemperatureInfos(cpuTemperatureInfos);
        lineList.add(lineData1);


        ScaleData scaleData = new ScaleData();
        scaleData.totalScale = 6;

        ChartData<LineData> chartData = new ChartData<>("Area Chart", labels, lineList);
        //设置缩放数据
        chartData.setScaleData(scaleData);

        VerticalAxis leftYAxis = chartBattery.getLeftVerticalAxis();
        leftYAxis.setAxisDirection(3);
        leftYAxis.setDrawGrid(true);
        // The y range comes from the tracked bounds, not from the plotted points, so seed points
        // outside it are not covered by it.
        leftYAxis.setMinValue(minNumber);
        leftYAxis.setMaxValue(maxNumber);
        leftYAxis.setShowAxisLine(false);
        FontStyle fontStyle = new FontStyle(mContext, 8, R.color.common_color_80FFFFFF);
        fontStyle.setPadding(DensityUtil.dp2px(8));
        leftYAxis.setScaleStyle(fontStyle);

        HorizontalAxis bottomXAxis = chartBattery.getHorizontalAxis();
        bottomXAxis.setAxisDirection(2);
        bottomXAxis.setDrawGrid(false);
        bottomXAxis.setShowAxisLine(false);
        bottomXAxis.setShowFullValue(true);
        bottomXAxis.setScaleStyle(new FontStyle(mContext, 8, R.color.common_color_80FFFFFF));


        /**
         * Y轴样式
         */
        leftYAxis.getAxisStyle().setWidth(mContext, 2);
        // Dash pattern of 1 on, 2 off, 2 on and 2 off pixels, starting 1 pixel into it, used for
        // the y grid lines.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{1, 2, 2, 2}, 1);
        leftYAxis.getGridStyle().setWidth(mContext, 1).setColor(resources.getColor(R.color.color_0FFFFFFF)).setEffect(dashPathEffect);


        /**
         * 十字线
         */
        DoubleDriCross cross = new DoubleDriCross();
        LineStyle crossStyle = cross.getCrossStyle();
        crossStyle.setWidth(mContext, 3);
        crossStyle.setColor(resources.getColor(R.color.color_0FFFFFFF));
        // The cross is configured but turned off two lines below; of the two overlays only the
        // mark bubble is on.
        chartBattery.getProvider().setCross(cross);
        chartBattery.setZoom(false);
        chartBattery.getProvider().setOpenCross(false);

        chartBattery.getProvider().setOpenMark(true);
        chartBattery.getProvider().setMarkView(new BubbleMarkView<>(mContext));
        /**
         * 关闭图表名称展示
         */
        chartBattery.setShowChartName(false);


        /**
         * 设置填充区域的alpha
         */
        chartBattery.getProvider().setAreaAlpha(150);

        /**
         * 不显示legend图例
         */
        chartBattery.getLegend().setDisplay(false);
        LegendPoint pointLegend = (LegendPoint) chartBattery.getLegend().getPoint();
        pointLegend.getPointStyle().setShape(0);

        Point point = new Point();
        point.getPointStyle().setShape(3);
        // Sets the shared default point size to 5 dp in pixels before the point is handed to the
        // provider.
        PointStyle.setDefaultPointSize(DensityUtil.dp2px(5));
        point.setContext(mContext);
        chartBattery.getProvider().setPoint(point);
        chartBattery.getProvider().setDrawLine(true);


        /**
         * 设置图表数据
         */
        chartBattery.getLegend().setPercent(0.5f);
        chartBattery.getProvider().setArea(false);
        chartBattery.setChartData(chartData);
        // Clicks and touch are turned off, so the chart only displays.
        chartBattery.setClickable(false);
        chartBattery.setEnabled(false);
    }


    @Override
    public void onPause() {
        super.onPause();

        // Ends the analytics page record under the name "Cooler-fragment" when the fragment
        // pauses.
        MobclickAgent.onPageEnd("Cooler-fragment");
    }


}
