/*
 * Runs a storage-cleaning dashboard: it binds to CleanService, asks its binder to scan
 * (startScanAll), and shows the running and final total plus one size per category row in a
 * RecyclerView. When the binder arrives, onServiceConnected does one of three things: it starts a
 * scan, reads the results of a finished one, or shows the running total of one in progress. It
 * also registers the fragment as the scan listener, so onScanSize shows throttled progress and
 * onScanFinish takes the final totals and switches between the rubbish and no-rubbish layouts.
 * functionTypes is filled in a fixed order by initData and shared with the adapter, and several
 * methods take its index 0 as the type-32 row. Pull-to-refresh restarts the scan and onResume
 * recomputes totals from the binder's stored files. Taps first check storage permissions, then
 * open a cleaning screen or show a permission dialog.
 */
package com.dorrevik.cooler.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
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

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.mvp.baseView.fragment.AbsTemplateTitleBarFragment;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.clean.CleanBigFileActivity;
import com.dorrevik.cooler.activity.clean.CleanDYFileActivity;
import com.dorrevik.cooler.activity.clean.CleanDetailActivity;
import com.dorrevik.cooler.activity.clean.CleanQQFileActivity;
import com.dorrevik.cooler.activity.clean.CleanSpeedActivity;
import com.dorrevik.cooler.activity.clean.CleanVideoFileActivity;
import com.dorrevik.cooler.activity.clean.CleanWxFileActivity;
import com.dorrevik.cooler.activity.clean.CleaningActivity;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.adapter.clean.CleanItemAdapter;
import com.dorrevik.cooler.cleanhelper.AppSizeHelper;
import com.dorrevik.cooler.data.entity.FileModel;
import com.dorrevik.cooler.data.entity.FunctionType;
import com.dorrevik.cooler.service.CleanService;
import com.dorrevik.cooler.utils.AppUtils;
import com.dorrevik.cooler.widget.TextViewWithoutPadding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements the service's scan listener so that onScanSize receives progress callbacks and
 * onScanFinish receives the end of a scan; it is registered in onServiceConnected and removed in
 * onDestroy.
 */
public class CleanFragment extends AbsTemplateTitleBarFragment implements CleanService.OnScanAllListener {

    @BindView(R.id.rvCleanItems)
    RecyclerView rvCleanItems;

    @BindView(R.id.slRefresh)
    SmartRefreshLayout slRefresh;

    @BindView(R.id.ivScan)
    ImageView ivScan;

    @BindView(R.id.ivScan_default)
    ImageView ivScandefault;

    /**
     * Bound to the main looper, so anything posted through it runs on the main thread, where the
     * view fields are touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Set in onServiceConnected and reset to null in onServiceDisconnected; onClick, the refresh
     * listener, onResume, onRequestPermissionsResult and onDestroy test it for null before use.
     */
    private CleanService.CleanBinder cleanBinder = null;

    /**
     * One row per category; entries are changed in place and the adapter is then told with
     * notifyDataSetChanged rather than being given a new list.
     */
    private final List<FunctionType> functionTypes = new ArrayList<>();

    /**
     * Built over functionTypes, so the size, count, name and icon written onto those entries are
     * what the rows display after a notifyDataSetChanged.
     */
    private final CleanItemAdapter adapter = new CleanItemAdapter(functionTypes);

    @BindView(R.id.tvRubbishSize)
    TextViewWithoutPadding tvTotalSize;

    @BindView(R.id.tvRubbishSizeUnit)
    TextViewWithoutPadding tvTotalSizeUnit;

    /**
     * Figure shown in tvTotalSize and tvTotalSizeUnit; depending on the caller it is either summed
     * from getTotalSpace of the binder's files or copied from getAllSize.
     */
    private long totalSize;


