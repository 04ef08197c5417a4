/*
 * Shows the files that CleanService's binder returns from getDouyinFiles as four fixed rows: a
 * header at index 0 over the row at index 1, and a header at index 2 over the row at index 3,
 * where each header adds up its row's bytes. initData binds the service, and onServiceConnected
 * registers this activity as the scan listener and posts the first sums to the main thread. While
 * a scan runs, onScanSize refreshes the list and the grand total; onScanFinish and doFiles (from
 * onResume) rebuild the row sums and clear any selection. Ticking a row keeps selectTotalSize and
 * the delete button in step, and the button hands the matching files to CleaningActivity.
 */
package com.dorrevik.cooler.activity.clean;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.adapter.clean.CleanDYItemAdapter;
import com.dorrevik.cooler.cleanhelper.AppSizeHelper;
import com.dorrevik.cooler.cleanhelper.Config;
import com.dorrevik.cooler.data.entity.FileModel;
import com.dorrevik.cooler.data.entity.FunctionType;
import com.dorrevik.cooler.service.CleanService;
import com.dorrevik.cooler.utils.FStatusBarUtil;
import com.dorrevik.cooler.widget.TextViewWithoutPadding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 抖音文件管理
 */

public class CleanDYFileActivity extends AbsTemplateActivity implements CleanService.OnScanAllListener {

    /**
     * Set only when the base class's title bar helper is a CommonTitleBarHelp; it is used solely
     * to hide the bar.
     */
    private CommonTitleBarHelp mCommonTitleBarHelp;
    // 用来更新UI
    private Handler mHandler = new Handler(Looper.getMainLooper());
    // 清理缓存服务器中介
    private CleanService.CleanBinder cleanBinder = null;
    // 文件集合
    private List<FileModel> dyFiles = new ArrayList<>();
    // 页面列表
    private List<FunctionType> functionTypes = new ArrayList<>();

    /**
     * Sum of getTotalSpace over dyFiles as last summed; it backs the big number and unit at the
     * top of the page.
     */
    private long totalSize = 0;
    /**
     * Bytes of the rows ticked now; the delete button is enabled only while this is above zero,
     * and it is reset to 0 whenever row sizes are rebuilt.
     */
    private long selectTotalSize = 0;

    // 页面适配器
    private CleanDYItemAdapter adapter = new CleanDYItemAdapter(functionTypes);
    @BindView(R.id.tvDeleteSelectFile)
    TextView tvDeleteSelectFile;
    @BindView(R.id.tvVideoTotalSizeUnit)
    TextViewWithoutPadding tvVideoTotalSizeUnit;
    @BindView(R.id.tvVideoTotalSize)
    TextViewWithoutPadding tvVideoTotalSize;
    @BindView(R.id.rvDYs)
    RecyclerView rvDYs;
    /**
     * Set only in onServiceConnected and copied into every row's scanning flag there; onScanFinish
     * clears the rows' flags but not this field.
     */
    private boolean isScaning = false;

