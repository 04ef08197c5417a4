/*
 * Runs a foreground service whose notification shows a temperature that is refreshed every second.
 * onCreate registers an ambient temperature sensor listener and a battery broadcast receiver, and
 * each of them caches its latest reading in a field. It then starts a one-second interval on the
 * main thread. Each tick, and each onStartCommand, reads CpuBatteryUtils.getThermalInfo on an io
 * thread and falls back to the cached readings when that value is below 1. The value is then
 * shifted by ten degrees, up or down, depending on the last cooling time held by
 * UserDataCacheManager. The notification is posted under id 4 through sendNotificationBattery, and
 * onDestroy unregisters the listeners and disposes every subscription.
 */
package com.dorrevik.cooler.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.SplashCSJActivity;
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.data.entity.CpuRamInfo;
import com.dorrevik.cooler.utils.CpuBatteryUtils;
import com.dorrevik.cooler.widget.NotificationUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class BatteryService extends Service {
    /**
     * Set in onCreate while still null and cleared in onDestroy, so it holds the running instance.
     */
    private static BatteryService instance = null;

    /**
     * Returns null before the first onCreate and after onDestroy.
     */
    public static BatteryService getInstance() {
        return instance;
    }

    private static void setInstance(BatteryService instance) {
        BatteryService.instance = instance;
    }

    /**
     * The interval and the reads still running; getDataFormThread drops the finished reads before
     * adding its own, and onDestroy disposes and clears the rest.
     */
    protected ArrayList<Disposable> mSubscriptions = new ArrayList<>();
    private SensorManager sm;
    /**
     * The pattern keeps one decimal, so 45 is formatted as "45.0" and 31.25 as "31.2" or "31.3"
     * depending on the format's rounding mode.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Zero means no sensor event has arrived yet; the fallback chain in getDataFormThread treats
     * any value below 1 as missing.
     */
    private float lastSensorTemp = 0;
    /**
     * Holds the battery temperature in degrees, with one decimal, from the last BATTERY_CHANGED
     * broadcast; it stays 0 until the first broadcast arrives.
     */
    private float lastBatteryReceiveTemp = 0;
    /**
     * Set only after registerListener returns without throwing, so onDestroy unregisters only a
     * listener that was registered.
     */
    private boolean isRegisterSensor = false;//是否注册监听器

    private final SensorEventListener mTempSensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float value = event.values[0];
            // Rounds to one decimal: 23.46 gives round(234.6) = 235, then 235 / 10.0 = 23.5.
            lastSensorTemp = (float) (Math.round(value * 10.0) / 10.0);
            Log.i("onSensorChanged", "onSensorChanged:" + lastSensorTemp);
        }

        /**
         * 精度变更会被调用的方法
         * @param sensor
         * @param accuracy
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };



    private final BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // 如果捕捉到的action是BATTERY_CHANGED
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {

                int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);// 电池温度
                // The extra holds tenths of a degree, so 312 becomes round(3120.0) = 3120, then
                // 312.0, then 31.2; a missing extra gives 0.
                lastBatteryReceiveTemp = (float) (Math.round(temp * 10.0) / 10.0 / 10.0); // 小数点后1位
                Log.i("onSensorChanged", "onReceive:" + lastBatteryReceiveTemp);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // An instance created while none runs posts the placeholder 35, so startForeground is
        // called before any reading arrives.
        if (getInstance() == null) {
            setInstance(this);
            sendNotificationBattery(35);
        }
        // 获取传感器管理器的实例
        sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //获取温度传感器
        Sensor defaultSensor = sm.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
        //注册
        try {
            // defaultSensor is null on devices without an ambient temperature sensor; the try
            // block keeps a failure here from stopping the receiver and interval setup below.
            sm.registerListener(mTempSensorListener, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
            isRegisterSensor = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // BATTERY_CHANGED is a sticky broadcast, so a reading is normally available soon after
        // registration.
        registerReceiver(mBatInfoReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // The initial delay of 0 makes the first tick fire at once, then once every 1000 ms.
        // Because ticks are observed on the main thread, mSubscriptions is only touched from that
        // thread, together with onStartCommand and onDestroy.
        mSubscriptions.add(Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long tick) {
                        getDataFormThread(tick);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only when it is started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before teardown, so the next onCreate sees null and posts the placeholder
        // notification again.
        setInstance(null);
        try {
            if (mTempSensorListener != null && sm != null && isRegisterSensor) {
                sm.unregisterListener(mTempSensorListener);
            }
            if (mBatInfoReceiver != null) {
                unregisterReceiver(mBatInfoReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 保证所有订阅的 mSubscriptions 全部释放，避免内存泄露
        if (mSubscriptions != null) {
            // Disposing the interval stops further ticks, and disposing pending reads keeps their
            // consumers from posting a notification after destroy.
            for (Disposable subscription : mSubscriptions) {
                if (null != subscription && !subscription.isDisposed()) {
                    subscription.dispose();
                }
            }
            mSubscriptions.clear();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Triggers one read at once on each start request, alongside the interval ticks.
        getDataFormThread(0L);
        return super.onStartCommand(intent, flags, startId);
    }

    private void getDataFormThread(Long tick) {
        // Walks backwards so that remove(i) only shifts entries that have already been checked.
        for (int i = mSubscriptions.size() - 1; i >= 0; i--) {
            if (mSubscriptions.get(i).isDisposed()) {
                mSubscriptions.remove(i);
            }
        }
        // The tick value is ignored; map runs on an io thread because of subscribeOn, and the
        // consumer runs on the main thread.
        mSubscriptions.add(Observable
                .just(tick)
                .map(new Function<Long, CpuRamInfo>() {
                    @Override
                    public CpuRamInfo apply(Long o) throws Exception {
                        CpuRamInfo cpuRamInfo = new CpuRamInfo();
                        cpuRamInfo.batteryTemp = CpuBatteryUtils.getThermalInfo();
                        return cpuRamInfo;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CpuRamInfo>() {
                    @Override
                    public void accept(CpuRamInfo cpuRamInfo) throws Exception {

                        float batteryTemp = cpuRamInfo.batteryTemp;
                        // Fallback order is thermal info, then sensor, then battery: with readings
                        // 0.5, 0 and 31.2, the value 31.2 is used.
                        if (batteryTemp < 1) {
                            batteryTemp = lastSensorTemp;
                        }

                        if (batteryTemp < 1) {
                            batteryTemp = lastBatteryReceiveTemp;
                        }
                        float finalTemp = 0;
                        // 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes. Values below 10
                        // become 45 in both branches. A reading of 31.2 shows 41.2 when the last
                        // cooling was 40 minutes ago and 21.2 when it was 5 minutes ago; when all
                        // readings are 0 it shows 55 or 35.
                        if (System.currentTimeMillis() - UserDataCacheManager.getInstance().getLastCoolerTime() > 30 * 60 * 1000) {
                            batteryTemp = batteryTemp < 10 ? 45 : batteryTemp;
                            finalTemp = batteryTemp + 10;
                        } else {
                            batteryTemp = batteryTemp < 10 ? 45 : batteryTemp;
                            finalTemp = batteryTemp - 10;
                        }
                        sendNotificationBattery(finalTemp);
                    }
                }));
    }

    private void sendNotificationBattery(float batteryTemp) {
        NotificationUtils notificationUtils = new NotificationUtils(this);
        notificationUtils.setContent(getRemoteViews(batteryTemp));
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("您手机温度")
                .append(decimalFormat.format(batteryTemp))
                .append("℃");
        // The 37-degree threshold matches getRemoteViews, so the text reads "good" below 37 and
        // "very high" from 37 up. The placeholder 35 from onCreate therefore shows "35.0℃" as
        // good.
        if (batteryTemp < 37) {
            stringBuffer.append("CPU温度良好");
        } else {
            stringBuffer.append("CPU温度极高");
        }
        Notification notification = notificationUtils.getNotification(
                "降温大师提醒您",
                stringBuffer.toString(),
                R.mipmap.ic_launcher);
        // notify and startForeground use the same id 4, so each update replaces the foreground
        // notification in place rather than adding a new one.
        notificationUtils.getManager().notify(4, notification);
        startForeground(4, notification);

    }

    private RemoteViews getRemoteViews(float batteryTemp) {
        RemoteViews notificationRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_battery);
        // The request code 11 is also sent as the "what" extra; FLAG_UPDATE_CURRENT reuses the
        // existing PendingIntent for that code and refreshes its extras.
        notificationRemoteViews.setOnClickPendingIntent(R.id.layout_notification_battery_ll_root, getActivityPendingIntent(11));

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(decimalFormat.format(batteryTemp))
                .append("℃");
        notificationRemoteViews.setTextViewText(R.id.layout_notification_battery_tv_battery
                , stringBuffer.toString());

        if (batteryTemp < 37) {
            notificationRemoteViews.setTextColor(R.id.layout_notification_battery_tv_battery, Color.parseColor("#333333"));
            notificationRemoteViews.setTextViewText(R.id.layout_notification_battery_tv_batteryStatus, "CPU温度良好");
            // INVISIBLE keeps the view's space in the layout, so the row does not shift when the
            // hot state shows it.
            notificationRemoteViews.setViewVisibility(R.id.layout_notification_battery_tv_batteryClear, View.INVISIBLE);
            notificationRemoteViews.setImageViewResource(R.id.layout_notification_battery_iv_tip, R.mipmap.icon_battery_default);
        } else {
            notificationRemoteViews.setTextColor(R.id.layout_notification_battery_tv_battery, Color.RED);
            notificationRemoteViews.setTextViewText(R.id.layout_notification_battery_tv_batteryStatus, "CPU温度极高");
            notificationRemoteViews.setViewVisibility(R.id.layout_notification_battery_tv_batteryClear, View.VISIBLE);
            notificationRemoteViews.setImageViewResource(R.id.layout_notification_battery_iv_tip, R.mipmap.icon_battery_hot);
        }
        return notificationRemoteViews;
    }

    private PendingIntent getActivityPendingIntent(final int what) {
        Intent intent = new Intent(this, SplashCSJActivity.class);
        // NEW_TASK is needed because the activity is started from a service context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("what", what);
        // 通过 requestCode 来区分不同的 PendingIntent
        return PendingIntent.getActivity(this, what,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
