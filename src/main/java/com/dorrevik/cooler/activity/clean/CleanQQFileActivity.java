/*
 * Shows QQ storage usage as eight fixed rows, lets the user tick rows, and hands the matching
 * files to a cleaning screen. It binds to CleanService in initData. Once connected, it registers
 * itself for scan callbacks, copies the binder's QQ files into qqFiles, and adds each file's size
 * both to its own row and to a header row: index 0 for useless files, index 2 for chat files. The
 * same bucketing runs again in doFiles on each onResume and in onScanFinish, while onScanSize only
 * redraws the header total. Ticking a row adds its size to a header row's selected size and to
 * selectTotalSize, which sets the delete button's label and enabled state.
 */
package com.dorrevik.cooler.activity.clean;

import android.content.ComponentName;
import android.content.Context;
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
import com.dorrevik.cooler.adapter.clean.CleanQQItemAdapter;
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
 * 清理QQ文件Activity
 */
public class CleanQQFileActivity extends AbsTemplateActivity implements CleanService.OnScanAllListener {
    private CommonTitleBarHelp mCommonTitleBarHelp;
    /**
     * Bound to the main looper, so work posted from the connection callback touches views on the
     * UI thread.
     */
    private Handler    mHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until the service connects and again after it disconnects.
     */
    private CleanService.CleanBinder cleanBinder = null;
    /**
     * Latest copy of the binder's QQ file entries; the delete button and the detail screens pick
     * files from it by file type.
     */
    private List<FileModel> qqFiles = new ArrayList<>();
    /**
     * Eight rows, filled in initView and addressed by index everywhere below, so their order must
     * not change.
     */
    private List<FunctionType> functionTypes = new ArrayList<>();
    /**
     * Sum of every QQ file's size, shown split into number and unit at the top of the screen.
     */
    private long totalSize = 0L;
    /**
     * Bytes currently ticked across all rows; held at 0 or above and reset whenever the selection
     * is cleared.
     */
    private long selectTotalSize = 0L;
    private CleanQQItemAdapter adapter = new CleanQQItemAdapter(functionTypes);
    /**
     * Copied onto every row's scanning flag when the service connects; nothing in this class sets
     * it back to false.
     */
    private boolean isScaning = false;//是不是在扫描

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the service hands back its own CleanBinder, which holds when it
            // runs in this process.
            cleanBinder = (CleanService.CleanBinder) service;
            List<FileModel> fileModels = cleanBinder.getQQFiles();
            // Header total taken from this first read of the list; the posted task reads the list
            // again for the rows.
            long tempSize = 0L;
            for (FileModel fileModel : fileModels) {
                tempSize += fileModel.getTotalSpace();
            }
            cleanBinder.setOnScanAllListener(CleanQQFileActivity.this);

            // Reduces to: scanning is marked only when the binder reports a full scan and its scan
            // count is zero or less; a positive count leaves isScaning false.
            if (cleanBinder.isScallAll() || cleanBinder.getScallCount() > 0) {
                if (cleanBinder.getScallCount() <= 0) {
                    isScaning = true;
                }
            }
            // Effectively final copy, so the anonymous Runnable can capture it.
            long finalTempSize = tempSize;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The list and row sums are replaced, so a reconnection counts no file twice.
                    qqFiles.clear();
                    qqFiles.addAll(cleanBinder.getQQFiles());
                    for (FunctionType functionType : functionTypes) {
                        functionType.setSize(0);
                    }
                    // Example: a 2,000-byte file of QQ_CHAT_IMG_TYPE adds 2,000 to row 3 and to
                    // header row 2; a useless file adds to row 1 and header row 0. A file type
                    // matching no case adds to no row, but it still counts in the header total.
                    for (FileModel qqFile : qqFiles) {
                        switch (qqFile.getFileType()) {
                            case Config.QQ_NO_USE_FILE://无用文件
                                functionTypes.get(1).setSize(functionTypes.get(1).getSize() + qqFile.getTotalSpace());
                                functionTypes.get(0).setSize(functionTypes.get(0).getSize() + qqFile.getTotalSpace());
                                break;
                            case Config.QQ_CHAT_IMG_TYPE://图片
                                functionTypes.get(3).setSize(functionTypes.get(3).getSize() + qqFile.getTotalSpace());
                                functionTypes.get(2).setSize(functionTypes.get(2).getSize() + qqFile.getTotalSpace());
                                break;
                            case Config.QQ_CHAT_VIDEO_TYPE://聊天视频
                                functionTypes.get(2).setSize(functionTypes.get(2).getSize() + qqFile.getTotalSpace());
                                functionTypes.get(5).setSize(functionTypes.get(5).getSize() + qqFile.getTotalSpace());
                                break;
                            case Config.QQ_SAVED_IMG_FILE_TYPE://保存的图片
                                functionTypes.get(2).setSize(functionTypes.get(2).getSize() + qqFile.getTotalSpace());
                                functionTypes.get(4).setSize(functionTypes.get(4).getSize() + qqFile.getTotalSpace());
                                break;
                            case Config.QQ_DOWNLOAD_WORD_FILE_TYPE://收到的文档
                                functionTypes.get(2).setSize(functionTypes.get(2).getSize() + qqFile.getTotalSpace());
                                functionTypes.get(6).setSize(functionTypes.get(6).getSize() + qqFile.getTotalSpace());
                                break;
                            case Config.QQ_DOWNLOAD_OTHER_FILE_TYPE://收到的其他文件
                                functionTypes.get(2).setSize(functionTypes.get(2).getSize() + qqFile.getTotalSpace());
                                functionTypes.get(7).setSize(functionTypes.get(7).getSize() + qqFile.getTotalSpace());
                                break;
                        }
                    }