    /**
     * Re-reads the binder's list and rebuilds all sums, so sizes are current after coming back
     * from another screen.
     */
    private void doFiles() {
        // Runs only once dyFiles already holds files, so it does nothing before the first fill
        // from onServiceConnected or a scan.
        if (dyFiles.isEmpty()) {
            return;
        }
        if (cleanBinder != null) {
            dyFiles.clear();
            dyFiles.addAll(cleanBinder.getDouyinFiles());
            long tempSize = 0;
            // Sizes and ticks are zeroed first so that repeated calls replace the sums instead of
            // adding to them.
            for (FunctionType functionType : functionTypes) {
                functionType.setSize(0);
                functionType.setSelectSize(0);
                functionType.setSelect(false);
            }
            // Each file adds to its row and to that row's header, e.g. cache files of 300 and 200
            // bytes plus an image of 500 give row 1 = 500, row 0 = 500, row 3 = 500, row 2 = 500
            // and a total of 1000.
            for (FileModel dyFile : dyFiles) {
                tempSize += dyFile.getTotalSpace();
                // Files of any other type count toward the total but toward no row.
                switch (dyFile.getFileType()) {
                    case Config.DY_CACHE_FILE: // 缓存
                        functionTypes.get(1).setSize(functionTypes.get(1).getSize() + dyFile.getTotalSpace());
                        functionTypes.get(0).setSize(functionTypes.get(0).getSize() + dyFile.getTotalSpace());
                        break;
                    case Config.DY_IMAGE_FILE: // 图片
                        functionTypes.get(3).setSize(functionTypes.get(3).getSize() + dyFile.getTotalSpace());
                        functionTypes.get(2).setSize(functionTypes.get(2).getSize() + dyFile.getTotalSpace());
                        break;
                }
            }
            totalSize = tempSize;
            // sizes returns the display number at index 0 and its unit at index 1.
            String[] sizes = AppSizeHelper.getInstance().sizes(tempSize);
            tvVideoTotalSize.setText(sizes[0]);
            tvVideoTotalSizeUnit.setText(sizes[1]);
            adapter.notifyDataSetChanged();
            // All rows were unticked above, so the button text, selectTotalSize and the button
            // state are reset to match.
            tvDeleteSelectFile.setText("删除");
            selectTotalSize = 0;
            disableDeleteBtn();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes after returning from the detail page, where files may have been removed.
        doFiles();
    }

    /**
     * Binding is asynchronous, so cleanBinder stays null until onServiceConnected runs.
     */
    @Override
    protected void initData() {
        // 绑定服务
        bindService(new Intent(this, CleanService.class), connection
                , Service.BIND_AUTO_CREATE);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The title bar is hidden only when the helper has this type; otherwise it is left as the
        // base class made it.
        if (mAbsTitleBarHelp instanceof CommonTitleBarHelp) {
            mCommonTitleBarHelp = (CommonTitleBarHelp) mAbsTitleBarHelp;
        }
        if (mCommonTitleBarHelp != null) {
            mCommonTitleBarHelp.hiddenTitleBar();
        }
    }

    /**
     * Turning off clicks is one guard; onClick also checks selectTotalSize before deleting.
     */
    private void disableDeleteBtn() {
        tvDeleteSelectFile.setClickable(false);
        tvDeleteSelectFile.setBackgroundResource(R.drawable.bg_disable_clean_normal);
    }

    private void enableDeleteBtn() {
        tvDeleteSelectFile.setClickable(true);
        tvDeleteSelectFile.setBackgroundResource(R.drawable.bg_clean_normal);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);
        // 创建文件夹大类类型
        // 添加文件分类
        functionTypes.add(new FunctionType("放心清理", -1, -1, "", ""));
        // The listeners and sum loops address rows by index 0 to 3, so this order must stay as it
        // is; the headers use type -1.
        functionTypes.add(new FunctionType("抖音缓存临时文件", Config.DY_CACHE_FILE, R.mipmap.icon_no_use_file, "缓存拉级，删除不影响使用", ""));
        functionTypes.add(new FunctionType("谨慎清理", -1, -1, "", ""));
        functionTypes.add(new FunctionType("抖音聊天图片", Config.DY_IMAGE_FILE, R.mipmap.icon_clean_image, "", ""));
        // 创建适配器
        rvDYs.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvDYs.setAdapter(adapter);
        // 刷新适配器
        adapter.notifyDataSetChanged();
        // Handles taps on a row's select icon.
        adapter.setOnInViewClickListener(R.id.ivSelect, new BaseRecyclerViewAdapter.onInternalClickListener<FunctionType>() {
            @Override
            public void OnClickListener(View view, View parentView, Integer position, FunctionType model) {
                // The tick is flipped first, and the new state decides whether the row's size is
                // added or subtracted.
                model.setSelect(!model.isSelect());
                if (model.isSelect()) {
                    // Types below 100, including the -1 of both headers, feed the header at index
                    // 0; all others feed the header at index 2.
                    if (model.getType() < 100) {
                        FunctionType parentFunctionType = functionTypes.get(0);
                        parentFunctionType.setSelectSize(parentFunctionType.getSelectSize() + model.getSize());
                        selectTotalSize += model.getSize();
                        adapter.update(parentFunctionType);
                    } else {
                        FunctionType parentFunctionType = functionTypes.get(2);
                        parentFunctionType.setSelectSize(parentFunctionType.getSelectSize() + model.getSize());
                        adapter.update(parentFunctionType);
                        selectTotalSize += model.getSize();
                    }
                    // Both the header and the tapped row are redrawn so that each shows its new
                    // state.
                    adapter.update(model);
                } else {
                    if (model.getType() < 100) {
                        FunctionType parentFunctionType = functionTypes.get(0);
                        parentFunctionType.setSelectSize(parentFunctionType.getSelectSize() - model.getSize());
                        adapter.update(parentFunctionType);
                        selectTotalSize -= model.getSize();
                    } else {
                        FunctionType parentFunctionType = functionTypes.get(2);
                        parentFunctionType.setSelectSize(parentFunctionType.getSelectSize() - model.getSize());
                        adapter.update(parentFunctionType);
                        selectTotalSize -= model.getSize();
                    }
                    adapter.update(model);
                }
                // Clamped at 0 so the sum never shows a negative value; for example, ticking and
                // then unticking a 500-byte row goes 0 → 500 → 0 and disables the button again.
                if (selectTotalSize <= 0) {
                    selectTotalSize = 0;
                    tvDeleteSelectFile.setText("删除");
                    disableDeleteBtn();
                } else {
                    enableDeleteBtn();
                    tvDeleteSelectFile.setText("删除(已选" + AppSizeHelper.getInstance().size(selectTotalSize) + ")");
                }
            }

            @Override
            public void OnLongClickListener(View view, View parentView, Integer position, FunctionType model) {
            }
        });
        // Handles taps on a row's size text.
        adapter.setOnInViewClickListener(R.id.tvSize, new BaseRecyclerViewAdapter.onInternalClickListener<FunctionType>() {
            @Override
            public void OnClickListener(View view, View parentView, Integer position, FunctionType model) {
                // 大类不打开详情页
                if (model.getType() < 100) {
                    return;
                }
                // Gathers only the files whose type matches the tapped row.
                ArrayList<FileModel> files = new ArrayList<>();
                for (FileModel dyFile : dyFiles) {
                    if (dyFile.getFileType() == model.getType()) {
                        files.add(dyFile);
                    }
                }
                // The title text is set only for the image type; every other type passes an empty
                // title.
                CleanDYFileDetailActivity.startAct(model.getType() == Config.DY_IMAGE_FILE ? "抖音图片" : ""
                        , CleanDYFileActivity.this, files);
            }

            @Override
            public void OnLongClickListener(View view, View parentView, Integer position, FunctionType model) {
            }
        });
        disableDeleteBtn();
    }

