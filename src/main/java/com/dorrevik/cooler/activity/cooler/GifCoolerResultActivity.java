/*
 * Result screen after cooling. It shows a title and text passed in the launching intent, counts
 * down 60 seconds and then finishes, and loads a feed ad into flAd when MyApplication allows
 * games. The cooler button starts a two-stage permission flow. toCooler checks the storage
 * permissions and, after an explanation dialog if they are missing, requests them through
 * RxPermissions. doCooler then checks usage access on Lollipop and later; if access is missing it
 * sends the user to system settings, and onActivityResult picks the flow up again, opening
 * CPUCoolerActivity and finishing once both checks pass. Leaving by the back icon or the back key
 * posts an RxBus event first.
 */
package com.dorrevik.cooler.activity.cooler;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;
import cn.valbefen.androidlib.titlebar.options.TitleBarOptions;
import cn.valbefen.androidlib.utils.ToastUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.config.manager.AdFeedManager;
import com.dorrevik.cooler.utils.DisplayUtil;
import com.dorrevik.cooler.utils.FStatusBarUtil;
import com.dorrevik.cooler.widget.dialog.DoubleTipsDialogView;
import com.dorrevik.cooler.widget.dialog.OperateTipDialogView;
import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class GifCoolerResultActivity extends AbsTemplateActivity {
    private final static String TAG = "GifCoolerResultActivity";
    private final static int MSG_INIT_AD = 0;
    private final static int AD_COUNT = 1;
    private final static int MSG_VIDEO_START = 1;
    private final boolean mPreloadVideo = false;
    private final boolean mLoadingAd = false;
    /**
     * Request code for the usage-access settings screen; onActivityResult reacts only to this
     * code.
     */
    private static final int MY_PERMISSIONS_REQUEST_PACKAGE_USAGE_STATS = 1101;
    @BindView(R.id.activity_gif_result_tv_time)
    TextView tvTime;
    @BindView(R.id.activity_gif_result_tv_title)
    TextView tvTitle;
    @BindView(R.id.activity_gif_result_tv_des)
    TextView tvDes;
    @BindView(R.id.activity_gif_result_fl_ad)
    FrameLayout flAd;
    private String des;
    private String title;
    /**
     * Started in initView and cancelled in onDestroy.
     */
    private CountDownTimer timer = null;
    private CommonTitleBarHelp mCommonTitleBarHelp;

    /**
     * title and des travel as intent extras under these keys and are read back in initView.
     */
    public static void startActivity(Context context, String title, String des) {
        Intent intent = new Intent(context, GifCoolerResultActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("des", des);
        context.startActivity(intent);
    }

    /**
     * Before Lollipop, usage access counts as granted. From Lollipop on, the GET_USAGE_STATS app
     * op decides: MODE_ALLOWED gives true and MODE_DEFAULT defers to the permission check. Any
     * other mode, or any exception during the lookup, gives false.
     */
    public static final boolean isUsageAccessAllowed(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }

        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName());
            // Default mode falls back to the granted runtime permission
            if (mode == AppOpsManager.MODE_DEFAULT) {
                return context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
            }
            return (mode == AppOpsManager.MODE_ALLOWED);
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_gif_cooler_result;
    }

    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    protected void initData() {
        // Shows the values initView read from the intent, so this method depends on initView
        // having run first.
        tvTitle.setText(title);
        tvDes.setText(des);
    }

    @Override
    protected void initView(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        des = getIntent().getStringExtra("des");
        FStatusBarUtil.setTransparentForImageView(this, null);

        // Ticks once a second for 60 s and shows whole seconds left, truncated, so 59 987 ms
        // remaining shows 59. onFinish shows 0 and closes the screen. The null checks cover ticks
        // that arrive after the binding has set tvTime to null.
        timer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvTime != null) {
                    tvTime.setText(String.valueOf((millisUntilFinished / 1000)));
                }
            }

            @Override
            public void onFinish() {
                if (tvTime != null) {
                    tvTime.setText(String.valueOf(0));
                }
                finish();
            }
        }.start();

        // flAd stays hidden and no ad is requested unless MyApplication.isCanGame() is true.
        flAd.setVisibility(View.GONE);
        if (MyApplication.getInstance().isCanGame()) {
            flAd.setVisibility(View.VISIBLE);
            initCSJAD();
        }

        // Stores the current time as the last cooling time every time this view is set up.
        UserDataCacheManager.getInstance().setLastCoolerTime(System.currentTimeMillis());
    }


    private AdFeedManager mAdFeedManager;

    private void initCSJAD() {
        // The ad width is the screen width in dp minus 24, and the height is half of that. On a
        // 1080 px screen at density 3 that gives 360 - 24 = 336 dp wide and 336 * 300 / 600 = 168
        // dp high.
        int adWidth = (int) DensityUtil.px2dp(DisplayUtil.getScreenWidth(mContext)) - 24;
        // mContext is cast to Activity, so it must be an Activity context. The load and render
        // callbacks given here take no action.
        mAdFeedManager = new AdFeedManager((Activity) mContext, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {

            }
        }, new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String s, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean b) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }
        });
        // The ad is loaded into flAd at the size worked out above.
        mAdFeedManager.loadAd("YOUR_FEED_AD_CODE_ID", flAd, adWidth, adWidth * 300 / 600);
    }

    @Override
    protected void initTitleBar() {
        if (mAbsTitleBarHelp instanceof CommonTitleBarHelp) {
            mCommonTitleBarHelp = (CommonTitleBarHelp) mAbsTitleBarHelp;
        }

        if (mCommonTitleBarHelp != null) {
            mCommonTitleBarHelp.hiddenTitleBar();
        }
    }

    @OnClick({
            R.id.activity_gif_result_iv_back,
            R.id.activity_gif_result_tv_cooler
    })

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_gif_result_iv_back:
                // Posts the same event as onBackPressed before closing.
                RxBus.get().post("SHOW_NEW_REGITER_RED", "3");
                finish();
                break;
            case R.id.activity_gif_result_tv_cooler:
                toCooler();
                break;
        }
    }

    /**
     * Below API 30 both read and write storage must be granted; from 30 on only read is checked.
     * permissionState is 0 when granted. If it is not, an explanation dialog comes first and the request is
     * made only from its confirm button.
     */
    private void toCooler() {
        int permissionState;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissionState = ActivityCompat.checkSelfPermission(MyApplication.getInstance().getApplicationContext(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(MyApplication.getInstance().getApplicationContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ? 0 : 1;
        } else {
            permissionState = ActivityCompat.checkSelfPermission(MyApplication.getInstance().getApplicationContext(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ? 0 : 1;
        }
        if (permissionState != 0) {
            DoubleTipsDialogView submitDialogView = new DoubleTipsDialogView(mContext, "深度降温功能功能将需要授权获取文件读写权限，确定授权使用？",false);

            submitDialogView.setOnClickSubmitListener(new DoubleTipsDialogView.SubmitListener() {
                @Override
                public void onClickSubmit() {
                    RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
                    rxPermissions.setLogging(true);
                    // Both storage permissions are requested on every API level. RxPermissions
                    // emits true only when every requested permission is granted.
                    rxPermissions.request(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                //全部授权
                                submitDialogView.toDismiss();
                                doCooler();
                            } else {
                                //部分授权(失败)
                                ToastUtil.showMidleToast("为了能够正常使用该功能，您需要先开启获取手机存储相关权限!");
                                // On refusal the user is sent to this app's details page in system
                                // settings, and the explanation dialog stays open.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" +mContext.getPackageName()));
                                startActivity(intent);
                            }
                        }
                    });
                }

                @Override
                public void onClickCancel() {

                }
            });
            new XPopup.Builder(mContext)
                    .asCustom(submitDialogView)
                    .show();
            // Returning here makes the dialog's confirm button the only route to the permission
            // request when permission is missing.
            return;
        }
        // When the check passed, the request still goes through RxPermissions, so doCooler is
        // reached from the same kind of callback as in the dialog path.
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions.setLogging(true);
        rxPermissions.request(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    //全部授权
                    doCooler();
                } else {
                    //部分授权(失败)
                    ToastUtil.showMidleToast("为了能够正常使用该功能，您需要先开启获取手机存储相关权限!");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Below Lollipop, or when usage access is already allowed, this method opens CPUCoolerActivity
     * and finishes straight away. Otherwise it shows a tip dialog whose confirm button opens the
     * usage-access settings for a result.
     */
    private void doCooler() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!hasPermission()) {
                OperateTipDialogView submitDialogView = new OperateTipDialogView(mContext, "温馨提示", "为了确保降温功能正常使用，您需要为应用开启查看其他应用使用权限");
                submitDialogView.setOnClickSubmitListener(new OperateTipDialogView.SubmitListener() {
                    @Override
                    public void onClickSubmit() {
                        // The answer comes back in onActivityResult under
                        // MY_PERMISSIONS_REQUEST_PACKAGE_USAGE_STATS.
                        startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), MY_PERMISSIONS_REQUEST_PACKAGE_USAGE_STATS);
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
                new XPopup.Builder(getContext()).asCustom(submitDialogView).show();
            } else {
                CPUCoolerActivity.startAct(mContext);
                finish();
            }
        } else {
            CPUCoolerActivity.startAct(mContext);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted, and access is checked again directly. If access is still
        // missing, a toast is shown and the user stays on this screen to try again.
        if (requestCode == MY_PERMISSIONS_REQUEST_PACKAGE_USAGE_STATS) {
            if (!hasPermission()) {
                Toast.makeText(mContext, "请先授权查看其他应用使用记录！", Toast.LENGTH_SHORT).show();
            } else {
                CPUCoolerActivity.startAct(mContext);
                finish();
            }
        }

    }

    /**
     * True below Lollipop; otherwise whatever isUsageAccessAllowed reports.
     */
    private boolean hasPermission() {
        return android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || isUsageAccessAllowed(mContext);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts the same RxBus event as the back icon in onClick.
        RxBus.get().post("SHOW_NEW_REGITER_RED", "3");
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Cancelling the timer stops onFinish from calling finish and setting tvTime after the
        // activity is destroyed.
        timer.cancel();
    }

    @Override
    public TitleBarOptions getTitleBarOptions() {
        return null;
    }
}