    /**
     * Receives the binder once bindService in lazyLoad succeeds; all setup that needs the service
     * starts here.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            cleanBinder = ((CleanService.CleanBinder) service);
            // When the fragment is not visible, only the binder is kept: no listener is registered
            // and no scan is started on this connection.
            if (isVisible()) {
                // The work is queued on the main thread's message queue instead of running inline
                // inside the callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "run: 开始扫描");
                        // Registered before any scan is started here, so callbacks from that scan
                        // reach this fragment.
                        cleanBinder.setOnScanAllListener(CleanFragment.this);
                        // Both read and write storage permissions must be granted; otherwise
                        // nothing more happens here, and the scan waits for the dialog path and
                        // onRequestPermissionsResult.
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                            // Three cases: no scan running and a count of 0 or less starts a scan;
                            // a count above 0, say 3, rebuilds the figures from the lists the
                            // binder already holds; a scan running with a count of 0 or less only
                            // shows getAllSize.
                            if (!cleanBinder.isScallAll() && cleanBinder.getScallCount() <= 0){
                                cleanBinder.startScanAll();
                            }else if (cleanBinder.getScallCount() > 0){
                                Log.d(TAG, "run: cleaned");
                                totalSize = 0;
                                // Total is the plain sum of every file's getTotalSpace; for files
                                // of 300 and 700 it becomes 1000.
                                for (FileModel fileModel : cleanBinder.getAllFiles()) {
                                    totalSize += fileModel.getTotalSpace();
                                }
                                // Index 0 is the type-32 row because initData adds it first; it
                                // gets the percentage from AppUtils.getPercent, and the (long)
                                // cast drops any fraction (45.7 becomes 45).
                                for (FunctionType functionType : functionTypes) {
                                    switch (functionType.getType()) {
                                        case 32:
                                            functionTypes.get(0).setSize((long) AppUtils.getPercent(mContext));
                                            break;
                                        case 25:
                                            // For each file-backed category, the row records how
                                            // many files the binder's list holds and adds each
                                            // file's getTotalSpace onto the row's current size.
                                            functionType.setFileCount(cleanBinder.getDouyinFiles().size());
                                            for (FileModel fileModel : cleanBinder.getDouyinFiles()) {
                                                functionType.setSize(functionType.getSize() + fileModel.getTotalSpace());
                                            }
                                            break;
                                        case 24:
                                            functionType.setFileCount(cleanBinder.getQQFiles().size());
                                            for (FileModel fileModel : cleanBinder.getQQFiles()) {
                                                functionType.setSize(functionType.getSize() + fileModel.getTotalSpace());
                                            }
                                            break;
                                        case 21:
                                            functionType.setFileCount(cleanBinder.getTypeFuncBigFiles().size());
                                            for (FileModel fileModel : cleanBinder.getTypeFuncBigFiles()) {
                                                functionType.setSize(functionType.getSize() + fileModel.getTotalSpace());
                                            }
                                            break;
                                        case 18:
                                            functionType.setFileCount(cleanBinder.getWxFiles().size());
                                            for (FileModel fileModel : cleanBinder.getWxFiles()) {
                                                functionType.setSize(functionType.getSize() + fileModel.getTotalSpace());
                                            }
                                            break;
                                        case 5:
                                            functionType.setFileCount(cleanBinder.getTypeFuncVideoFiles().size());
                                            for (FileModel fileModel : cleanBinder.getTypeFuncVideoFiles()) {
                                                functionType.setSize(functionType.getSize() + fileModel.getTotalSpace());
                                            }
                                            break;
                                    }
                                }

                                // As used below, element 0 is the number text and element 1 the
                                // unit text.
                                String[] sizes = AppSizeHelper.getInstance().sizes(totalSize);

                                tvTotalSize.setText(sizes[0]);
                                tvTotalSizeUnit.setText(sizes[1]);

                                // SmartRefreshLayout closes the pull-to-refresh header after a 500
                                // ms delay.
                                slRefresh.finishRefresh(500);
                                // A zero total shows only the no-rubbish layout, and any other
                                // total shows only the rubbish layout.
                                if (totalSize == 0){
                                    llNoRubbish.setVisibility(View.VISIBLE);
                                    llRubbish.setVisibility(View.GONE);
                                }else {
                                    llRubbish.setVisibility(View.VISIBLE);
                                    llNoRubbish.setVisibility(View.GONE);
                                }
                                // Hides the scanning animation, since these results are already
                                // complete.
                                ivScan.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();

                            }else {
                                Log.d(TAG, "run: cleaning");
                                // During a running scan the service's own running total is shown
                                // instead of summing the file lists.
                                totalSize = cleanBinder.getAllSize();
                                String[] sizes = AppSizeHelper.getInstance().sizes(totalSize);

                                tvTotalSize.setText(sizes[0]);
                                tvTotalSizeUnit.setText(sizes[1]);
                            }
                        }
                    }
                });

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After this, the null checks elsewhere skip any work that needs the service.
            cleanBinder = null;
        }
    };

    /**
     * Loads the resource with Glide, using the application instance as context. Only when it
     * decodes as a GifDrawable is it shown in ivScan, set to loop forever and started; any other
     * drawable is ignored and ivScan keeps its current image.
     */
    private void loadGif(@DrawableRes int resource) {

        Glide.with(MyApplication.getInstance())
                .load(resource)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            gifDrawable.setLoopCount(GifDrawable.LOOP_FOREVER);
                            ivScan.setImageDrawable(resource);

                            gifDrawable.start();
                        }

                    }
                });


    }

    /**
     * 加载默认图片
     */
    private void loadGifDefault(@DrawableRes int resource) {

        // Works the same as loadGif but fills ivScandefault, so the idle and scanning animations
        // live in two separate views.
        Glide.with(MyApplication.getInstance())
                .load(resource)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            gifDrawable.setLoopCount(GifDrawable.LOOP_FOREVER);
                            ivScandefault.setImageDrawable(resource);

                            gifDrawable.start();
                        }

                    }
                });


    }


    /**
     * Builds a dialog that asks for file read/write permission, moved up by setting the window's y
     * offset. Cancel only closes it, and agree closes it and then asks for the permissions.
     */
    private void tipPermission() {
        Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_permission_tip);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -200; //新位置Y坐标
        TextView tipText = dialog.findViewById(R.id.tv_content);
        tipText.setText("该模块需要用到以下权限:\n1. 文件读写权限");

        window.setAttributes(lp);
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
                // Runtime permission requests apply from API 23 on; request code 100 is the value
                // onRequestPermissionsResult matches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE},
                            100);
                }
                // The app's details page in system settings is opened as well, right after the
                // request, on every API level.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied result shows a toast and returns at once, so the scan starts only when every
        // entry is granted.
        if (requestCode == 100){
            int grantedCount = 0;
            // With two results both granted, grantedCount reaches 2, matches the length, and the
            // scan starts; an empty array gives 0 == 0 and also reaches the start call.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PermissionChecker.PERMISSION_GRANTED){
                    Toast.makeText(requireActivity(), "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
                    return;
                }else {
                    grantedCount++;
                }
            }
            if (grantedCount == grantResults.length){
                if (cleanBinder != null)
                    cleanBinder.startScanAll();
            }
        }

    }

    /**
     * Holds the return value of bindService, so onDestroy unbinds only after a bind that succeeded
     * and only once.
     */
    private boolean isBind = false;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // isLoad is set before binding, so later lazyLoad calls skip the bind even if it fails.
        if (isInit && isVisible && !isLoad) {
            isLoad = true;
            Intent intent = new Intent(requireActivity(), CleanService.class);
            // BIND_AUTO_CREATE creates the service if it is not running; the binder then arrives
            // asynchronously in the connection's onServiceConnected.
            isBind = requireActivity().bindService(intent, connection, Service.BIND_AUTO_CREATE);

        }
    }

    @Override
    protected int getChildViewLayoutRes() {
        return R.layout.frag_clean;
    }


    /**
     * This screen hands no presenter and no view interface to the base class; both methods return
     * null.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected IView getIView() {
        return null;
    }

    public void showAd() {

    }

    /**
     * Both buttons share one handler that branches on the clicked view's id.
     */
    @OnClick({R.id.tvOneKeyClean, R.id.tvRubbishDetail})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvOneKeyClean) {
            // The checks compare against PERMISSION_DENIED, so any result other than denied counts
            // as allowed; a denial of either permission shows the dialog.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
                // 一键清理
                if (cleanBinder != null) {
                    // Every file from getAllFiles is marked selected and added to a new list; the
                    // list holds the same objects that were iterated, not copies. With no binder
                    // yet, the tap does nothing.
                    ArrayList<FileModel> files = new ArrayList<>();
                    for (FileModel file : cleanBinder.getAllFiles()) {
                        file.setSelect(true);
                        files.add(file);
                    }
                    // The whole flagged list goes to CleaningActivity.start along with the value
                    // 33.
                    CleaningActivity.start(33, requireActivity(), files);
                }


            } else {
                tipPermission();
            }
        } else if (id == R.id.tvRubbishDetail) {
            // 垃圾详情
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
                startActivity(new Intent(requireContext(), CleanDetailActivity.class));
            } else {
                tipPermission();
            }

        }
    }

    /**
     * llRubbish and llNoRubbish are always switched as a pair, one visible and the other gone.
     */
    @BindView(R.id.llRubbish)
    FrameLayout llRubbish;

    @BindView(R.id.llNoRubbish)
    LinearLayout llNoRubbish;

    /**
     * Sets up the list, its rows, the row click handler, pull-to-refresh and both animations.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        rvCleanItems.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // 手机加速
        functionTypes.add(new FunctionType("手机深度加速", 32, R.mipmap.icon_add_speed, "一键深度释放手机内存", ""));
        // 微信
        functionTypes.add(new FunctionType("微信专清", 18, R.mipmap.icon_type_wx, "深度清理微信垃圾", ""));
        // QQ
        functionTypes.add(new FunctionType("QQ专清", 24, R.mipmap.icon_qq, "深度清理QQ垃圾", ""));
        // 抖音
        functionTypes.add(new FunctionType("抖音专清", 25, R.mipmap.icon_douyin, "深度清理抖音垃圾", ""));
        // 视频
        functionTypes.add(new FunctionType("视频专清", 5, R.mipmap.icon_type_video, "清理相册和应用视频", ""));
        // 大文件
        functionTypes.add(new FunctionType("大文件专清", 21, R.mipmap.icon_big_file, "深度清理超大文件", ""));
        // The six adds above fix the row order, and that order is what makes index 0 the type-32
        // row used by onResume, onScanFinish and onServiceConnected.
        rvCleanItems.setAdapter(adapter);
        // Row taps run the same permission check as the buttons before opening a screen.
        adapter.setOnInViewClickListener(R.id.clCleanItem, new BaseRecyclerViewAdapter.onInternalClickListener<FunctionType>() {
            @Override
            public void OnClickListener(View view, View adapterView, Integer position, FunctionType model) {

                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
                    // 开始清理
                    Log.d(TAG, "OnClickListener: ");
                    // Type 21 opens CleanBigFileActivity, 5 opens CleanVideoFileActivity, 24 opens
                    // CleanQQFileActivity, 25 opens CleanDYFileActivity and 18 opens
                    // CleanWxFileActivity; any other type, which among the rows added is only 32,
                    // falls through to CleanSpeedActivity.
                    if (model.getType() == 21) {
                        startActivity(new Intent(requireContext(), CleanBigFileActivity.class));
                    } else if (model.getType() == 5) {
                        startActivity(new Intent(requireContext(), CleanVideoFileActivity.class));
                    } else if (model.getType() == 24) {
                        startActivity(new Intent(requireContext(), CleanQQFileActivity.class));
                    } else if (model.getType() == 25){
                        startActivity(new Intent(requireContext(), CleanDYFileActivity.class));
                    } else if (model.getType() == 18){
                        startActivity(new Intent(requireContext(), CleanWxFileActivity.class));
                    } else {
                        // speed up
                        startActivity(new Intent(requireContext(), CleanSpeedActivity.class));
                    }
                } else {
                    tipPermission();
                }

            }

            @Override
            public void OnLongClickListener(View view, View adapterView, Integer position, FunctionType model) {

            }
        });
        // Pulling before the binder has arrived does nothing here, so the header is not closed by
        // this listener.
        slRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                if (cleanBinder != null) {
                    // While a scan is already running, the pull only closes the header and no
                    // second scan is started.
                    if (cleanBinder.isScallAll()) {
                        slRefresh.finishRefresh();
                        return;
                    }
                    // The total and every row size go back to 0 before the new scan, so the
                    // progress callbacks start from an empty view.
                    totalSize = 0;
                    for (FunctionType functionType : functionTypes) {
                        functionType.setSize(0);
                    }
                    cleanBinder.startScanAll();

                    // Shows the scanning animation and the rubbish layout until onScanFinish
                    // decides which layout fits the result.
                    ivScan.setVisibility(View.VISIBLE);
                    llRubbish.setVisibility(View.VISIBLE);
                    llNoRubbish.setVisibility(View.GONE);

                }
            }
        });

        // Both animations are loaded; ivScan holds the scanning one and is hidden or shown as
        // scans end or start.
        loadGifDefault(R.mipmap.icon_clean_scaned);
        loadGif(R.mipmap.icon_clean_scaning );

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service stops calling back into this fragment, and a bind that succeeded is undone
        // whether or not the binder has arrived.
        if (cleanBinder != null) {
            cleanBinder.removeOnScanAllListener(this);
        }
        if (isBind) {
            requireActivity().unbindService(connection);
            isBind = false;
        }
    }

    /**
     * Time in ms of the last UI update from onScanSize; setting it to 0 lets the next call
     * through.
     */
    private long refreshTime = 0;

    /**
     * Progress callback from the service. It recomputes the shown total from getAllSize and copies
     * the service's per-category totals onto the rows, ignoring its own arguments except in the
     * log line.
     */
    @Override
    public void onScanSize(int type, long value, int count) {

        // refresh the UI at most once per second
        if (System.currentTimeMillis() - refreshTime <= 1000) return;

        Log.d(TAG, "onScanSize: type: " + type + " value size: " + AppSizeHelper.getInstance().size(value));

        refreshTime = System.currentTimeMillis();

        // Uses the binder without a null check, so it relies on the binder being set while the
        // service calls back.
        totalSize = cleanBinder.getAllSize();

        String[] sizes = AppSizeHelper.getInstance().sizes(totalSize);

        tvTotalSize.setText(sizes[0]);
        tvTotalSizeUnit.setText(sizes[1]);

        // Sizes are replaced, not added; the type-32 row has no case here and keeps whatever value
        // it had.
        for (FunctionType functionType : functionTypes) {
            switch (functionType.getType()) {
                case 25:
                    functionType.setSize(cleanBinder.getService().allDYSize);
                    break;
                case 24:
                    functionType.setSize(cleanBinder.getService().allQQSize);
                    break;
                case 21:
                    functionType.setSize(cleanBinder.getService().allBigSize);
                    break;
                case 18:
                    functionType.setSize(cleanBinder.getService().allWxSize);
                    break;
                case 5:
                    functionType.setSize(cleanBinder.getService().allVideoSize);
                    break;
            }
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * Recomputes each file-backed row's size from scratch from the binder's lists, with size reset
     * to 0 per row, and sets each row's name and icon. The type-32 row gets the percentage from
     * AppUtils.getPercent. Called from onResume only when the binder is set.
     */
    private void doFiles() {
        for (FunctionType functionType : functionTypes) {
            long size = 0;
            switch (functionType.getType()) {
                case 32: // 内存加速
                    functionType.setSize((long) AppUtils.getPercent(mContext));
                    functionType.setName("手机加速");
                    functionType.setResId(R.mipmap.icon_add_speed);
                    break;
                case 18: // 微信专清
                    for (FileModel file : cleanBinder.getWxFiles()) {
                        size += file.getTotalSpace();
                    }
                    functionType.setSize(size);
                    functionType.setName("微信专清");
                    functionType.setResId(R.mipmap.icon_clean_more_wx);
                    break;
                case 25: // 抖音专清
                    for (FileModel file : cleanBinder.getDouyinFiles()) {
                        size += file.getTotalSpace();
                    }
                    functionType.setSize(size);
                    functionType.setName("抖音专清");
                    functionType.setResId(R.mipmap.icon_clean_more_douying);
                    break;
                case 24: // qq专清
                    for (FileModel file : cleanBinder.getQQFiles()) {
                        size += file.getTotalSpace();
                    }
                    functionType.setSize(size);
                    functionType.setName("QQ专清");
                    functionType.setResId(R.mipmap.icon_clean_more_qq);
                    break;
                case 5: // 视频专清
                    for (FileModel file : cleanBinder.getTypeFuncVideoFiles()) {
                        size += file.getTotalSpace();
                    }
                    functionType.setSize(size);
                    functionType.setName("视频专清");
                    functionType.setResId(R.mipmap.icon_type_video);
                    break;
                case 21: // 大文件专清
                    for (FileModel file : cleanBinder.getTypeFuncBigFiles()) {
                        size += file.getTotalSpace();
                    }
                    functionType.setSize(size);
                    functionType.setName("大文件专清");
                    functionType.setResId(R.mipmap.icon_big_file);
                    break;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * On every resume, the speed row's percentage is refreshed; when the binder is set, the total
     * and row sizes are also rebuilt from the stored files.
     */
    @Override
    public void onResume() {
        super.onResume();


        // Relies on initData having filled the list; on an empty list get(0) throws
        // IndexOutOfBoundsException.
        functionTypes.get(0).setSize((long) AppUtils.getPercent(mContext));

        totalSize = 0;

        if (cleanBinder != null) {
            for (FileModel value : cleanBinder.getAllFiles()) {
                totalSize += value.getTotalSpace();
            }

            String[] sizes = AppSizeHelper.getInstance().sizes(totalSize);

            tvTotalSize.setText(sizes[0]);
            tvTotalSizeUnit.setText(sizes[1]);

            doFiles();

            // Only the empty case switches layouts here; a positive total leaves whichever layout
            // was already showing.
            if (totalSize == 0) {
                llNoRubbish.setVisibility(View.VISIBLE);
                llRubbish.setVisibility(View.GONE);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Called when the scan ends. It closes the refresh header, pulls the final totals through
     * onScanSize, then picks the layout and hides the scanning animation; the file lists it
     * receives are not read here.
     */
    @Override
    public void onScanFinish(CopyOnWriteArrayList<FileModel> wxFiles, CopyOnWriteArrayList<FileModel> typeFuncBigFiles, CopyOnWriteArrayList<FileModel> videoFiles, CopyOnWriteArrayList<FileModel> typeFuncCacheFiles, CopyOnWriteArrayList<FileModel> typeFuncUselessFiles, CopyOnWriteArrayList<FileModel> typeFuncObsoleteAPKFile, CopyOnWriteArrayList<FileModel> typeFuncAdFiles) {
        slRefresh.finishRefresh(500);
        if (isInit && isVisible) {

        }

        // The last progress update may have been dropped by the throttle: take the final totals.
        refreshTime = 0;
        // With refreshTime at 0, the time difference is far above 1000, so the throttle passes and
        // totalSize holds getAllSize for the test below; the zero arguments only reach the log
        // line.
        onScanSize(0, 0, 0);
        if (totalSize == 0) {
            llNoRubbish.setVisibility(View.VISIBLE);
            llRubbish.setVisibility(View.GONE);
        } else {
            llRubbish.setVisibility(View.VISIBLE);
            llNoRubbish.setVisibility(View.GONE);

            // The speed row's percentage is refreshed only when the total is not zero.
            functionTypes.get(0).setSize((long) AppUtils.getPercent(mContext));

            adapter.notifyDataSetChanged();
        }
        // The scanning animation is hidden in both outcomes.
        ivScan.setVisibility(View.GONE);
    }
}
