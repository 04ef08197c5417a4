/*
 * Runs the storage-cleaning home screen: it binds to CleanService, starts or reads a full scan,
 * and shows the total found size plus one row per cleaning category. The shared functionTypes list
 * backs the adapter, so each path changes row fields in place and then calls notifyDataSetChanged.
 * Once the binder arrives, the connection callback reads finished results, shows a running total,
 * or starts a new scan. From then on onScanSize (throttled) and onScanFinish receive progress, and
 * onResume rebuilds the rows from the binder's file lists. Row taps and the two buttons check
 * storage permission and a first-run flag before opening another screen.
 */
package com.dorrevik.cooler.activity.clean;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.SplashCSJActivity;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.adapter.clean.CleanItemAdapter;
import com.dorrevik.cooler.cleanhelper.AppSizeHelper;
import com.dorrevik.cooler.common.UserDataCacheManager;
import com.dorrevik.cooler.data.entity.FileModel;
import com.dorrevik.cooler.data.entity.FunctionType;
import com.dorrevik.cooler.service.CleanService;
import com.dorrevik.cooler.utils.AppUtils;
import com.dorrevik.cooler.utils.FStatusBarUtil;
import com.dorrevik.cooler.widget.TextViewWithoutPadding;
import com.dorrevik.cooler.widget.dialog.PermissionRequestDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements CleanService.OnScanAllListener so the service can call onScanSize and onScanFinish.
 * The listener is registered in the connection callback and removed in onDestroy.
 */
public class CleanIndexActivity extends AbsTemplateActivity implements CleanService.OnScanAllListener {


    @BindView(R.id.ivScan_default)
    ImageView ivScandefault;
    @BindView(R.id.tvRubbishSize)
    TextViewWithoutPadding tvTotalSize;
    @BindView(R.id.tvRubbishSizeUnit)
    TextViewWithoutPadding tvTotalSizeUnit;
    /**
     * Shown when totalSize is non-zero, with llNoRubbish hidden; the result paths swap them when
     * totalSize is zero.
     */
    @BindView(R.id.llRubbish)
    FrameLayout llRubbish;
    @BindView(R.id.llNoRubbish)
    LinearLayout llNoRubbish;
    @BindView(R.id.slRefresh)
    SmartRefreshLayout slRefresh;
    @BindView(R.id.rvCleanItems)
    RecyclerView rvCleanItems;
    /**
     * The looping scanning animation, made visible when a pull-to-refresh starts a scan and set to
     * GONE once results are shown.
     */
    @BindView(R.id.ivScan)
    ImageView ivScan;
    private CommonTitleBarHelp mCommonTitleBarHelp;

    protected final String TAG = getClass().getSimpleName();

