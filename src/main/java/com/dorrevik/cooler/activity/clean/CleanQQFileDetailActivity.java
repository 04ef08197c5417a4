/*
 * Shows a list of files handed over by startAct, lets the user tick files and passes the ticked
 * ones to CleaningActivity for removal. initView copies the static handoff list into two views of
 * the same FileModel objects. One is fileModels, grouped by time type under FileTimeTypeModel
 * headers by doData; the other is sortModels, in FileModel's natural ordering. The isSortSize flag
 * picks which adapter the RecyclerView shows and which list updateSize and the delete click read.
 * Because both lists hold the same objects, a tick made in one view is seen in the other; initData
 * binds CleanService and onDestroy unbinds it.
 */
package com.dorrevik.cooler.activity.clean;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.adapter.clean.CleanVideoDetailItemAdapter;
import com.dorrevik.cooler.adapter.clean.SpaceItemDecoration;
import com.dorrevik.cooler.cleanhelper.AppSizeHelper;
import com.dorrevik.cooler.data.entity.BaseModel;
import com.dorrevik.cooler.data.entity.FileModel;
import com.dorrevik.cooler.data.entity.FileTimeTypeModel;
import com.dorrevik.cooler.service.CleanService;
import com.dorrevik.cooler.utils.DisplayUtil;
import com.dorrevik.cooler.utils.FStatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CleanQQFileDetailActivity extends AbsTemplateActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSortSize)
    TextView tvSortSize;
    @BindView(R.id.tvSortTime)
    TextView tvSortTime;
    @BindView(R.id.tvDeleteSelectFile)
    TextView tvDeleteSelectFile;
    @BindView(R.id.rvFiles)
    RecyclerView rvFiles;

    private String title;
    /**
     * Unsorted copy of the handoff list; doData reads it to build fileModels.
     */
    private List<FileModel> qqFiles = new ArrayList<>();
    /**
     * Grouped view backing adapter: each non-empty time-type group is a FileTimeTypeModel header
     * followed by its files.
     */
    private List<BaseModel> fileModels = new ArrayList<>();
    /**
     * The same files in sorted order with no headers; backs sortadapter.
     */
    private List<BaseModel> sortModels = new ArrayList<>();
    /**
     * Sorted as a List<FileModel> so FileModel's own ordering applies, then copied into
     * sortModels.
     */
    private List<FileModel> sortFiles = new ArrayList<>();
    private CleanService.CleanBinder cleanBinder = null;
    private long cleanSize = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Hands the file list from startAct to the new instance. The list is static, so only one
     * screen's data is held at a time, and onDestroy empties it once the screen is finishing.
     */
    static List<FileModel> tempData = new ArrayList<>();
    CleanVideoDetailItemAdapter adapter = new CleanVideoDetailItemAdapter(fileModels);
    CleanVideoDetailItemAdapter sortadapter = new CleanVideoDetailItemAdapter(sortModels);
    /**
     * Three columns; the span lookup set in initView lets a header fill a whole row.
     */
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes CleanService hands back a CleanBinder when bound.
            cleanBinder = (CleanService.CleanBinder) service;
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            cleanBinder = null;
        }
    };

    /**
     * True while sortadapter is shown; getSpanSize, updateSize and the delete click all read it.
     */
    private boolean isSortSize = false;
    /**
     * Flipped by each tvSelectAll click, and the new value is then applied to every entry.
     */
    private boolean isSelectAll = false;

    /**
     * The file list travels through tempData rather than the intent; only the title goes in as the
     * TYPE extra. A null list leaves tempData empty, so the screen opens with no files.
     */
    public static void startAct(String title, Context context, ArrayList<FileModel> qqFiles) {

        Intent intent = new Intent(context, CleanQQFileDetailActivity.class);

        intent.putExtra("TYPE", title);

        // Cleared first so files from a previous call do not carry over.
        tempData.clear();
        if(qqFiles!=null){
            tempData.addAll(qqFiles);
        }
        context.startActivity(intent);

    }

    private void disableDeleteBtn() {
        // With clicks off, the disabled button cannot reach onClick and start an empty delete.
        tvDeleteSelectFile.setClickable(false);
        tvDeleteSelectFile.setBackgroundResource(R.drawable.bg_disable_clean_normal);
    }

    private void enableDeleteBtn() {
        tvDeleteSelectFile.setClickable(true);
        tvDeleteSelectFile.setBackgroundResource(R.drawable.bg_clean_normal);
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

        // BIND_AUTO_CREATE starts the service if needed; cleanBinder is filled later, when
        // onServiceConnected runs.
        bindService(new Intent(this, CleanService.class), connection, BIND_AUTO_CREATE);


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //初始化标题
        mAbsTitleBarHelp.hiddenTitleBar();
        FStatusBarUtil.setTransparentForImageView(this, null);
        title = getIntent().getStringExtra("TYPE");
        // Both copies take the same FileModel objects, so select flags are shared between the two
        // views.
        qqFiles.addAll(tempData);
        sortFiles.addAll(tempData);

        Collections.sort(sortFiles);
        sortModels.addAll(sortFiles);
        tvTitle.setText(title);

        // doData appends to fileModels, which adapter already wraps, so it must run after qqFiles
        // is filled.
        doData();

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In sorted mode every cell is one column; position indexes fileModels, so this
                // check must come before it.
                if (isSortSize) {
                    return 1;
                }
                // A header spans all 3 columns, so each group starts on a new row.
                if (fileModels.get(position) instanceof FileTimeTypeModel) {
                    Log.d("QQFILE", "getSpanSize: 3333");
                    return 3;
                } else {
                    return 1;
                }
            }
        });

        // 5 dp of spacing, converted to pixels for this screen's density.
        rvFiles.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5)));
        rvFiles.setLayoutManager(gridLayoutManager);
        rvFiles.setAdapter(adapter);

        adapter.setOnInViewClickListener(R.id.ivPull, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, BaseModel values) {
                // Only headers expand or collapse; the adapter redraws from the new flag.
                if (values instanceof FileTimeTypeModel) {
                    FileTimeTypeModel model = (FileTimeTypeModel) values;
                    model.setExpand(!model.isExpand());
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer position, BaseModel values) {

            }
        });

        adapter.setOnInViewClickListener(R.id.ivSelect, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, BaseModel values) {
                //选中状态全选
                if (values instanceof FileTimeTypeModel) {
                    //控制所有对象的选中状态
                    FileTimeTypeModel model = (FileTimeTypeModel) values;
                    // Ticking a header ticks or unticks every file of its time type, then its
                    // total is rebuilt from the ticked files. Example: a group with files of 10
                    // and 20 bytes gets 30 when ticked and stays 0 when unticked.
                    model.setSelect(!model.isSelect());
                    //清空总尺寸
                    model.setTotalSize(0);
                    for (BaseModel baseModel : fileModels) {
                        if (baseModel instanceof FileModel) {
                            FileModel child = (FileModel) baseModel;
                            //如果时间类型相同
                            if (child.getTimeType() == model.getTimeType()) {
                                child.setSelect(model.isSelect());
                                if (child.isSelect()) {
                                    model.setTotalSize(model.getTotalSize() + child.getTotalSpace());

                                }
                            }
                        }

                    }
                    adapter.notifyDataSetChanged();
                    // Refreshes the delete button from the new ticks.
                    updateSize();
                }
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer position, BaseModel values) {

            }
        });
        // The adapter calls back when a child item changes, so the button total stays current.
        adapter.setChildVideoItem(new CleanVideoDetailItemAdapter.ChildVideoItem() {
            @Override
            public void onChildVideoItem(FileModel childModel) {
                updateSize();

            }
        });
        adapter.setOnInViewClickListener(R.id.ivSelectImg, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, BaseModel values) {
                // Only files toggle here; a header passed in is left as it is.
                if (values instanceof FileModel) {
                    values.setSelect(!values.isSelect());
                }
                adapter.update(values);
                updateSize();
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer position, BaseModel values) {

            }
        });

        // Same handling for the sorted list, which has no headers.
        sortadapter.setOnInViewClickListener(R.id.ivSelectImg, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, BaseModel values) {
                if (values instanceof FileModel) {
                    values.setSelect(!values.isSelect());
                }
                sortadapter.update(values);
                updateSize();
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer position, BaseModel values) {

            }
        });

        // Files ticked on an earlier visit stay ticked, so the button starts from them.
        updateSize();
    }


    /**
     * Sums getTotalSpace of ticked FileModel entries in the active list; headers are skipped so a
     * group is not counted twice. Example: ticking files of 1,000 and 3,000 bytes gives 4,000,
     * which AppSizeHelper formats into the label; a total of 0 disables the button.
     */
    private void updateSize() {
        long deleteSize = 0;
        if (isSortSize) {
            for (BaseModel model : sortModels) {
                if (model instanceof FileModel) {
                    if (model.isSelect()) {
                        deleteSize += ((FileModel) model).getTotalSpace();
                    }
                }
            }
        } else {

            for (BaseModel model : fileModels) {
                if (model instanceof FileModel) {
                    if (model.isSelect()) {
                        deleteSize += ((FileModel) model).getTotalSpace();
                    }
                }
            }
        }

        if (deleteSize == 0) {
            tvDeleteSelectFile.setText("删除");
            disableDeleteBtn();
        } else {
            //设置为有效状态
            enableDeleteBtn();
            tvDeleteSelectFile.setText("删除(已选" + AppSizeHelper.getInstance().size(deleteSize) + ")");
        }
    }

    //所有条目，按时间类型 1~4 分组，每组前加一个分组头
    private void doData() {
        // Each group gets an unticked header holding its summed size and file count, groups go in
        // order 1 to 4, and empty groups are skipped. Example: types 1, 1, 3 give header 1 with
        // two files, then header 3 with one file. Files with any other time type appear only in
        // the sorted list.
        List<FileModel> items1 = new ArrayList<>();
        for (FileModel model : qqFiles) {
            if (model.getTimeType() == 1) {
                items1.add(model);
            }
        }
        if (!items1.isEmpty()) {
            long totalSize = 0;
            for (FileModel model : items1) {
                totalSize += model.getTotalSpace();
            }
            fileModels.add(new FileTimeTypeModel(1, false, totalSize, items1.size()));
            fileModels.addAll(items1);
        }

        List<FileModel> items2 = new ArrayList<>();
        for (FileModel model : qqFiles) {
            if (model.getTimeType() == 2) {
                items2.add(model);
            }
        }
        if (!items2.isEmpty()) {
            long totalSize = 0;
            for (FileModel model : items2) {
                totalSize += model.getTotalSpace();
            }
            fileModels.add(new FileTimeTypeModel(2, false, totalSize, items2.size()));
            fileModels.addAll(items2);
        }

        List<FileModel> items3 = new ArrayList<>();
        for (FileModel model : qqFiles) {
            if (model.getTimeType() == 3) {
                items3.add(model);
            }
        }
        if (!items3.isEmpty()) {
            long totalSize = 0;
            for (FileModel model : items3) {
                totalSize += model.getTotalSpace();
            }
            fileModels.add(new FileTimeTypeModel(3, false, totalSize, items3.size()));
            fileModels.addAll(items3);
        }

        List<FileModel> items4 = new ArrayList<>();
        for (FileModel model : qqFiles) {
            if (model.getTimeType() == 4) {
                items4.add(model);
            }
        }

        if (!items4.isEmpty()) {
            long totalSize = 0;
            for (FileModel model : items4) {
                totalSize += model.getTotalSpace();
            }
            fileModels.add(new FileTimeTypeModel(4, false, totalSize, items4.size()));
            fileModels.addAll(items4);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the handoff list once the user leaves; an instance recreated after a rotation
        // copies it again.
        if (isFinishing()) {
            tempData.clear();
        }
        // Pairs with the bindService call in initData.
        unbindService(connection);
    }

    @OnClick({R.id.ivBack, R.id.tvSortSize, R.id.tvSortTime, R.id.tvDeleteSelectFile,R.id.tvSelectAll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSortSize:
                isSortSize = true;
                tvSortSize.setTextColor(Color.parseColor("#ff2c2e30"));
                tvSortTime.setTextColor(Color.parseColor("#ff9b9b9b"));
                // isSortSize is set before the swap, so the span lookup and updateSize follow the
                // new adapter.
                rvFiles.setAdapter(sortadapter);
                break;
            case R.id.tvSortTime:
                isSortSize = false;
                tvSortTime.setTextColor(Color.parseColor("#ff2c2e30"));
                tvSortSize.setTextColor(Color.parseColor("#ff9b9b9b"));
                rvFiles.setAdapter(adapter);
                break;
            case R.id.tvSelectAll:
                isSelectAll = !isSelectAll;
                Log.d("QQ", "onClick: tvSelectAll");
                // Sets every entry, headers included; the sorted view shares the same files, so it
                // updates too.
                for(BaseModel baseModel:fileModels){
                    baseModel.setSelect(isSelectAll);
                }
                if (isSortSize) {
                    sortadapter.notifyDataSetChanged();
                    updateSize();
                } else {
                    adapter.notifyDataSetChanged();
                    updateSize();
                }

                break;
            case R.id.tvDeleteSelectFile:
                // Gathers ticked files from whichever list is on screen; headers are never added.
                ArrayList<FileModel> deleteFiles = new ArrayList<>();
                if (isSortSize) {
                    for (BaseModel model : sortModels) {
                        if (model instanceof FileModel && model.isSelect()) {
                            deleteFiles.add((FileModel) model);
                        }
                    }

                } else {
                    for (BaseModel model : fileModels) {
                        if (model instanceof FileModel && model.isSelect()) {
                            deleteFiles.add((FileModel) model);
                        }
                    }
                }

                // startAct sets no CLEAN_TYPE extra, so 24 is used unless another caller supplies
                // one; finish closes this screen behind CleaningActivity.
                CleaningActivity.start(getIntent().getIntExtra("CLEAN_TYPE", 24), this, deleteFiles);
                finish();
                break;
        }
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_clean_q_q_file_detail;
    }

    @Override
    protected IView getIView() {
        return null;
    }

}
