/*
 * Runs a memory cleanup in a background task, then plays a GIF alongside a percentage counter
 * before moving to the result screen. initData starts TaskClean with this activity as its
 * listener. onPreExecute sends the current AppUtils.getPercent value to onCleanStarted.
 * doInBackground kills other apps' processes. onPostExecute sends the new percent to
 * onCleanCompleted, which loads the GIF. Once the GIF starts, the counter runs from the first
 * percent to the second. The result screen opens only after both the counter and the GIF have
 * ended, tracked by the isNumberEnd and isAnimEnd flags.
 */
package com.dorrevik.cooler.activity.clean;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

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
import com.dorrevik.cooler.process.AndroidProcesses;
import com.dorrevik.cooler.utils.AppUtils;
import com.dorrevik.cooler.utils.FStatusBarUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing OnProcessListener lets TaskClean call back into this activity on the main thread
 * before and after the cleanup.
 */
public class CleanSpeedActivity extends AbsTemplateActivity implements OnProcessListener {

    @BindView(R.id.ivGif)
    SimpleDraweeView ivGif;
    private static final String TAG = "CleanSpeedActivity";
    @BindView(R.id.tvPercent)
    TextView tvPercent;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Assigned in initData before the task starts; doInBackground and killBackgroundProcesses both
     * use it.
     */
    private ActivityManager activityManager;
    private float startPercent;
    private CommonTitleBarHelp mCommonTitleBarHelp;
    private TaskClean clean;
    /**
     * Together with isAnimEnd, this gates showCSJChaPing: whichever of the counter or the GIF
     * finishes second opens the result screen. Neither flag is ever reset.
     */
    private boolean isNumberEnd;
    private boolean isAnimEnd;
    /**
     * Kept as a field so onDestroy can detach and cancel it.
     */
    private ValueAnimator numberAnim;
    private DraweeController draweeControllerSpeedUp;

    @Override
    protected int getContentLayoutRes() {
        return super.getContentLayoutRes();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The title bar is hidden only when the helper is a CommonTitleBarHelp; any other helper
        // leaves it as set up by the base class.
        if (mAbsTitleBarHelp instanceof CommonTitleBarHelp) {
            mCommonTitleBarHelp = (CommonTitleBarHelp) mAbsTitleBarHelp;
        }
        if (mCommonTitleBarHelp != null) {
            mCommonTitleBarHelp.hiddenTitleBar();
        }
    }