                    for (FunctionType functionType : functionTypes) {
                        functionType.setScaning(isScaning);
                    }

                    // The total covers every file whatever its type, so it can exceed the sum of
                    // header rows 0 and 2.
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
            cleanBinder = null;
        }
    };


    /**
     * Greys out the delete button and stops it taking clicks; the label is set separately by
     * callers.
     */
    private void disableDeleteBtn() {
        tvDeleteSelectFile.setClickable(false);
        tvDeleteSelectFile.setBackgroundResource(R.drawable.bg_disable_clean_normal);
    }

    private void enableDeleteBtn() {
        tvDeleteSelectFile.setClickable(true);
        tvDeleteSelectFile.setBackgroundResource(R.drawable.bg_clean_normal);
    }

    /**
     * These fields are filled by CleanQQFileActivity_ViewBinding before initView runs, and nulled
     * on unbind.
     */
    @BindView(R.id.tvDeleteSelectFile)
    TextView tvDeleteSelectFile;//清理文件按钮
    @BindView(R.id.tvVideoTotalSizeUnit)
    TextViewWithoutPadding tvVideoTotalSizeUnit;
    @BindView(R.id.tvVideoTotalSize)
    TextViewWithoutPadding tvVideoTotalSize;
    @BindView(R.id.rvQQs)
    RecyclerView rvQQs;


    /**
     * 处理QQ文件缓存
     */
    private void doFiles() {
        // Does nothing while qqFiles is empty or the service is unbound, for example before the
        // first connection.
        if (!qqFiles.isEmpty() && cleanBinder != null) {
            qqFiles.clear();
            qqFiles.addAll(cleanBinder.getQQFiles());
            // Unlike the connection callback, this also clears every tick and selected size, since
            // the file list may have changed.
            for (FunctionType functionType : functionTypes) {
                functionType.setSize(0);
                functionType.setSelectSize(0);
                functionType.setSelect(false);
            }
            // The header total is summed over all files in this list, including types that match
            // no row.
            List<FileModel> fileModels = cleanBinder.getQQFiles();
            long temp = 0;
            for (FileModel fileModel : fileModels) {
                temp += fileModel.getTotalSpace();
                switch (fileModel.getFileType()) {
                    case Config.QQ_NO_USE_FILE://无用文件
                        functionTypes.get(1).setSize(functionTypes.get(1).getSize() + fileModel.getTotalSpace());
                        functionTypes.get(0).setSize(functionTypes.get(0).getSize() + fileModel.getTotalSpace());
                        break;
                    case Config.QQ_CHAT_IMG_TYPE://图片
                        functionTypes.get(3).setSize(functionTypes.get(3).getSize() + fileModel.getTotalSpace());
                        functionTypes.get(2).setSize(functionTypes.get(2).getSize() + fileModel.getTotalSpace());
                        break;
                    case Config.QQ_CHAT_VIDEO_TYPE://聊天视频
                        functionTypes.get(2).setSize(functionTypes.get(2).getSize() + fileModel.getTotalSpace());
                        functionTypes.get(5).setSize(functionTypes.get(5).getSize() + fileModel.getTotalSpace());
                        break;
                    case Config.QQ_SAVED_IMG_FILE_TYPE://保存的图片
                        functionTypes.get(2).setSize(functionTypes.get(2).getSize() + fileModel.getTotalSpace());
                        functionTypes.get(4).setSize(functionTypes.get(4).getSize() + fileModel.getTotalSpace());
                        break;
                    case Config.QQ_DOWNLOAD_WORD_FILE_TYPE://收到的文档
                        functionTypes.get(2).setSize(functionTypes.get(2).getSize() + fileModel.getTotalSpace());
                        functionTypes.get(6).setSize(functionTypes.get(6).getSize() + fileModel.getTotalSpace());
                        break;
                    case Config.QQ_DOWNLOAD_OTHER_FILE_TYPE://收到的其他文件
                        functionTypes.get(2).setSize(functionTypes.get(2).getSize() + fileModel.getTotalSpace());
                        functionTypes.get(7).setSize(functionTypes.get(7).getSize() + fileModel.getTotalSpace());
                        break;
                }
            }
            totalSize = temp;
            String[] sizes = AppSizeHelper.getInstance().sizes(totalSize);
            tvVideoTotalSize.setText(sizes[0]);
            tvVideoTotalSizeUnit.setText(sizes[1]);
            adapter.notifyDataSetChanged();
            // Label, selectTotalSize and button go back to the no-selection state to match the
            // cleared rows.
            tvDeleteSelectFile.setText("删除");
            selectTotalSize = 0L;
            disableDeleteBtn();
        }

    }

    /**
     * Re-reads the binder's list whenever the screen comes back to the front, such as after the
     * cleaning or detail screen it opens, and drops any selection.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doFiles();
    }

    /**
     * No presenter or view contract is used; all state lives in this activity.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_clean_q_q_file;
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed; the result arrives in
     * connection.onServiceConnected.
     */
    @Override
    protected void initData() {

        bindService(new Intent(this, CleanService.class), connection, Context.BIND_AUTO_CREATE);

    }

    /**
     * The base class may supply a different helper; the bar is hidden only when it is a
     * CommonTitleBarHelp.
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        if (mAbsTitleBarHelp instanceof CommonTitleBarHelp) {
            mCommonTitleBarHelp = (CommonTitleBarHelp) mAbsTitleBarHelp;
        }

        if (mCommonTitleBarHelp != null) {
            mCommonTitleBarHelp.hiddenTitleBar();//隐藏标题栏
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        FStatusBarUtil.setTransparentForImageView(this,null);


        // Rows 0 and 2 are header rows with type -1 and no icon. Rows 1 and 3 to 7 each carry a
        // Config file type that files are matched against.
        functionTypes.add(new FunctionType("放心清理", -1, -1, "", ""));
        functionTypes.add(new FunctionType("QQ无用文件", Config.QQ_NO_USE_FILE, R.mipmap.icon_no_use_file, "缓存拉级，删除不影响使用", ""));
        functionTypes.add(new FunctionType("聊天文件", -1, -1, "", ""));
        functionTypes.add(new FunctionType("QQ聊天图片", Config.QQ_CHAT_IMG_TYPE, R.mipmap.icon_clean_image, "", ""));
        functionTypes.add(new FunctionType("QQ保存图片", Config.QQ_SAVED_IMG_FILE_TYPE, R.mipmap.icon_clean_image, "", ""));
        functionTypes.add(new FunctionType("QQ聊天视频", Config.QQ_CHAT_VIDEO_TYPE, R.mipmap.icon_chat_video, "", ""));
        functionTypes.add(new FunctionType("收到的文档", Config.QQ_DOWNLOAD_WORD_FILE_TYPE, R.mipmap.icon_receive_wor_file, "", ""));
        functionTypes.add(new FunctionType("收到的其他文件", Config.QQ_DOWNLOAD_OTHER_FILE_TYPE, R.mipmap.icon_receive_other_file, "", ""));

        rvQQs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvQQs.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Ticking a row's select icon moves its size into or out of a header row's selected size
        // and the running selection total.
        adapter.setOnInViewClickListener(R.id.ivSelect, new BaseRecyclerViewAdapter.onInternalClickListener<FunctionType>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, FunctionType values) {
                // Toggles first, so isSelect below reports the new state.
                values.setSelect(!values.isSelect());
                if (values.isSelect()) {//选中
                    // Rows with type below 100, which include both header rows (type -1), feed
                    // header row 0; the rest feed header row 2. Example: ticking a row of type 100
                    // or more with size 300 raises row 2's selected size and selectTotalSize by
                    // 300, and unticking it takes 300 off again.
                    if (values.getType() < 100) {//选择无用文件，聊天文件
                        FunctionType functionType = functionTypes.get(0);
                        functionType.setSelectSize(functionType.getSelectSize() + values.getSize());
                        selectTotalSize += values.getSize();
                        adapter.update(functionType);
                    } else {
                        FunctionType functionType = functionTypes.get(2);
                        functionType.setSelectSize(functionType.getSelectSize() + values.getSize());
                        adapter.update(functionType);
                        selectTotalSize += values.getSize();
                    }
                    adapter.update(values);
                } else {//取消选中
                    if (values.getType() < 100) {//选择无用文件，聊天文件
                        FunctionType functionType = functionTypes.get(0);
                        functionType.setSelectSize(functionType.getSelectSize() - values.getSize());
                        adapter.update(functionType);
                        selectTotalSize -= values.getSize();
                    } else {
                        FunctionType functionType = functionTypes.get(2);
                        functionType.setSelectSize(functionType.getSelectSize() - values.getSize());
                        adapter.update(functionType);
                        selectTotalSize -= values.getSize();
                    }
                    adapter.update(values);
                }

                // Clamped at 0. A non-positive total disables the button and resets the label; a
                // positive one enables it and shows the size formatted by AppSizeHelper.size.
                if (selectTotalSize <= 0) {
                    selectTotalSize = 0;
                    disableDeleteBtn();
                    tvDeleteSelectFile.setText("删除");
                } else {
                    enableDeleteBtn();
                    tvDeleteSelectFile.setText("删除(" + "已选" + AppSizeHelper.getInstance().size(selectTotalSize)+")");
                }

            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer position, FunctionType values) {

            }
        });

        // Tapping a row's size opens a detail screen listing that row's files.
        adapter.setOnInViewClickListener(R.id.tvSize, new BaseRecyclerViewAdapter.onInternalClickListener<FunctionType>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, FunctionType values) {
                // 无用文件和聊天文件的汇总项不可点击
                if (values.getType() >= 100) {
                    // Collects the qqFiles entries whose file type equals the row's type, so the
                    // detail screen receives only that row's files.
                    ArrayList<FileModel> fileModels = new ArrayList<>();
                    for (FileModel model : qqFiles) {
                        if (model.getFileType() == values.getType()) {
                            fileModels.add(model);
                        }
                    }
                    // The three media types open CleanQQFileDetailActivity, and the two
                    // received-file types open CleanWordDetailActivity with category 24. Any other
                    // type opens nothing.
                    switch (values.getType()) {
                        case Config.QQ_CHAT_IMG_TYPE:
                            CleanQQFileDetailActivity.startAct("QQ聊天图片", CleanQQFileActivity.this, fileModels);
                            break;
                        case Config.QQ_SAVED_IMG_FILE_TYPE:
                            CleanQQFileDetailActivity.startAct("QQ保存图片", CleanQQFileActivity.this, fileModels);
                            break;
                        case Config.QQ_CHAT_VIDEO_TYPE:
                            CleanQQFileDetailActivity.startAct("QQ聊天视频", CleanQQFileActivity.this, fileModels);
                            break;
                        case Config.QQ_DOWNLOAD_WORD_FILE_TYPE:
                            CleanWordDetailActivity.startAct("收到的文档", 24, CleanQQFileActivity.this, fileModels);
                            break;
                        case Config.QQ_DOWNLOAD_OTHER_FILE_TYPE:
                            CleanWordDetailActivity.startAct("收到的其他文件", 24, CleanQQFileActivity.this, fileModels);
                            break;
                    }
                }
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer position, FunctionType values) {

            }
        });

        disableDeleteBtn();

    }


    /**
     * The scan listener is removed before unbinding, so the service makes no further callbacks
     * into this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cleanBinder != null) {
            cleanBinder.removeOnScanAllListener(this);
        }
        unbindService(connection);
    }

    @OnClick({R.id.ivBack, R.id.tvDeleteSelectFile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvDeleteSelectFile:
                // Nothing to clean while no bytes are selected.
                if (selectTotalSize <= 0) {
                    return;
                }

                ArrayList<FileModel> models = new ArrayList<>();
                // For each ticked row, every qqFiles entry with the same file type is marked
                // selected and collected. Header rows carry type -1, so they add only files of
                // that type.
                for (FunctionType functionType : functionTypes) {
                    if(functionType.isSelect()){
                        int type = functionType.getType();
                        for(FileModel model : qqFiles){
                            if(model.getFileType() == type){
                                model.setSelect(true);
                                models.add(model);
                            }
                        }
                    }
                }

                Log.d("VideoFileAct", "onClick: " + models.size());
                // Hands the collected files to the cleaning screen under category 24, the same
                // value onScanSize accepts.
                CleaningActivity.start(24, this, models);

                break;
        }
    }

    /**
     * 监听扫描状态
     */
    @Override
    public void onScanSize(int scanCategory, long size, int count) {
        // Only category 24 is handled. Row sizes are zeroed here without being refilled or
        // redrawn; onScanFinish, doFiles or a reconnection refills them. Only the header total,
        // summed over all QQ files, is redrawn.
        if (scanCategory == 24) {
            qqFiles.clear();
            totalSize = 0;
            qqFiles.addAll(cleanBinder.getQQFiles());
            for (FunctionType functionType : functionTypes) {
                functionType.setSize(0);
            }
            for (FileModel qqFile : qqFiles) {
                totalSize += qqFile.getTotalSpace();
            }
            String[] sizes = AppSizeHelper.getInstance().sizes(totalSize);
            tvVideoTotalSize.setText(sizes[0]);
            tvVideoTotalSizeUnit.setText(sizes[1]);
        }
    }

    @Override
    public void onScanFinish(CopyOnWriteArrayList<FileModel> wxFiles, CopyOnWriteArrayList<FileModel> bigFiles, CopyOnWriteArrayList<FileModel> videoFiles, CopyOnWriteArrayList<FileModel> cacheFiles,
                             CopyOnWriteArrayList<FileModel> uninstallFiles, CopyOnWriteArrayList<FileModel> apkFiles, CopyOnWriteArrayList<FileModel> adFiles) {
        // The passed lists are not read. Rows are rebuilt from the binder's QQ files, and scanning
        // ends on every row. The header total is left as onScanSize set it. As in doFiles, the
        // selection is cleared with the sizes: a row ticked during the scan counted a size of 0.
        for (FunctionType functionType : functionTypes) {
            functionType.setScaning(false);
            functionType.setSize(0);
            functionType.setSelectSize(0);
            functionType.setSelect(false);
        }
        tvDeleteSelectFile.setText("删除");
        selectTotalSize = 0L;
        disableDeleteBtn();

        // Rows are refilled with the same bucketing as onServiceConnected and doFiles. A change to
        // the row order must be made in all three places and in initView.
        qqFiles.clear();
        qqFiles.addAll(cleanBinder.getQQFiles());
        for (FileModel qqFile : qqFiles) {
            switch (qqFile.getFileType()) {
                case Config.QQ_NO_USE_FILE://无用文件
                    functionTypes.get(1).setSize(functionTypes.get(1).getSize() + qqFile.getTotalSpace());
                    functionTypes.get(0).setSize(functionTypes.get(0).getSize() + qqFile.getTotalSpace());
                    break;
                case Config.QQ_CHAT_IMG_TYPE://图片
                    functionTypes.get(3).setSize(functionTypes.get(3).getSize() + qqFile.getTotalSpace());
                    functionTypes.get(2).setSize(functionTypes.get(2).getSize() + qqFile.getTotalSpace());
                    break;
                case Config.QQ_CHAT_VIDEO_TYPE://聊天视频
                    functionTypes.get(2).setSize(functionTypes.get(2).getSize() + qqFile.getTotalSpace());
                    functionTypes.get(5).setSize(functionTypes.get(5).getSize() + qqFile.getTotalSpace());
                    break;
                case Config.QQ_SAVED_IMG_FILE_TYPE://保存的图片
                    functionTypes.get(2).setSize(functionTypes.get(2).getSize() + qqFile.getTotalSpace());
                    functionTypes.get(4).setSize(functionTypes.get(4).getSize() + qqFile.getTotalSpace());
                    break;
                case Config.QQ_DOWNLOAD_WORD_FILE_TYPE://收到的文档
                    functionTypes.get(2).setSize(functionTypes.get(2).getSize() + qqFile.getTotalSpace());
                    functionTypes.get(6).setSize(functionTypes.get(6).getSize() + qqFile.getTotalSpace());
                    break;
                case Config.QQ_DOWNLOAD_OTHER_FILE_TYPE://收到的其他文件
                    functionTypes.get(2).setSize(functionTypes.get(2).getSize() + qqFile.getTotalSpace());
                    functionTypes.get(7).setSize(functionTypes.get(7).getSize() + qqFile.getTotalSpace());
                    break;
            }
        }
        // One full refresh redraws the cleared ticks, the ended scanning flags and the new sizes
        // together.
        adapter.notifyDataSetChanged();

    }
}
