/*
 * Shows a home screen that samples battery temperature, CPU load and RAM use, and plots the
 * temperature on a live line chart. initData first runs a one-shot read on the io scheduler that
 * styles the chart and seeds it with six equal points. It then starts two timers: one refreshes
 * the clock text every second, and the other calls getDataFormThread every 1.5 seconds for a fresh
 * reading. Each reading updates lastBattery, yMin and yMax, which addEntry and setXData both read,
 * so the axis bounds and the five side labels come from the same number. Taps lead to the cooler
 * screen behind a usage-access check, to two local web pages or to a chat-group join, and Back
 * asks for confirmation before finishing.
 */
package com.dorrevik.cooler.activity.cooler;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.WebYXActivity;
import com.dorrevik.cooler.data.entity.CpuRamInfo;
import com.dorrevik.cooler.utils.CalcUtils;
import com.dorrevik.cooler.utils.CpuBatteryUtils;
import com.dorrevik.cooler.utils.CpuRateUtils;
import com.dorrevik.cooler.utils.QQUtils;
import com.dorrevik.cooler.widget.battery.CircularFillableLoaders;
import com.dorrevik.cooler.widget.dialog.OperateTipDialogView;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Reads its views through the bound fields below and keeps the sampling subscriptions in the base
 * class's mSubscriptions container.
 */
public class CoolerIndexActivity extends AbsTemplateActivity {

    @BindView(R.id.layout_cooler_index_linechart)
    LineChart batteryLineChartView;
    @BindView(R.id.layout_cooler_index_tv_battery)
    TextView tvBattery;

    @BindView(R.id.layout_cooler_index_tv_batteryX1)
    TextView tvBatteryX1;
    @BindView(R.id.layout_cooler_index_tv_batteryX2)
    TextView tvBatteryX2;
    @BindView(R.id.layout_cooler_index_tv_batteryX3)
    TextView tvBatteryX3;
    @BindView(R.id.layout_cooler_index_tv_batteryX4)
    TextView tvBatteryX4;
    @BindView(R.id.layout_cooler_index_tv_batteryX5)
    TextView tvBatteryX5;
    @BindView(R.id.layout_cooler_index_tv_time)
    TextView tvTime;
    @BindView(R.id.layout_cooler_index_cpu_circularFillableLoaders)
    CircularFillableLoaders cvCpu;
    @BindView(R.id.layout_cooler_index_cpu_percent)
    TextView tvCpuPercent;
    @BindView(R.id.layout_cooler_index_ram_circularFillableLoaders)
    CircularFillableLoaders cvRam;
    @BindView(R.id.layout_cooler_index_ram_percent)
    TextView tvRAMPercent;

    private CommonTitleBarHelp mCommonTitleBarHelp;

    /**
     * Latest temperature shown in the text, labels and chart. It starts at 0, is set by the first
     * read, and after that changes only when a jittered reading is above zero.
     */
    private float lastBattery = 0;
    // 最小温度
    private int yMin = 0;
    // 最大温度
    private int yMax = 0;
    /**
     * Formats the temperature text with one decimal, so 36.4 reads "36.4°C" and 36 reads "36.0°C".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Used only from main-thread callbacks (both the first read and the one-second tick observe on
     * the main thread), so calls on this shared formatter never overlap.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
    public static final int MAX_COUNT = 8;
    /**
     * Request code for the usage-access settings screen; onActivityResult matches it to re-check
     * the permission.
     */
    private static final int MY_PERMISSIONS_REQUEST_PACKAGE_USAGE_STATS = 1101;

    /**
     * Builds an explicit intent with no extras and starts this screen.
     */
    public static void startAct(Context context, String customerKey) {
        Intent intent = new Intent(context, CoolerIndexActivity.class);
        context.startActivity(intent);
    }

    /**
     * The chart setup runs before the timers start, so the chart normally has its data object when
     * ticks begin adding points.
     */
    @Override
    protected void initData() {
        initCpuRamBatteryChart();
        drawCpuRamBattery();
    }