    @OnClick({R.id.tvDeleteSelectFile, R.id.ivBack})
    public void onClick(View view) {
        // Both ids are wired to this method by the generated binding class.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvDeleteSelectFile:
                // Nothing is deleted while the selection is empty, even if a click gets past the
                // disabled button.
                if (selectTotalSize <= 0) {
                    return;
                }
                ArrayList<FileModel> files = new ArrayList<>();
                // Every ticked row contributes all files of its type, and each file is flagged as
                // selected before it is handed on.
                for (FunctionType functionType : functionTypes) {
                    if (functionType.isSelect()) {
                        int type = functionType.getType();
                        for (FileModel dyFile : dyFiles) {
                            if (dyFile.getFileType() == type) {
                                dyFile.setSelect(true);
                                files.add(dyFile);
                            }
                        }
                    }
                }
                Log.d("VideoFileAct", "onClick: " + files.size());
                // Request code 25 matches the only code that onScanSize handles; this page closes
                // so it reloads fresh on the next visit.
                CleaningActivity.start(25, this, files);
                finish();
                break;
        }
    }

    /**
     * This page uses no presenter or view interface, so both factories return null.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_clean_d_y_file;
    }

    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The listener is removed only if the service ever connected, and the unbind always
        // follows.
        super.onDestroy();
        if (cleanBinder != null) {
            cleanBinder.removeOnScanAllListener(this);
        }
        unbindService(connection);
    }

    // 扫描进度变化时会触发
    @Override
    public void onScanSize(int requestCode, long curSize, int count) {
        // Only request code 25 updates this page; other codes are ignored.
        switch (requestCode) {
            case 25:
                // 根据变化调整页面显示
                dyFiles.clear();
                dyFiles.addAll(cleanBinder.getDouyinFiles());
                // Row sizes are zeroed but not summed again here, so the rows show 0 until
                // onScanFinish fills them; only the grand total is refreshed.
                totalSize = 0;
                for (FunctionType functionType : functionTypes) {
                    functionType.setSize(0);
                }
                for (FileModel dyFile : dyFiles) {
                    totalSize += dyFile.getTotalSpace();
                }
                String[] sizes = AppSizeHelper.getInstance().sizes(totalSize);
                tvVideoTotalSize.setText(sizes[0]);
                tvVideoTotalSizeUnit.setText(sizes[1]);
                break;
        }
    }

    /**
     * Runs when a full scan ends; none of its list parameters are read.
     */
    @Override
    public void onScanFinish(CopyOnWriteArrayList<FileModel> wxFiles, CopyOnWriteArrayList<FileModel> bigFiles, CopyOnWriteArrayList<FileModel> videoFiles, CopyOnWriteArrayList<FileModel> cacheFiles, CopyOnWriteArrayList<FileModel> uninstallFiles, CopyOnWriteArrayList<FileModel> apkFiles, CopyOnWriteArrayList<FileModel> adFiles) {
        // 扫描完成重新刷新UI
        // 根据文件依次添加到界面中
        for (FunctionType functionType : functionTypes) {
            // Sums come from dyFiles as last refreshed in onScanSize, not from the lists passed
            // in. As in doFiles, the selection is cleared with the sizes.
            functionType.setScaning(false);
            functionType.setSize(0);
            functionType.setSelectSize(0);
            functionType.setSelect(false);
        }
        // The ticks were cleared in the loop above, so the button and selectTotalSize are reset to
        // match.
        tvDeleteSelectFile.setText("删除");
        selectTotalSize = 0;
        disableDeleteBtn();
        for (FileModel dyFile : dyFiles) {
            switch (dyFile.getFileType()) {
                case Config.DY_CACHE_FILE: // 缓存
                    functionTypes.get(1).setSize(functionTypes.get(1).getSize() + dyFile.getTotalSpace());
                    functionTypes.get(0).setSize(functionTypes.get(0).getSize() + dyFile.getTotalSpace());
                    break;
                case Config.DY_IMAGE_FILE: // 图片
                    functionTypes.get(3).setSize(functionTypes.get(3).getSize() + dyFile.getTotalSpace());
                    functionTypes.get(2).setSize(functionTypes.get(2).getSize() + dyFile.getTotalSpace());
                    break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Gets the binder, registers this page for scan events and draws the first sums.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            cleanBinder = (CleanService.CleanBinder) service;
            // 给服务添加一个事件监听
            cleanBinder.setOnScanAllListener(CleanDYFileActivity.this);
            // The condition reduces to isScallAll() being true while getScallCount() is 0 or less;
            // only then are the rows marked as scanning.
            if ((cleanBinder.isScallAll() || cleanBinder.getScallCount() > 0)
                    && cleanBinder.getScallCount() <= 0) {
                isScaning = true;
            }
            // The grand total is summed here from one read of the list, but the posted task reads
            // the list again for the rows.
            long tempSize = 0;
            List<FileModel> files = cleanBinder.getDouyinFiles();
            for (FileModel file : files) {
                tempSize += file.getTotalSpace();
            }
            long finalTempSize = tempSize;
            // Posting to the main looper keeps list and view updates on the UI thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The list and row sums are replaced, so a reconnection counts no file twice.
                    dyFiles.clear();
                    dyFiles.addAll(cleanBinder.getDouyinFiles());
                    for (FunctionType functionType : functionTypes) {
                        functionType.setSize(0);
                    }
                    // 根据文件依次添加到界面中
                    for (FileModel dyFile : dyFiles) {
                        switch (dyFile.getFileType()) {
                            case Config.DY_CACHE_FILE: // 缓存
                                functionTypes.get(1).setSize(functionTypes.get(1).getSize() + dyFile.getTotalSpace());
                                functionTypes.get(0).setSize(functionTypes.get(0).getSize() + dyFile.getTotalSpace());
                                break;
                            case Config.DY_IMAGE_FILE: // 图片
                                functionTypes.get(3).setSize(functionTypes.get(3).getSize() + dyFile.getTotalSpace());
                                functionTypes.get(2).setSize(functionTypes.get(2).getSize() + dyFile.getTotalSpace());
                                break;
                        }
                    }
                    // Each row takes the scanning state worked out when the service connected.
                    for (FunctionType functionType : functionTypes) {
                        functionType.setScaning(isScaning);
                    }
                    totalSize = finalTempSize;
                    String[] sizes = AppSizeHelper.getInstance().sizes(totalSize);
                    tvVideoTotalSize.setText(sizes[0]);
                    tvVideoTotalSizeUnit.setText(sizes[1]);
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After a disconnect, onDestroy skips removing the listener because the binder is
            // null.
            cleanBinder = null;
        }
    };
}