    /**
     * A main-looper handler that defers the first scan check until after onServiceConnected
     * returns.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected. The refresh,
     * resume, one-key and permission-result paths check it first.
     */
    private CleanService.CleanBinder cleanBinder = null;
    /**
     * The sum of getTotalSpace over the found files (or the binder's getAllSize while scanning),
     * split into number and unit by AppSizeHelper.sizes.
     */
    private long totalSize;
    /**
     * Time in milliseconds of the last onScanSize redraw; 0 lets the next call through at once.
     */
    private long refreshTime = 0;
    private final List<FunctionType> functionTypes = new ArrayList<>();
    /**
     * The adapter holds this same list, so editing a FunctionType and calling notifyDataSetChanged
     * is enough to redraw its row.
     */
    private final CleanItemAdapter adapter = new CleanItemAdapter(functionTypes);

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //保存
            cleanBinder = (CleanService.CleanBinder) service;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "run: 开始扫描");
                    cleanBinder.setOnScanAllListener(CleanIndexActivity.this);
                    // Without both storage permissions the runnable stops here: the listener is
                    // registered, but no scan is read or started.
                    int isRead = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int isWrite = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // 没有读写权限时不扫描
                    if (isRead != PackageManager.PERMISSION_GRANTED || isWrite != PackageManager.PERMISSION_GRANTED)
                        return;
                    // The binder's state picks one of three cases. getScallCount() above zero
                    // means finished results are read. isScallAll() true with a count of zero
                    // shows only the running total. When neither holds, a new scan is started.
                    if (cleanBinder.isScallAll() || cleanBinder.getScallCount() > 0) {
                        if (cleanBinder.getScallCount() > 0) {
                            Log.d(TAG, "run: cleaned");
                            totalSize = 0;
                            // Recomputed from scratch from every file the binder holds, not from
                            // the per-category lists.
                            for (FileModel f : cleanBinder.getAllFiles()) {
                                totalSize += f.getTotalSpace();
                            }
                            //判断清空和扫描完的
                            for (FunctionType s : functionTypes) {
                                switch (s.getType()) {
                                    case 18:
                                        s.setFileCount(cleanBinder.getWxFiles().size());
                                        for (FileModel f : cleanBinder.getWxFiles()) {
                                            s.setSize(s.getSize() + f.getTotalSpace());
                                        }
                                        break;

                                    case 5:
                                        s.setFileCount(cleanBinder.getTypeFuncVideoFiles().size());
                                        for (FileModel f : cleanBinder.getTypeFuncVideoFiles()) {
                                            s.setSize(s.getSize() + f.getTotalSpace());
                                        }
                                        break;
                                    case 21:
                                        s.setFileCount(cleanBinder.getTypeFuncBigFiles().size());
                                        for (FileModel f : cleanBinder.getTypeFuncBigFiles()) {
                                            s.setSize(s.getSize() + f.getTotalSpace());
                                        }
                                        break;
                                    case 24:
                                        s.setFileCount(cleanBinder.getQQFiles().size());
                                        for (FileModel f : cleanBinder.getQQFiles()) {
                                            s.setSize(s.getSize() + f.getTotalSpace());
                                        }
                                        break;
                                    case 25:
                                        s.setFileCount(cleanBinder.getDouyinFiles().size());
                                        for (FileModel f : cleanBinder.getDouyinFiles()) {
                                            s.setSize(s.getSize() + f.getTotalSpace());
                                        }
                                        break;
                                    case 32:
                                        // The percent from AppUtils.getPercent is cast to long,
                                        // which drops any fraction. It goes to index 0, the type
                                        // 32 row given the order used in initData.
                                        long p = (long) (AppUtils.getPercent(mContext));
                                        functionTypes.get(0).setSize(p);
                                        break;
                                }
                            }
                            // sizes returns the display number at index 0 and its unit at index 1.
                            String[] sizes = AppSizeHelper.getInstance().sizes(totalSize);
                            tvTotalSize.setText(sizes[0]);
                            tvTotalSizeUnit.setText(sizes[1]);
                            // Ends any pull-to-refresh animation after a 500 ms delay.
                            slRefresh.finishRefresh(500);
                            if (totalSize == 0) {
                                llNoRubbish.setVisibility(View.VISIBLE);
                                llRubbish.setVisibility(View.GONE);
                            } else {
                                llRubbish.setVisibility(View.VISIBLE);
                                llNoRubbish.setVisibility(View.GONE);
                            }
                            ivScan.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            Log.d(TAG, "run: cleaning");
                            // The scan is still running, so only the binder's accumulated size is
                            // shown; the rows wait for onScanSize.
                            totalSize = cleanBinder.getAllSize();
                            String[] sizes = AppSizeHelper.getInstance().sizes(totalSize);
                            tvTotalSize.setText(sizes[0]);
                            tvTotalSizeUnit.setText(sizes[1]);
                        }
                    } else {
                        // Results then arrive through onScanSize and onScanFinish on this
                        // activity.
                        cleanBinder.startScanAll();
                    }

                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            cleanBinder = null;
        }
    };

    /**
     * The result of bindService, used so onDestroy unbinds only a bind that succeeded.
     */
    private boolean isBind = false;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CleanIndexActivity.class));
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The title bar is hidden only when the base class supplied a CommonTitleBarHelp; any
        // other helper is left as is.
        if (mAbsTitleBarHelp instanceof CommonTitleBarHelp) {
            mCommonTitleBarHelp = (CommonTitleBarHelp) mAbsTitleBarHelp;
        }
        if (mCommonTitleBarHelp != null) {
            mCommonTitleBarHelp.hiddenTitleBar();
        }
    }

    /**
     * Loads an animated resource with Glide, tied to the application rather than this activity's
     * lifecycle. Only a GifDrawable is shown in ivScan and started; any other drawable is ignored
     * and the view keeps its image.
     */
    private void loadGif(int gifUrl) {
        Glide.with(MyApplication.getInstance()).load(gifUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (resource instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    // 无限循环播放
                    gifDrawable.setLoopCount(-1);
                    ivScan.setImageDrawable(resource);
                    gifDrawable.start();
                }
            }
        });
    }


    /**
     * Same as loadGif, but the animation goes into ivScandefault.
     */
    private void loadGifDefault(int gifUrl) {
        Glide.with(MyApplication.getInstance()).load(gifUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (resource instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) resource;
                    // 无限循环播放
                    gifDrawable.setLoopCount(-1);
                    ivScandefault.setImageDrawable(resource);
                    gifDrawable.start();
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent startIntent = new Intent(mContext, CleanService.class);
        // BIND_AUTO_CREATE creates the service if needed. The connection arrives later, so
        // cleanBinder is still null for the rest of initData and for the first onResume.
        isBind = mContext.bindService(startIntent, connection, BIND_AUTO_CREATE);
        rvCleanItems.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The type codes here match the switch cases elsewhere. The type 32 row must stay first
        // because other code writes its percent through functionTypes.get(0).
        functionTypes.add(new FunctionType("手机深度加速", 32, R.mipmap.icon_add_speed, "一键深度释放手机内存", ""));
        functionTypes.add(new FunctionType("微信专清", 18, R.mipmap.icon_type_wx, "深度清理微信垃圾", ""));
        functionTypes.add(new FunctionType("QQ专清", 24, R.mipmap.icon_qq, "深度清理QQ垃圾", ""));
        functionTypes.add(new FunctionType("抖音专清", 25, R.mipmap.icon_douyin, "深度清理抖音垃圾", ""));
        functionTypes.add(new FunctionType("视频专清", 5, R.mipmap.icon_type_video, "清理相册和应用视频", ""));
        functionTypes.add(new FunctionType("大文件专清", 21, R.mipmap.icon_big_file, "深度清理超大文件", ""));
        rvCleanItems.setAdapter(adapter);
        adapter.setOnInViewClickListener(R.id.clCleanItem, new BaseRecyclerViewAdapter.onInternalClickListener<FunctionType>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, FunctionType values) {
                // Without both storage permissions the tip dialog is shown and the tap goes no
                // further.
                int isRead = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                int isWrite = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (isRead != PackageManager.PERMISSION_GRANTED || isWrite != PackageManager.PERMISSION_GRANTED) {
                    tipPermission();
                    return;
                }
                // While the first-run flag is set, a tap only shows PermissionRequestDialog.
                // Submitting opens SplashCSJActivity and finishes this screen; cancelling does
                // nothing.
                if (UserDataCacheManager.getInstance().isFirst()) {
                    PermissionRequestDialog permissionsDialog = new PermissionRequestDialog(mContext, new PermissionRequestDialog.DialogCallback() {
                        @Override
                        public void onSubmit() {
                            mContext.startActivity(new Intent(mContext, SplashCSJActivity.class));
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Shifts the dialog window by -200 on the y axis from its gravity position,
                    // with no x shift.
                    Window dialogWindow = permissionsDialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.x = 0;
                    lp.y = -200;
                    dialogWindow.setAttributes(lp);

                    permissionsDialog.show();
                } else {
                    Log.d(TAG, "OnClickListener: ");

                    // Each category type opens its own screen. Any other type, here only 32, falls
                    // through to CleanSpeedActivity.
                    if (values.getType() == 21) {
                        startActivity(new Intent(mContext, CleanBigFileActivity.class));
                    } else if (values.getType() == 5) {
                        startActivity(new Intent(mContext, CleanVideoFileActivity.class));
                    } else if (values.getType() == 24) {
                        startActivity(new Intent(mContext, CleanQQFileActivity.class));
                    } else if (values.getType() == 25) {
                        startActivity(new Intent(mContext, CleanDYFileActivity.class));
                    } else if (values.getType() == 18) {
                        startActivity(new Intent(mContext, CleanWxFileActivity.class));
                    } else {
                        startActivity(new Intent(mContext, CleanSpeedActivity.class));
                    }
                }
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer position, FunctionType values) {

            }
        });
        // While a scan is running, a pull only ends the refresh animation. Otherwise sizes are
        // cleared and a new scan starts. With no binder yet, nothing here ends the refresh.
        slRefresh.setOnRefreshListener(refreshLayout -> {
            if (cleanBinder != null) {
                if (cleanBinder.isScallAll()) {
                    slRefresh.finishRefresh();
                } else {
                    // Zeroes the total and every row size so the rows show only the new scan's
                    // figures.
                    totalSize = 0;
                    for (FunctionType f : functionTypes) {
                        f.setSize(0L);
                    }
                    cleanBinder.startScanAll();
                    // Shows the scanning animation and the size area; onScanFinish later chooses
                    // between the size area and the empty state.
                    ivScan.setVisibility(View.VISIBLE);
                    llRubbish.setVisibility(View.VISIBLE);
                    llNoRubbish.setVisibility(View.GONE);
                }
            }
        });
        // Both animations start loading at once; each fills its own view when Glide delivers it.
        loadGifDefault(R.mipmap.icon_clean_scaned);
        loadGif(R.mipmap.icon_clean_scaning);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service stops calling back into this screen, and a bind that succeeded is undone
        // whether or not the connection has arrived. Clearing isBind keeps a repeated call from
        // unbinding twice.
        if (cleanBinder != null) {
            cleanBinder.removeOnScanAllListener(this);
        }
        if (isBind) {
            mContext.unbindService(connection);
            isBind = false;
        }
    }


    /**
     * Progress callback, throttled to one redraw per second. If the last redraw was at 10,000 ms,
     * a call at 10,800 ms (800 ≤ 1000) is dropped and one at 11,001 ms goes through. The type and
     * size arguments are only logged. Totals come from the binder and the service's per-category
     * size fields, and file counts and the type 32 row are left unchanged.
     */
    @Override
    public void onScanSize(int type, long size, int fcount) {
        if (System.currentTimeMillis() - refreshTime <= 1000) {
            return;
        }
        Log.d(TAG, "onScanSize: type: " + type + " " + "value size: " + AppSizeHelper.getInstance().size(size));
        refreshTime = System.currentTimeMillis();
        totalSize = cleanBinder.getAllSize();
        String[] sizes = AppSizeHelper.getInstance().sizes(totalSize);
        tvTotalSize.setText(sizes[0]);
        tvTotalSizeUnit.setText(sizes[1]);
        for (FunctionType f : functionTypes) {
            switch (f.getType()) {
                case 18:
                    f.setSize(cleanBinder.getService().allWxSize);
                    break;

                case 5:
                    f.setSize(cleanBinder.getService().allVideoSize);
                    break;
                case 21:
                    f.setSize(cleanBinder.getService().allBigSize);
                    break;
                case 24:
                    f.setSize(cleanBinder.getService().allQQSize);
                    break;
                case 25:
                    f.setSize(cleanBinder.getService().allDYSize);
                    break;
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Explains that storage permission is needed. Cancel only closes the dialog. Agree requests
     * both storage permissions with code 100 on API 23 and above, handled in
     * onRequestPermissionsResult, and also opens this app's system settings page.
     */
    private void tipPermission() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_permission_tip);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Same -200 y offset as the first-run dialog.
        lp.y = -200;
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        tvContent.setText("该模块需要用到以下权限:\n1. 文件读写权限");
        dialogWindow.setAttributes(lp);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                }
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * No presenter or MVP view is used; this screen talks to CleanService directly.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int getChildContentLayoutRes() {
        // The content layout that holds the views bound above.
        return R.layout.frag_clean;
    }

    @Override
    protected IView getIView() {
        return null;
    }

    /**
     * The file lists passed in are not read. The final figures come from the binder through
     * onScanSize.
     */
    @Override
    public void onScanFinish(CopyOnWriteArrayList<FileModel> wxFiles,
                             CopyOnWriteArrayList<FileModel> bigFiles,
                             CopyOnWriteArrayList<FileModel> videoFiles,
                             CopyOnWriteArrayList<FileModel> cacheFiles,
                             CopyOnWriteArrayList<FileModel> uninstallFiles,
                             CopyOnWriteArrayList<FileModel> apkFiles,
                             CopyOnWriteArrayList<FileModel> adFiles) {
        slRefresh.finishRefresh(500);
        // The last progress update may have been dropped by the throttle: take the final totals.
        refreshTime = 0;
        // Zeros are fine here because onScanSize uses its arguments only for logging.
        onScanSize(0, 0, 0);
        if (totalSize == 0) {
            llNoRubbish.setVisibility(View.VISIBLE);
            llRubbish.setVisibility(View.GONE);
        } else {
            llRubbish.setVisibility(View.VISIBLE);
            llNoRubbish.setVisibility(View.GONE);
            // The type 32 percent is refreshed only when something was found; an empty result
            // leaves that row as it was.
            long p = (long) (AppUtils.getPercent(mContext));
            functionTypes.get(0).setSize(p);
            adapter.notifyDataSetChanged();
        }
        ivScan.setVisibility(View.GONE);
    }

    /**
     * Runs on every return to this screen, including after a cleaning screen has removed files.
     * The type 32 percent is refreshed each time. Totals and category rows are rebuilt only once
     * the binder exists. A zero total shows the empty state; a non-zero total leaves visibility as
     * it was.
     */
    @Override
    protected void onResume() {
        super.onResume();
        long p = (long) (AppUtils.getPercent(mContext));
        functionTypes.get(0).setSize(p);
        totalSize = 0;
        if (cleanBinder != null) {
            for (FileModel f : cleanBinder.getAllFiles()) {
                totalSize += f.getTotalSpace();
            }
            String[] sizes = AppSizeHelper.getInstance().sizes(totalSize);
            tvTotalSize.setText(sizes[0]);
            tvTotalSizeUnit.setText(sizes[1]);
            doFiles();
            if (totalSize == 0) {
                llNoRubbish.setVisibility(View.VISIBLE);
                llRubbish.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds each category row from the binder's current lists. It sums getTotalSpace, then sets
     * (not adds) the size, along with the row's name and icon. For example, videos of 100 and 250
     * give a size of 350. File counts are not touched here, and notifyDataSetChanged runs after
     * each row.
     */
    private void doFiles() {
        for (FunctionType s : functionTypes) {
            long size = 0;
            switch (s.getType()) {
                case 18:
                    for (FileModel file : cleanBinder.getWxFiles()) {
                        size += file.getTotalSpace();
                    }
                    s.setSize(size);
                    s.setName("微信专清");
                    s.setResId(R.mipmap.icon_clean_more_wx);
                    break;
                case 5:
                    for (FileModel file : cleanBinder.getTypeFuncVideoFiles()) {
                        size += file.getTotalSpace();
                    }
                    s.setSize(size);
                    s.setName("视频专清");
                    s.setResId(R.mipmap.icon_type_video);
                    break;
                case 21:
                    for (FileModel file : cleanBinder.getTypeFuncBigFiles()) {
                        size += file.getTotalSpace();
                    }
                    s.setSize(size);
                    s.setName("大文件专清");
                    s.setResId(R.mipmap.icon_big_file);
                    break;
                case 24:
                    for (FileModel file : cleanBinder.getQQFiles()) {
                        size += file.getTotalSpace();
                    }
                    s.setSize(size);
                    s.setName("QQ专清");
                    s.setResId(R.mipmap.icon_clean_more_qq);
                    break;
                case 25:
                    for (FileModel file : cleanBinder.getDouyinFiles()) {
                        size += file.getTotalSpace();
                    }
                    s.setSize(size);
                    s.setName("抖音专清");
                    s.setResId(R.mipmap.icon_clean_more_douying);
                    break;
                case 32:
                    s.setSize((long) (AppUtils.getPercent(mContext)));
                    s.setName("手机加速");
                    s.setResId(R.mipmap.icon_add_speed);
                    break;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the detail and one-key buttons. The first-run dialog takes precedence over both,
     * then each button checks storage permission on its own.
     */
    @OnClick({R.id.tvRubbishDetail, R.id.tvOneKeyClean})
    public void onClick(View v) {
        if (UserDataCacheManager.getInstance().isFirst()) {
            PermissionRequestDialog permissionsDialog = new PermissionRequestDialog(mContext, new PermissionRequestDialog.DialogCallback() {
                @Override
                public void onSubmit() {
                    mContext.startActivity(new Intent(mContext, SplashCSJActivity.class));
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
            Window dialogWindow = permissionsDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = -200;
            dialogWindow.setAttributes(lp);

            permissionsDialog.show();
        } else {
            switch (v.getId()) {
                case R.id.tvRubbishDetail:
                    int isRead = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int isWrite = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (isRead != PackageManager.PERMISSION_GRANTED || isWrite != PackageManager.PERMISSION_GRANTED) {
                        tipPermission();
                        return;
                    }
                    startActivity(new Intent(mContext, CleanDetailActivity.class));

                    break;
                case R.id.tvOneKeyClean:
                    int isRead2 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int isWrite2 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (isRead2 != PackageManager.PERMISSION_GRANTED || isWrite2 != PackageManager.PERMISSION_GRANTED) {
                        tipPermission();
                        return;
                    }
                    if (cleanBinder != null) {
                        // Marks every file model from getAllFiles as selected and passes them all
                        // to CleaningActivity with code 33. Nothing happens if the service is not
                        // yet bound.
                        ArrayList<FileModel> clearFile = new ArrayList<>();
                        for (FileModel fileModel : cleanBinder.getAllFiles()) {
                            fileModel.setSelect(true);
                            clearFile.add(fileModel);
                        }
                        CleaningActivity.start(33, mContext, clearFile);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles code 100 from tipPermission. The first denied entry shows a toast and stops. If all
     * are granted and the binder exists, a full scan starts. With an empty grantResults the loop
     * is skipped and count 0 equals length 0, so the scan also starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            int count = 0;
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
                    return;
                } else
                    count++;
            }
            if (count == grantResults.length) {
                // 获得了所有权限
                if (cleanBinder != null) {
                    cleanBinder.startScanAll();
                }
            }
        }
    }


}
