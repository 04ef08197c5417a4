/*
 * Shows video files handed over through a static list, in two views over the same FileModel
 * objects. The time view groups files under one FileTimeTypeModel header per time type 1 to 4, and
 * the flat view orders them by FileModel's own comparison. startAct fills tempData, and initView
 * copies it into both adapter lists and wires the tick and expand handlers. Every tick change ends
 * in updateSize, which totals the selected files in the visible list and enables or disables the
 * delete button. Deleting passes the selected files to CleaningActivity and closes the screen, and
 * CleanService stays bound from initData until onDestroy.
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

//视频详情
public class CleanVideoFileDetailActivity extends AbsTemplateActivity {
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
    private int type;
    private List<FileModel> videoFiles = new ArrayList<>();
    /**
     * Static so startAct can hand the files to the new instance without putting them in the
     * Intent; it outlives the activity and is cleared only by startAct or by onDestroy when
     * finishing.
     */
    private static List<FileModel> tempData = new ArrayList<>();
    /**
     * Replaces tempData before starting the activity, so initView reads the list passed last; a
     * null list opens an empty screen. Only TYPE and TITLE travel in the Intent.
     */
    public static void startAct(int type, String title, Context context, ArrayList<FileModel> videoFiles) {
        Intent intent = new Intent(context, CleanVideoFileDetailActivity.class);
        intent.putExtra("TYPE",type);
        intent.putExtra("TITLE",title);
        tempData.clear();
        if(videoFiles != null){
            tempData.addAll(videoFiles);
        }
        context.startActivity(intent);
    }

    /**
     * Adapter list for the time view: each non-empty time type contributes one header followed by
     * its files, in type order 1, 2, 3, 4.
     */
    private List<BaseModel> fileModels = new ArrayList<>();
    /**
     * Adapter list for the flat view, holding the sorted files with no headers; it shares the
     * FileModel objects with fileModels, so a tick in one view shows in the other.
     */
    private List<BaseModel> sortModels = new ArrayList<>();
    private List<FileModel> sortFiles = new ArrayList<>();
    /**
     * Chooses which list updateSize, select-all, delete and the span lookup use; true means
     * sortadapter is on screen.
     */
    private boolean isSortSize = false;
    /**
     * Disabling works only through clickability and background; updateSize sets the button text
     * separately.
     */
    private void disableDeleteBtn(){
        tvDeleteSelectFile.setClickable(false);
        tvDeleteSelectFile.setBackgroundResource(R.drawable.bg_disable_clean_normal);
    }
    private void enableDeleteBtn(){
        tvDeleteSelectFile.setClickable(true);
        tvDeleteSelectFile.setBackgroundResource(R.drawable.bg_clean_normal);
    }
    /**
     * No presenter or view contract is supplied, so the base template runs this screen without
     * one.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected IView getIView() {
        return null;
    }

    private CleanService.CleanBinder cleanBinder = null;
    private long cleanSize = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * BIND_AUTO_CREATE creates CleanService if needed; the unbindService call in onDestroy relies
     * on this bind having run.
     */
    @Override
    protected void initData() {
        bindService(new Intent(this,CleanService.class),connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Builds fileModels in four passes, one per time type 1 to 4, so files of any other type
     * appear only in the flat view. Each header starts unselected and holds the getTotalSpace sum
     * and count of its files. Example: two type-2 files of 10 MB and 20 MB and no type-1 files
     * give [header(2, 30 MB, 2), file, file].
     */
    private void doData(){
        List<FileModel> temp = new ArrayList<>();
        for (FileModel fileModel : videoFiles) {
            if(fileModel.getTimeType() == 1){
                temp.add(fileModel);
            }
        }
        if(!temp.isEmpty()){
            long totalSize = 0;
            for (FileModel fileModel : temp) {
                totalSize += fileModel.getTotalSpace();
            }
            fileModels.add(new FileTimeTypeModel(1,false,totalSize,temp.size()));
            fileModels.addAll(temp);
        }

        // temp is reused, so it must be cleared before the next pass or the earlier type's files
        // would be added again.
        temp.clear();
        for (FileModel fileModel : videoFiles) {
            if(fileModel.getTimeType() == 2){
                temp.add(fileModel);
            }
        }
        if(!temp.isEmpty()){
            long totalSize = 0;
            for (FileModel fileModel : temp) {
                totalSize += fileModel.getTotalSpace();
            }
            fileModels.add(new FileTimeTypeModel(2,false,totalSize,temp.size()));
            fileModels.addAll(temp);
        }

        temp.clear();
        for (FileModel fileModel : videoFiles) {
            if(fileModel.getTimeType() == 3){
                temp.add(fileModel);
            }
        }
        if(!temp.isEmpty()){
            long totalSize = 0;
            for (FileModel fileModel : temp) {
                totalSize += fileModel.getTotalSpace();
            }
            fileModels.add(new FileTimeTypeModel(3,false,totalSize,temp.size()));
            fileModels.addAll(temp);
        }

        temp.clear();
        for (FileModel fileModel : videoFiles) {
            if(fileModel.getTimeType() == 4){
                temp.add(fileModel);
            }
        }
        if(!temp.isEmpty()){
            long totalSize = 0;
            for (FileModel fileModel : temp) {
                totalSize += fileModel.getTotalSpace();
            }
            fileModels.add(new FileTimeTypeModel(4,false,totalSize,temp.size()));
            fileModels.addAll(temp);
        }
    }
    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_clean_video_file_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAbsTitleBarHelp.hiddenTitleBar();
        FStatusBarUtil.setTransparentForImageView(this,null);
        title = getIntent().getStringExtra("TITLE");
        type = getIntent().getIntExtra("TYPE",-1);
        tvTitle.setText(title);
        // Both copies come from tempData, so startAct must have run before this instance was
        // created; only sortFiles is sorted, leaving videoFiles in the passed order for doData.
        videoFiles.addAll(tempData);
        sortFiles.addAll(tempData);
        Collections.sort(sortFiles);
        sortModels.addAll(sortFiles);
        doData();
        // One grid manager serves both adapters, so the lookup checks isSortSize at call time: in
        // the flat view every item takes one of the 3 columns, while in the time view headers span
        // the whole row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(isSortSize){
                    return 1;
                }else {
                    if(fileModels.get(position) instanceof FileTimeTypeModel){
                        Log.d("QQFILE", "getSpanSize: 3333");
                        return 3;
                    }else {
                        return 1;
                    }
                }
            }
        });
        rvFiles.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this,5)));
        rvFiles.setLayoutManager(gridLayoutManager);
        rvFiles.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Tapping ivPull on a header flips its expand flag and redraws the whole list.
        adapter.setOnInViewClickListener(R.id.ivPull, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
            @Override
            public void OnClickListener(View view, View v, Integer position, BaseModel values) {
                if(values instanceof  FileTimeTypeModel){
                    FileTimeTypeModel model = (FileTimeTypeModel)values;
                    model.setExpand(!model.isExpand());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnLongClickListener(View view, View v, Integer position, BaseModel values) {

            }
        });

        // ivSelect on a header ticks or unticks every file of its time type and recomputes the
        // header's size from the now-selected files. Example: files of 10 MB and 20 MB give 30 MB
        // when ticked, then 0 after a second tap.
        adapter.setOnInViewClickListener(R.id.ivSelect, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
            @Override
            public void OnClickListener(View view, View v, Integer position, BaseModel values) {
                if(values instanceof FileTimeTypeModel){
                    FileTimeTypeModel model = (FileTimeTypeModel) values;
                    model.setSelect(!model.isSelect());
                    // Reset first because the loop below only adds.
                    model.setTotalSize(0);
                    //全选逻辑
                    for (BaseModel baseModel : fileModels) {
                        if(baseModel instanceof FileModel){
                            FileModel fileModel = (FileModel) baseModel;
                            if(fileModel.getTimeType() == model.getTimeType()){
                                fileModel.setSelect(model.isSelect());
                                if(fileModel.isSelect()){
                                    model.setTotalSize(model.getTotalSize() + fileModel.getTotalSpace());
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    updateSize();
                }
            }

            @Override
            public void OnLongClickListener(View view, View v, Integer position, BaseModel values) {

            }
        });

        // Lets the adapter report a tick made inside an item so the delete button follows it.
        adapter.setChildVideoItem(new CleanVideoDetailItemAdapter.ChildVideoItem() {
            @Override
            public void onChildVideoItem(FileModel fileModel) {
                //选择事件
                updateSize();
            }
        });
        // A file tick redraws only that item through update and then recalculates the button; the
        // header's own tick and size are left unchanged.
        adapter.setOnInViewClickListener(R.id.ivSelectImg, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
            @Override
            public void OnClickListener(View view, View v, Integer position, BaseModel values) {
                if(values instanceof FileModel){
                    values.setSelect(!values.isSelect());
                }
                adapter.update(values);
                updateSize();
            }

            @Override
            public void OnLongClickListener(View view, View v, Integer position, BaseModel values) {

            }
        });

        // Same handling for the flat view, redrawing through sortadapter.
        sortadapter.setOnInViewClickListener(R.id.ivSelectImg, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
            @Override
            public void OnClickListener(View view, View v, Integer position, BaseModel values) {
                if(values instanceof FileModel){
                    values.setSelect(!values.isSelect());
                }
                sortadapter.update(values);
                updateSize();
            }

            @Override
            public void OnLongClickListener(View view, View v, Integer position, BaseModel values) {

            }
        });

        // Files ticked on an earlier visit stay ticked, so the button starts from them.
        updateSize();
    }

    /**
     * Sums getTotalSpace of the selected FileModel entries in the list on screen, skipping
     * headers. Files outside types 1 to 4 exist only in sortModels, so the two views can show
     * different totals for the same ticks. A total of 0 disables the button; otherwise the label
     * shows the size formatted by AppSizeHelper.
     */
    private  void updateSize(){
        long totalSize = 0;
        if(isSortSize){
            for (BaseModel fileModel : sortModels) {
                if(fileModel instanceof FileModel && fileModel.isSelect()){
                    totalSize += ((FileModel) fileModel).getTotalSpace();
                }
            }
        }else {
            for (BaseModel fileModel : fileModels) {
                if(fileModel instanceof FileModel && fileModel.isSelect()){
                    totalSize += ((FileModel) fileModel).getTotalSpace();
                }
            }
        }
        if(totalSize == 0){
            disableDeleteBtn();
            tvDeleteSelectFile.setText("删除");
        }else {
            enableDeleteBtn();
            tvDeleteSelectFile.setText("删除(" + "已选"+ AppSizeHelper.getInstance().size(totalSize) + ")");
        }

    }
    /**
     * These initializers run after fileModels and sortModels are assigned, so each adapter holds
     * the live list that doData and initView fill later.
     */
    CleanVideoDetailItemAdapter adapter = new CleanVideoDetailItemAdapter(fileModels);
    CleanVideoDetailItemAdapter sortadapter = new CleanVideoDetailItemAdapter(sortModels);
    /**
     * 3 columns, matching the full-row span the lookup gives headers.
     */
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);

    /**
     * Clears the static list once the user leaves (a recreated instance copies it again), and
     * releases the service bound in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            tempData.clear();
        }
        unbindService(connection);
    }

    /**
     * Single handler for the five views the binding class wires up.
     */
    @OnClick({R.id.ivBack, R.id.tvSortSize, R.id.tvSortTime, R.id.tvDeleteSelectFile,R.id.tvSelectAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSelectAll:
                // Toggles from the last select-all state, not from what is ticked now. It walks
                // fileModels, headers included, and reaches the flat view only through the shared
                // FileModel objects.
                isSelectAll = !isSelectAll;
                for (BaseModel fileModel : fileModels) {
                    fileModel.setSelect(isSelectAll);
                }
                if(isSortSize){
                    sortadapter.notifyDataSetChanged();
                    updateSize();
                }else {
                    adapter.notifyDataSetChanged();
                    updateSize();
                }
                break;
            case R.id.ivBack:
                finish();
                break;
            // Switching views only swaps the adapter; ticks carry over because both lists share
            // the file objects.
            case R.id.tvSortSize:
                isSortSize = true;
                tvSortSize.setTextColor(Color.parseColor("#ff2c2e30"));
                tvSortTime.setTextColor(Color.parseColor("#ff9b9b9b"));
                rvFiles.setAdapter(sortadapter);
                break;
            case R.id.tvSortTime:
                isSortSize = false;
                tvSortTime.setTextColor(Color.parseColor("#ff2c2e30"));
                tvSortSize.setTextColor(Color.parseColor("#ff9b9b9b"));
                rvFiles.setAdapter(adapter);
                break;
            // Collects the selected files from the visible list and hands them to CleaningActivity
            // with the value 5. It then finishes, so onDestroy sees isFinishing and clears
            // tempData.
            case R.id.tvDeleteSelectFile:
                ArrayList<FileModel> temp = new ArrayList<>();
                if(isSortSize){
                    for (BaseModel fileModel : sortModels) {
                        if(fileModel instanceof FileModel && fileModel.isSelect()){
                            temp.add((FileModel)fileModel);
                        }
                    }
                }else {
                    for (BaseModel fileModel : fileModels) {
                        if(fileModel instanceof FileModel && fileModel.isSelect()){
                            temp.add((FileModel)fileModel);
                        }
                    }
                }
                CleaningActivity.start(5,this,temp);
                finish();
                break;
        }
    }
    private boolean isSelectAll = false;
    /**
     * Keeps the CleanBinder while the service is connected and drops it on disconnect.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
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
}