    @Override
    protected void initData() {
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        //开启线程
        clean = new TaskClean(this);
        clean.execute();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);

    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_clean_speed;
    }

    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    public void onCleanStarted(float percent) {
        Log.d("SpeedAdd", "onCleanStarted: " + percent);
        // The counter later runs from this percentage down to the one after cleanup.
        startPercent = percent;
        // The cast truncates, so 63.8 shows as "63%".
        tvPercent.setText((int) percent + "%");
    }

    @Override
    public void onCleanCompleted(float percent) {
        Log.d("SpeedAdd", "onCleanCompleted: " + percent);
        Log.d(TAG, "onCleanCompleted: " + (long) AppUtils.getPercent(mContext));
        // Autoplay is off so the GIF starts only in onFinalImageSet, at the same moment as the
        // counter.
        draweeControllerSpeedUp = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)
                .setUri(Uri.parse("res://" + mContext.getPackageName() + "/" + R.mipmap.gif_speed_up))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        // Skips images that carry no animation and avoids restarting one that is
                        // already playing.
                        if (animatable != null && !animatable.isRunning()) {
                            animatable.start();
                            final AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
                            // Both ends are truncated to int: with startPercent 72.6 and percent
                            // 55.2 the counter goes from 72 to 55.
                            numberAnim = ValueAnimator.ofInt((int) startPercent, (int) percent);
                            // The counter runs for one play of the GIF.
                            numberAnim.setDuration(drawable.getLoopDurationMs());
                            numberAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    // The Integer value is widened to float, so the label reads
                                    // like "55.0%".
                                    float cv = (int) animation.getAnimatedValue();
                                    tvPercent.setText(cv + "%");
                                }
                            });
                            numberAnim.addListener(new Animator.AnimatorListener() {

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    Log.d("numberAnim", "onAnimationStart: ");
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    Log.d("numberAnim", "onAnimationEnd: ");
                                    // If the GIF already reached its stop frame, this call opens
                                    // the result screen.
                                    isNumberEnd = true;
                                    if (isNumberEnd && isAnimEnd) {
                                        showCSJChaPing();
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            numberAnim.start();
                            drawable.setAnimationListener(new AnimationListener() {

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
                                    // Stopping on repeat keeps the GIF from playing a second loop.
                                    animatable.stop();
                                }

                                @Override
                                public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
                                    Log.i("onAnimation", "onAnimationFrame" + frameNumber);
                                    // stop the animation once frame 44 is reached
                                    if (frameNumber >= 44) {
                                        animatable.stop();
                                        // Marks the GIF as done; the result screen opens here if
                                        // the counter has already ended.
                                        isAnimEnd = true;
                                        if (isNumberEnd && isAnimEnd) {
                                            showCSJChaPing();
                                        }

                                    }
                                }
                            });
                        }
                    }
                }).build();
        ivGif.setController(draweeControllerSpeedUp);
    }


    /**
     * The Long result is the change in available memory; onPostExecute ignores it and reads the
     * percent again instead.
     */
    private class TaskClean extends AsyncTask<Void, Void, Long> {

        private OnProcessListener mOnActionListener;

        public TaskClean(OnProcessListener listener) {
            mOnActionListener = listener;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the starting percent is read
            // before anything is killed.
            if (mOnActionListener != null)
                mOnActionListener.onCleanStarted(AppUtils.getPercent(mContext));
        }


        /**
         * Fallback path: kills every running process returned by AndroidProcesses except the one
         * whose name equals this app's package name.
         */
        private void killRunningProcesses() {
            List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = AndroidProcesses.getRunningAppProcessInfo(mContext);
            Log.d("TaskClean", "doInBackground: " + appProcessInfoList.size());
            for (ActivityManager.RunningAppProcessInfo info : appProcessInfoList) {
                String packageName = info.processName;
                try {
                    ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(info.processName, 0);
                } catch (PackageManager.NameNotFoundException e) {

                    // For a process name such as "com.a:push", the part before ':' ("com.a") is
                    // looked up against installed apps' process names.
                    if (getApplicationInfo(info.processName.split(":")[0]) != null) {
                        packageName = info.processName.split(":")[0];
                    }
                }
                if (!info.processName.equals(MyApplication.getInstance().getPackageName())) {
                    killBackgroundProcesses(info.processName);
                }

            }
        }

        @Override
        protected Long doInBackground(Void... params) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            final long availBefore = memoryInfo.availMem;


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                // Only MODE_ALLOWED counts as granted; MODE_DEFAULT and the rest take the
                // running-process fallback.
                int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), getPackageName());
                boolean granted = mode == AppOpsManager.MODE_ALLOWED;
                if (granted) {
                    UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
                    // If the service is null, nothing is killed on this path and the fallback is
                    // not tried.
                    if (usageStatsManager != null) {
                        long time = System.currentTimeMillis();
                        // Covers the last 10 seconds (10 * 1000 ms). Each package in the returned
                        // stats except this app's own is passed to killBackgroundProcesses.
                        List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST,
                                time - 10 * 1000, time);

                        for (UsageStats st : stats) {
                            if (!st.getPackageName().equals(MyApplication.getInstance().getPackageName())) {
                                killBackgroundProcesses(st.getPackageName());
                            }
                        }
                    }
                } else {
                    killRunningProcesses();
                }

            } else {
                killRunningProcesses();
            }
            ActivityManager.MemoryInfo memoryInfoAfter = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfoAfter);
            // For example, 1,200,000,000 bytes before and 1,350,000,000 after returns 150,000,000.
            // The result is negative if available memory dropped.
            return memoryInfoAfter.availMem - availBefore;
        }

        @Override
        protected void onPostExecute(Long result) {
            // Not called if the task was cancelled in onDestroy, so no GIF is loaded after the
            // screen is gone.
            if (mOnActionListener != null) {
                mOnActionListener.onCleanCompleted(AppUtils.getPercent(mContext));
            }
        }
    }


    /**
     * Process names are cut at ':' to get the package. Any exception from either call is caught
     * and printed, so the calling loops go on to the next package. If the first call throws, the
     * reflective call is skipped.
     */
    public void killBackgroundProcesses(String packageName) {
        try {
            String pkgName = packageName;
            if (pkgName.indexOf(":") != -1) {
                pkgName = pkgName.split(":")[0];
            }
            activityManager.killBackgroundProcesses(pkgName);
            // also call the hidden forceStopPackage through reflection
            Method forceStopPackage = activityManager.getClass().getDeclaredMethod("forceStopPackage", String.class);
            forceStopPackage.setAccessible(true);
            forceStopPackage.invoke(activityManager, pkgName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does a linear search of installed apps, matching on processName rather than packageName. It
     * returns null for a null name or when nothing matches.
     */
    public ApplicationInfo getApplicationInfo(String name) {
        if (name == null) {
            return null;
        }
        List<ApplicationInfo> appList = getPackageManager().getInstalledApplications(
                PackageManager.GET_UNINSTALLED_PACKAGES);
        for (ApplicationInfo appInfo : appList) {
            if (name.equals(appInfo.processName)) {
                return appInfo;
            }
        }
        return null;
    }

    private void showResut() {
        // The call to finish ensures that going back from CleaningActivity does not return to this
        // screen.
        CleaningActivity.start(32, mContext, new ArrayList<>());
        finish();
    }

    /**
     * Only forwards to showResut.
     */
    private void showCSJChaPing() {
        showResut();
    }

    /**
     * Ignores codeId and goes straight to the result screen.
     */
    private void loadInteractionAd(String codeId) {
        showResut();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The task and the counter stop with the screen, so no result screen opens after it.
        clean.cancel(true);
        if (numberAnim != null) {
            // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
            // would otherwise set isNumberEnd and could open the result screen.
            numberAnim.removeAllListeners();
            numberAnim.cancel();
        }
    }
}