    // 初始化CPU、内存、温度图表
    private void initCpuRamBatteryChart() {
        // The emitted 1L is ignored; map exists only to move the sensor and /proc-style reads off
        // the main thread before the views are touched.
        Observable.just(1L)
               .map(time -> {
                   CpuRamInfo info = new CpuRamInfo();
                   float bt = CpuBatteryUtils.getThermalInfo();
                   int cr = (int) (CpuRateUtils.getCPURate());
                   int rr = (int) (CpuBatteryUtils.getPercent(mContext));
                   info.batteryTemp = bt;
                   info.cpuRate = cr;
                   info.ramRate = rr;
                   return info;
               })
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Consumer<CpuRamInfo>() {
                   @Override
                   public void accept(CpuRamInfo cpuRamInfo) throws Exception {
                       // Seeds the shared bounds from the first reading: 36.4 rounds to 36, giving
                       // yMax 39 and yMin 35, the same range setXData labels.
                       lastBattery = cpuRamInfo.batteryTemp;
                       yMax = (Math.round(lastBattery) + 3);
                       yMin = (Math.round(lastBattery) - 1);
                       tvBattery.setText(decimalFormat.format(lastBattery) + "°C");
                       tvTime.setText(format.format(new Date(System.currentTimeMillis())));

                       // disable description
                       batteryLineChartView.getDescription().setEnabled(false);

                       // disable touch gestures
                       batteryLineChartView.setTouchEnabled(false);

                       // disable scaling and dragging
                       batteryLineChartView.setDragEnabled(false);
                       batteryLineChartView.setScaleEnabled(false);

                       batteryLineChartView.setDrawGridBackground(false);

                       batteryLineChartView.setPinchZoom(true);

                       // set an alternative background color
                       batteryLineChartView.setBackgroundColor(Color.TRANSPARENT);

                       // create an empty data object
                       LineData data = new LineData();
                       // An empty LineData is set now, so addEntry finds a non-null data object
                       // and creates the one data set on its first call.
                       data.setValueTextColor(Color.WHITE);

                       // add empty data
                       batteryLineChartView.setData(data);

                       // get the legend (only possible after setting data)
                       Legend l = batteryLineChartView.getLegend();

                       // modify the legend ...
                       l.setForm(Legend.LegendForm.LINE);
                       l.setTextColor(Color.WHITE);
                       // The legend is styled but then hidden, so nothing names the single line.
                       l.setEnabled(false);

                       XAxis xl = batteryLineChartView.getXAxis();
                       // Axis numbers are drawn in transparent text; the five tvBatteryX TextViews
                       // carry the visible temperature labels instead.
                       xl.setTextColor(Color.TRANSPARENT);

                       xl.setDrawGridLines(true);
                       // Forces exactly seven evenly spaced vertical grid lines, whatever the x
                       // range is.
                       xl.setLabelCount(7, true);

                       xl.setAxisLineColor(Color.parseColor("#6DB3FF"));
                       xl.setGridColor(Color.parseColor("#409BFF"));
                       xl.setPosition(XAxis.XAxisPosition.BOTTOM);
                       xl.setAvoidFirstLastClipping(true);
                       xl.setAxisMaxLabels(5);
                       xl.setEnabled(true);

                       YAxis leftAxis = batteryLineChartView.getAxisLeft();
                       leftAxis.setTextColor(Color.TRANSPARENT);
                       leftAxis.setGridColor(Color.parseColor("#409BFF"));

                       // This 0..100 range is temporary: each addEntry call below replaces it with
                       // yMin..yMax.
                       leftAxis.setAxisMaximum(100f);
                       leftAxis.setAxisMinimum(0f);

                       // Forces eight evenly spaced horizontal lines across whatever bounds
                       // addEntry sets; with yMin..yMax spanning 4 degrees they are about 0.57
                       // degrees apart.
                       leftAxis.setLabelCount(8, true);
                       leftAxis.setAxisLineColor(Color.parseColor("#6DB3FF"));
                       leftAxis.setDrawGridLines(true);

                       YAxis rightAxis = batteryLineChartView.getAxisRight();
                       // Only the left axis is used; every data set depends on LEFT.
                       rightAxis.setEnabled(false);

                       // Six equal points at x 0 through 5 draw a flat line at the first reading,
                       // so the chart is not empty before live samples arrive.
                       addEntry(lastBattery);
                       addEntry(lastBattery);
                       addEntry(lastBattery);
                       addEntry(lastBattery);
                       addEntry(lastBattery);
                       addEntry(lastBattery);
                       setXData();
                       // CPU and RAM show a fixed 50% until the first tick of the 1.5-second timer
                       // writes real values.
                       cvCpu.setProgress(50);
                       tvCpuPercent.setText(50 + "%");
                       cvRam.setProgress(50);
                       tvRAMPercent.setText(50 + "%");
                   }
               });
    }

    /**
     * These labels follow the same range as the Y axis, top to bottom. For 36.4 they read 39, 38,
     * 37, 36, 35, so X1 matches yMax and X5 matches yMin.
     */
    public void setXData() {
        tvBatteryX1.setText(String.valueOf(Math.round(lastBattery) + 3));
        tvBatteryX2.setText(String.valueOf(Math.round(lastBattery) + 2));
        tvBatteryX3.setText(String.valueOf(Math.round(lastBattery) + 1));
        tvBatteryX4.setText(String.valueOf(Math.round(lastBattery)));
        tvBatteryX5.setText(String.valueOf(Math.round(lastBattery) - 1));
    }

    /**
     * Appends one temperature point to data set 0, creating that set on first use, then redraws,
     * keeps at most 7 x units visible and scrolls to the newest point. It does nothing if the
     * chart has no LineData yet.
     */
    private void addEntry(float data) {
        LineData ld = batteryLineChartView.getData();
        if (ld != null) {
            ILineDataSet set = ld.getDataSetByIndex(0);
            if (set == null) {
                set = createSet();
                ld.addDataSet(set);
            }
            // The x value is the set's current size, so points get x = 0, 1, 2, ...; after the six
            // seed points the first live sample lands at x = 6.
            ld.addEntry(new Entry(set.getEntryCount(), data), 0);
            ld.notifyDataChanged();

            // let the chart know it's data has changed
            batteryLineChartView.notifyDataSetChanged();

            // limit the number of visible entries
            batteryLineChartView.setVisibleXRangeMaximum(7);

            // move to the latest entry
            batteryLineChartView.moveViewToAnimated(ld.getEntryCount(), data, YAxis.AxisDependency.LEFT, 800);
            // The bounds are set again on every add because yMax and yMin change with each sample.
            YAxis leftAxis = batteryLineChartView.getAxisLeft();
            // yMax and yMin must be updated by the caller before this call; otherwise the bounds
            // lag one sample behind the point just added.
            leftAxis.setAxisMaximum(yMax);
            leftAxis.setAxisMinimum(yMin);
        }
    }

    /**
     * Styles the single temperature series: a yellow line with circles and a translucent blue
     * fill, values hidden, and bound to the left axis.
     */
    private LineDataSet createSet() {

        // Starts with no entries (null list); addEntry fills it point by point.
        LineDataSet set = new LineDataSet(null, "Dynamic Data");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(Color.parseColor("#FFEF9C"));
        set.setCircleColor(Color.parseColor("#FFEF9C"));
        set.setLineWidth(2f);
        set.setCircleRadius(4f);
        set.setFillAlpha(50);
        set.setDrawFilled(true);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(9f);
        set.setDrawValues(false);
        return set;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initTitleBar() {
        // The title bar is hidden only when the base class supplied a CommonTitleBarHelp; any
        // other helper is left untouched.
        if (mAbsTitleBarHelp instanceof CommonTitleBarHelp) {
            mCommonTitleBarHelp = (CommonTitleBarHelp) mAbsTitleBarHelp;
        }
        if (mCommonTitleBarHelp != null) {
            mCommonTitleBarHelp.hiddenTitleBar();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Starts two repeating timers whose disposables go into mSubscriptions. Both observe on the
     * main thread because their callbacks write to views.
     */
    public void drawCpuRamBattery() {
        mSubscriptions.add(Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Only refreshes the clock text to the current HH:mm:ss; it reads no
                        // sensors.
                        tvTime.setText(format.format(new Date(System.currentTimeMillis())));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

        // The first tick fires at once and then every 1.5 s, with tick values 0, 1, 2, ...; each
        // tick starts one sensor read.
        mSubscriptions.add(Observable.interval(0, 1500, TimeUnit.MILLISECONDS)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeWith(new DisposableObserver<Long>() {
                      @Override
                      public void onNext(Long tick) {
                          getDataFormThread(tick);
                      }

                      @Override
                      public void onError(Throwable e) {

                      }

                      @Override
                      public void onComplete() {

                      }
                  }));
    }

    /** The last tick's read; the next tick takes it out of mSubscriptions. */
    private Disposable mReadDisposable;

    /**
     * Reads temperature, CPU and RAM on the io scheduler, then updates the views on the main
     * thread. Each tick's one-shot subscription replaces the last one in mSubscriptions.
     */
    private void getDataFormThread(Long tick) {
        // Drops the previous tick's read from the container, so it holds one read at a time
        // instead of gaining one per tick.
        if (mReadDisposable != null) {
            mSubscriptions.remove(mReadDisposable);
        }
        mSubscriptions.add(mReadDisposable = Observable.just(tick)
               .map(new Function<Long, CpuRamInfo>() {
                   @Override
                   public CpuRamInfo apply(Long aLong) throws Exception {
                       // Reads the same three values as the first read: temperature as a float,
                       // and CPU and RAM percentages cut to whole ints.
                       CpuRamInfo info = new CpuRamInfo();
                       float bt = CpuBatteryUtils.getThermalInfo();
                       int cr = (int) (CpuRateUtils.getCPURate());
                       int rr = (int) (CpuBatteryUtils.getPercent(mContext));
                       info.batteryTemp = bt;
                       info.cpuRate = cr;
                       info.ramRate = rr;
                       return info;
                   }
               })
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CpuRamInfo>() {
                   @Override
                   public void accept(CpuRamInfo cpuRamInfo) throws Exception {
                       float batteryTemp = cpuRamInfo.batteryTemp;
                       float temp = 0;
                       // Adds a ±0.1 jitter chosen by the parity of a random number, so a steady
                       // 36.4 reading shows as 36.5 or 36.3.
                       if (CalcUtils.isOdd(CalcUtils.getRandom())) {
                           temp = batteryTemp + 0.1f;
                       } else {
                           temp = batteryTemp - 0.1f;
                       }
                       // A non-positive result is rejected and the previous value is kept; for
                       // example, a 0.05 reading jittered down to -0.05 leaves lastBattery as it
                       // was.
                       if (temp > 0) {
                           lastBattery = temp;
                       }
                       // The axis bounds come from lastBattery, as the labels in setXData do.
                       yMax = (Math.round(lastBattery) + 3);
                       yMin = (Math.round(lastBattery) - 1);
                       tvBattery.setText(decimalFormat.format(lastBattery) + "°C");
                       // Labels and bounds are refreshed before addEntry, so the new point is
                       // plotted against bounds that already match it.
                       setXData();
                       addEntry(lastBattery);

                       int cr = cpuRamInfo.cpuRate;
                       // The loader gets the complement of the rate, while the text shows the rate
                       // itself: 30% CPU gives progress 70 and the text "30%".
                       cvCpu.setProgress(100 - cr);
                       cvCpu.setColor(Color.parseColor("#274BC5"));
                       tvCpuPercent.setText(cr + "%");

                       int rr = cpuRamInfo.ramRate;
                       // Same complement rule for RAM: 65% gives progress 35 and the text "65%".
                       cvRam.setProgress(100 - rr);
                       cvRam.setColor(Color.parseColor("#274BC5"));
                       tvRAMPercent.setText(rr + "%");
                   }
               }));
    }

    @Override
    protected IView getIView() {
        // Returns null: this screen reads its sensors directly and has no view contract.
        return null;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected int getChildContentLayoutRes() {
        // Layout that the template base class inflates as this screen's content; it must contain
        // every id bound above.
        return R.layout.activity_cooler_index;
    }

    /**
     * One handler for four views, chosen by view id: the cooler row, the two document rows and the
     * chat-group text.
     */
    @OnClick({R.id.layout_cooler_index_rl_cooler, R.id.layout_cooler_index_rl_xieyi, R.id.layout_cooler_index_rl_yinsi, R.id.layout_cooler_index_tv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_cooler_index_rl_cooler:
                // Usage access is checked only on API 21 and up; older devices go straight to the
                // cooler screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if(!hasPermission()){
                        OperateTipDialogView tipView = new OperateTipDialogView(mContext, "温馨提示",
                                "为了确保降温功能正常使用，您需要为应用开启查看其他应用使用权限");
                        tipView.setOnClickSubmitListener(new OperateTipDialogView.SubmitListener() {
                            @Override
                            public void onClickSubmit() {
                                // Opens the system usage-access settings; when the user returns,
                                // onActivityResult receives this request code.
                                startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), MY_PERMISSIONS_REQUEST_PACKAGE_USAGE_STATS);
                            }

                            @Override
                            public void onClickCancel() {
                            }
                        });
                        new XPopup.Builder(getContext()).asCustom(tipView)
                                .show();
                    } else {
                        CPUCoolerActivity.startAct(mContext);
                    }
                } else {
                    CPUCoolerActivity.startAct(mContext);
                }
                break;
            case R.id.layout_cooler_index_rl_xieyi:
                // Opens a bundled HTML page from the app's assets in the in-app web screen; the
                // Chinese string is the page title.
                WebYXActivity.startActivity(mContext, "用户协议", "file:///android_asset/userAgreement.html");
                break;
            case R.id.layout_cooler_index_rl_yinsi:
                WebYXActivity.startActivity(mContext, "隐私策略", "file:///android_asset/privacy.html");
                break;
            case R.id.layout_cooler_index_tv_kefu:
                QQUtils.joinQQGroup(mContext, "YOUR_QQ_GROUP_KEY");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; the permission is read again, because leaving the settings screen
        // does not show whether access was granted.
        if (requestCode == MY_PERMISSIONS_REQUEST_PACKAGE_USAGE_STATS) {
            if (!hasPermission()) {
                // Still denied: a short toast asks the user to grant usage access, and the cooler
                // screen is not opened.
                Toast.makeText(this, "请先授权查看其他应用使用记录！", Toast.LENGTH_SHORT).show();
            } else {
                CPUCoolerActivity.startAct(mContext);
            }
        }
    }

    /**
     * mode starts at 0, which equals AppOpsManager.MODE_ALLOWED, so below API 21 the check is
     * skipped and this method returns true.
     */
    private boolean hasPermission() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        int mode = AppOpsManager.MODE_ALLOWED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Asks AppOps whether this app's own uid and package may read usage stats;
            // MODE_ALLOWED is the only mode treated as granted.
            mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), getPackageName());
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted and a non-cancelable confirm dialog is shown; only the positive
        // button calls finish.
        if (keyCode == KeyEvent.KEYCODE_BACK)//按下返回键时确认是否退出
        {
            new AlertDialog.Builder(this).setMessage("是否确认退出?").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }).show();
            // Returning true consumes the key, so the activity stays open while the dialog is up.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
