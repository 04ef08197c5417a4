/*
 * Lists the videos that CleanService scanned, with one row per file type and header rows that
 * group them. initData binds to the service. On connect the screen registers as the scan listener,
 * and doFiles then rebuilds every size from the binder's video list. doFiles runs again on resume,
 * on each checkbox tap, on each category-5 scan progress and on scan finish. The delete button
 * gathers the files of every checked row and hands them to CleaningActivity as category 5.
 */
package com.dorrevik.cooler.activity.clean;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.adapter.clean.CleanVideoItemAdapter;
import com.dorrevik.cooler.cleanhelper.AppSizeHelper;
import com.dorrevik.cooler.cleanhelper.Config;
import com.dorrevik.cooler.data.entity.FileModel;
import com.dorrevik.cooler.data.entity.FunctionType;
import com.dorrevik.cooler.service.CleanService;
import com.dorrevik.cooler.utils.FStatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 视频专清: the videos the scan found, one row per folder kind. A row's checkbox selects all its
 * videos for deleting; the album and app rows also open the detail grid to pick single videos.
 */
public class CleanVideoFileActivity extends AbsTemplateActivity implements CleanService.OnScanAllListener {

    /**
     * Order matters: each header (type -1) must come before the rows it sums.
     */
    private final List<FunctionType> functionTypes = new ArrayList<>();
    /**
     * The adapter shares this list, so changes made by doFiles show after notifyDataSetChanged.
     */
    private final CleanVideoItemAdapter adapter = new CleanVideoItemAdapter(functionTypes);
    /**
     * Null until the service connects and again after it disconnects. files() reads it without a
     * check, so it may only run once the service is connected.
     */
    private CleanService.CleanBinder cleanBinder;
    private TextView tvTotalSize, tvTotalSizeUnit, tvDeleteSelectFile;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            cleanBinder = (CleanService.CleanBinder) service;
            // Registered so that scan progress and scan finish redraw this screen.
            cleanBinder.setOnScanAllListener(CleanVideoFileActivity.this);
            // The first fill. Every earlier doFiles call returned at once because no binder was
            // set yet.
            doFiles();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so that doFiles stops reading from a dead binder.
            cleanBinder = null;
        }
    };

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_clean_video_file;
    }

    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAbsTitleBarHelp.hiddenTitleBar();
        FStatusBarUtil.setTransparentForImageView(this, null);
        tvTotalSize = findViewById(R.id.tvVideoTotalSize);
        tvTotalSizeUnit = findViewById(R.id.tvVideoTotalSizeUnit);
        tvDeleteSelectFile = findViewById(R.id.tvDeleteSelectFile);
        // Each header sums the rows below it up to the next header.
        functionTypes.add(new FunctionType("放心清理", -1, -1, "", ""));
        functionTypes.add(new FunctionType("应用视频缓存", Config.VIDEO_APP_CACHE, R.mipmap.icon_chat_video, "缓存拉级，删除不影响使用", ""));
        functionTypes.add(new FunctionType("朋友圈视频缓存", Config.VIDEO_WX_SNS_CACHE, R.mipmap.icon_chat_video, "缓存拉级，删除不影响使用", ""));
        functionTypes.add(new FunctionType("相机视频缓存", Config.VIDEO_D_CACHE, R.mipmap.icon_chat_video, "缓存拉级，删除不影响使用", ""));
        functionTypes.add(new FunctionType("谨慎清理", -1, -1, "", ""));
        functionTypes.add(new FunctionType("相册视频", Config.VIDEO_DCIM, R.mipmap.icon_type_video, "", ""));
        functionTypes.add(new FunctionType("微信视频", Config.VIDEO_WX, R.mipmap.icon_type_video, "", ""));
        functionTypes.add(new FunctionType("QQ视频", Config.VIDEO_QQ, R.mipmap.icon_type_video, "", ""));
        functionTypes.add(new FunctionType("抖音视频", Config.VIDEO_DY, R.mipmap.icon_type_video, "", ""));
        functionTypes.add(new FunctionType("其他视频", Config.VIDEO_OTHER, R.mipmap.icon_type_video, "", ""));
        RecyclerView rvVideos = findViewById(R.id.rvVideos);
        rvVideos.setLayoutManager(new LinearLayoutManager(this));
        rvVideos.setAdapter(adapter);
        // A checkbox tap toggles the whole row. doFiles then re-derives the header selected sums,
        // the delete label and its background.
        adapter.setOnInViewClickListener(R.id.ivSelect, new BaseRecyclerViewAdapter.onInternalClickListener<FunctionType>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, FunctionType values) {
                values.setSelect(!values.isSelect());
                doFiles();
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer position, FunctionType values) {
            }
        });
        // Rows up to 203 show "点击选择>" and open the grid of their videos.
        adapter.setOnInViewClickListener(R.id.tvSize, new BaseRecyclerViewAdapter.onInternalClickListener<FunctionType>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, FunctionType values) {
                // Rows whose type is above Config.VIDEO_DY ignore the tap. Any other row opens the
                // detail grid with a freshly filtered copy of that type's files.
                if (values.getType() <= Config.VIDEO_DY) {
                    CleanVideoFileDetailActivity.startAct(values.getType(), values.getName(),
                            CleanVideoFileActivity.this, files(values.getType()));
                }
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer position, FunctionType values) {
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvDeleteSelectFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<FileModel> selected = new ArrayList<>();
                // Headers are skipped by their type -1, so only real rows add files.
                for (FunctionType row : functionTypes) {
                    if (row.getType() != -1 && row.isSelect()) {
                        for (FileModel file : files(row.getType())) {
                            // Each file is marked selected so that CleaningActivity treats it as
                            // chosen. For example, a checked row of 3 files plus one of 2 files
                            // sends 5 files.
                            file.setSelect(true);
                            selected.add(file);
                        }
                    }
                }
                // With nothing checked, the tap does nothing and the screen stays open.
                if (!selected.isEmpty()) {
                    CleaningActivity.start(5, CleanVideoFileActivity.this, selected);
                    // Finishing means a return does not show a list that no longer matches the
                    // disk.
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // BIND_AUTO_CREATE starts the service if needed. The list fills only in
        // onServiceConnected.
        bindService(new Intent(this, CleanService.class), connection, BIND_AUTO_CREATE);
    }

    /** The scanned videos of one folder kind. */
    private ArrayList<FileModel> files(int type) {
        // Each call makes one pass over the binder's whole video list and returns a new list. So
        // doFiles costs one pass per row, and callers can change the result freely.
        ArrayList<FileModel> files = new ArrayList<>();
        for (FileModel file : cleanBinder.getTypeFuncVideoFiles()) {
            if (file.getFileType() == type) {
                files.add(file);
            }
        }
        return files;
    }

    /** Recomputes every row, header, the total and the delete button from the service's list. */
    private void doFiles() {
        // Calls made before the service connects are dropped. The connection callback fills the
        // screen later.
        if (cleanBinder == null) {
            return;
        }
        long total = 0, selected = 0;
        // Stays null until the first header is reached, so functionTypes must begin with a header.
        FunctionType header = null;
        for (FunctionType row : functionTypes) {
            if (row.getType() == -1) {
                // Each header's sums start from zero and then collect every row up to the next
                // header.
                header = row;
                row.setSize(0);
                row.setSelectSize(0);
                continue;
            }
            long size = 0;
            for (FileModel file : files(row.getType())) {
                // A file's getTotalSpace counts as its size.
                size += file.getTotalSpace();
            }
            row.setSize(size);
            // Every row shows the scanning state taken from the service's isScallAll flag.
            row.setScaning(cleanBinder.isScallAll());
            // Example: under the first header, rows of 10 MB, 20 MB and 0 give the header a size
            // of 30 MB. If only the 20 MB row is checked, the header's selected size is 20 MB.
            header.setSize(header.getSize() + size);
            if (row.isSelect()) {
                header.setSelectSize(header.getSelectSize() + size);
                selected += size;
            }
            total += size;
        }
        // sizes splits the total into a number and a unit, which go into two separate text views.
        String[] sizes = AppSizeHelper.getInstance().sizes(total);
        tvTotalSize.setText(sizes[0]);
        tvTotalSizeUnit.setText(sizes[1]);
        // The label shows the checked amount only when it is above zero. Otherwise it reads plain
        // "删除", and the disabled background follows the same test.
        tvDeleteSelectFile.setText(selected > 0 ? "删除(已选" + AppSizeHelper.getInstance().size(selected) + ")" : "删除");
        tvDeleteSelectFile.setBackgroundResource(selected > 0 ? R.drawable.bg_clean_normal : R.drawable.bg_disable_clean_normal);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the service list, which may have changed while another screen, such as the
        // detail grid, was in front.
        doFiles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed only if a connection was made. Unbinding always happens, because
        // initData always binds.
        if (cleanBinder != null) {
            cleanBinder.removeOnScanAllListener(this);
        }
        unbindService(connection);
    }

    @Override
    public void onScanSize(int type, long size, int count) {
        // Only progress for category 5, the same category this screen passes to CleaningActivity,
        // triggers a redraw.
        if (type == 5) {
            doFiles();
        }
    }

    @Override
    public void onScanFinish(CopyOnWriteArrayList<FileModel> wxFiles, CopyOnWriteArrayList<FileModel> bigFiles,
                             CopyOnWriteArrayList<FileModel> videoFiles, CopyOnWriteArrayList<FileModel> cacheFiles,
                             CopyOnWriteArrayList<FileModel> uninstallFiles, CopyOnWriteArrayList<FileModel> apkFiles,
                             CopyOnWriteArrayList<FileModel> adFiles) {
        // The lists passed in are not used. doFiles reads the binder's video list instead.
        doFiles();
    }
}
