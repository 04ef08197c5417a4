/*
 * Shows a list of files handed over by startAct on a three-column grid, either grouped under
 * time-type header rows or as one flat sorted list, and lets the user tick files and pass the
 * ticked ones on to CleaningActivity. startAct fills the static tempData before launch. initView
 * copies that data into the working lists, builds the grouped list with doData and wires the item
 * click handlers. The grouped and sorted lists hold the same FileModel objects, so a tick made in
 * one view shows in the other. Every selection change ends in updateSize, which recomputes the
 * delete button's label and clickability from the list on screen. initData binds CleanService and
 * onDestroy unbinds it.
 */
package com.dorrevik.cooler.activity.clean;

import android.annotation.SuppressLint;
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

public class CleanWxFileDetailActivity extends AbsTemplateActivity {
    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_clean_wx_file_detail;
    }

    /**
     * Static handoff from startAct to initView, because the list is not put in the Intent.
     * initView copies it later, when the activity is created, and onDestroy clears it once the
     * screen is finishing.
     */
    private static List<FileModel> tempData = new ArrayList<>();

    /**
     * Clears the list before copying so entries from an earlier launch are not carried over; a
     * null list yields an empty screen. Only the title travels in the Intent, under the key TYPE.
     */
    public static void startAct(String title, Context context, ArrayList<FileModel> wxFiles) {
        Intent intent = new Intent(context, CleanWxFileDetailActivity.class);
        intent.putExtra("TYPE", title);
        tempData.clear();
        if (wxFiles != null) {
            tempData.addAll(wxFiles);
        }
        context.startActivity(intent);
    }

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
     * wxFiles is the unsorted copy that doData groups; fileModels is the grouped list of headers
     * and files behind adapter; sortFiles is the sorted copy, and sortModels holds the same items
     * as BaseModel behind sortadapter.
     */
    private List<FileModel> wxFiles = new ArrayList<>();
    private List<BaseModel> fileModels = new ArrayList<>();
    private List<BaseModel> sortModels = new ArrayList<>();
    private List<FileModel> sortFiles = new ArrayList<>();

    /**
     * True while the flat sorted list is on screen; it decides which list updateSize, select-all,
     * delete and the span lookup work on.
     */
    private boolean isSortSize = false;

    @Override
    protected void initData() {
        bindService(new Intent(this, CleanService.class), connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Holds the service's binder between onServiceConnected and onServiceDisconnected; it is null
     * before connection and after the connection is lost.
     */
    private CleanService.CleanBinder cleanBinder = null;
    private long cleanSize = 0L;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            cleanBinder = (CleanService.CleanBinder) iBinder;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            cleanBinder = null;
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAbsTitleBarHelp.hiddenTitleBar();
        FStatusBarUtil.setTransparentForImageView(this, null);
        title = getIntent().getStringExtra("TYPE");
        // Both copies hold references to the same FileModel objects, so setSelect through one list
        // is seen through the other.
        wxFiles.addAll(tempData);
        sortFiles.addAll(tempData);
        // Orders by FileModel's own compareTo; sortModels then takes that order.
        Collections.sort(sortFiles);
        sortModels.addAll(sortFiles);
        tvTitle.setText(title);
        // Must fill fileModels before the adapter is attached and before the span lookup indexes
        // it.
        doData();
        // With 3 columns, a header that returns 3 fills a whole row and each file that returns 1
        // takes a third of it. In sorted mode the lookup returns 1 without reading fileModels,
        // whose positions don't match sortModels.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isSortSize) {
                    return 1;
                } else {
                    // group headers take the full row
                    if (fileModels.get(position) instanceof FileTimeTypeModel) {
                        Log.d("QQFILE", "getSpanSize: 3333");
                        return 3;
                    } else {
                        return 1;
                    }
                }
            }
        });
        rvFiles.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(this, 5)));
        rvFiles.setLayoutManager(gridLayoutManager);
        rvFiles.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Flips the header's expand flag and redraws the whole grouped list; how a collapsed group
        // is drawn is decided in the adapter.
        adapter.setOnInViewClickListener(R.id.ivPull, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void OnClickListener(View parentV, View v, Integer postion, BaseModel values) {
                if (values instanceof FileTimeTypeModel) {
                    FileTimeTypeModel typeModel = (FileTimeTypeModel) values;
                    typeModel.setExpand(!typeModel.isExpand());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer postion, BaseModel values) {

            }
        });
        // Ticking a header sets every file of the same time type to the header's new state and
        // resets the header total to the size of the files now ticked. For example, files of 200
        // and 300 give 500 when ticked and 0 when unticked. Clicks on file cells are ignored here.
        adapter.setOnInViewClickListener(R.id.ivSelect, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void OnClickListener(View parentV, View v, Integer postion, BaseModel values) {
                if (values instanceof FileTimeTypeModel) {
                    FileTimeTypeModel timeTypeModel = (FileTimeTypeModel) values;
                    timeTypeModel.setSelect(!timeTypeModel.isSelect());
                    timeTypeModel.setTotalSize(0);
                    for (BaseModel baseModel : fileModels) {
                        if (baseModel instanceof FileModel) {
                            FileModel fileModel = (FileModel) baseModel;
                            if (fileModel.getTimeType() == timeTypeModel.getTimeType()) {
                                fileModel.setSelect(timeTypeModel.isSelect());
                                if (fileModel.isSelect()) {
                                    timeTypeModel.setTotalSize(timeTypeModel.getTotalSize() + fileModel.getTotalSpace());
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    updateSize();
                }
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer postion, BaseModel values) {

            }
        });
        // Toggles one file in the grouped view and leaves the header's tick and total as they are;
        // updateSize then runs so the button reflects the change.
        adapter.setOnInViewClickListener(R.id.ivSelectImg, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer postion, BaseModel values) {
                if (values instanceof FileModel) {
                    values.setSelect(!values.isSelect());
                }
                adapter.update(values);
                updateSize();
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer postion, BaseModel values) {

            }
        });
        // Same toggle for the sorted view; since both lists share the FileModel objects, the tick
        // is still there after switching back.
        sortadapter.setOnInViewClickListener(R.id.ivSelectImg, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer postion, BaseModel values) {
                if (values instanceof FileModel) {
                    values.setSelect(!values.isSelect());
                }
                sortadapter.update(values);
                updateSize();
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer postion, BaseModel values) {

            }
        });
        // Files ticked on an earlier visit stay ticked, so the button starts from them.
        updateSize();
    }

    /**
     * Sums getTotalSpace of the ticked files in the list on screen and skips headers, so a group
     * is not counted twice. For example, ticked files of 100 and 250 give 350, which AppSizeHelper
     * formats into the label. A sum of 0 shows the bare label and makes the button non-clickable.
     */
    private void updateSize() {
        long cleanSize = 0;
        if (isSortSize) {
            for (BaseModel baseModel : sortModels) {
                if (baseModel instanceof FileModel && baseModel.isSelect()) {
                    cleanSize += ((FileModel) baseModel).getTotalSpace();
                }
            }
        } else {
            for (BaseModel baseModel : fileModels) {
                if (baseModel instanceof FileModel && baseModel.isSelect()) {
                    cleanSize += ((FileModel) baseModel).getTotalSpace();
                }
            }
        }
        if (cleanSize == 0) {
            tvDeleteSelectFile.setText("删除");
            disableDeleteBtn();
        } else {
            enableDeleteBtn();
            tvDeleteSelectFile.setText("删除(已选" + AppSizeHelper.getInstance().size(cleanSize) + ")");
        }
    }

    /**
     * Makes the button non-clickable and gives it the disabled background; updateSize picks this
     * or enableDeleteBtn on each call.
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
     * Field initializers run before initView, so the adapters already wrap the lists that doData
     * fills later. The lists are filled in place and never reassigned.
     */
    CleanVideoDetailItemAdapter adapter = new CleanVideoDetailItemAdapter(fileModels);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    CleanVideoDetailItemAdapter sortadapter = new CleanVideoDetailItemAdapter(sortModels);

    // Groups the files by time type 1..4, each non-empty group headed by a FileTimeTypeModel
    private void doData() {
        // Each of the four blocks repeats the same steps for one time type: collect the matching
        // files in wxFiles order, sum their sizes, then add a header with select false, the sum
        // and the count, followed by the files. For example, types 1, 3, 1 give [header 1 (2
        // files), file, file, header 3 (1 file), file]. Files whose type is outside 1..4 get no
        // group and are left out of fileModels, though they stay in sortModels.
        List<FileModel> fileModelList1 = new ArrayList<>();
        for (FileModel wxFile : wxFiles) {
            if (wxFile.getTimeType() == 1) {
                fileModelList1.add(wxFile);
            }
        }

        if (!fileModelList1.isEmpty()) {
            long size1 = 0;
            for (FileModel wxFile : fileModelList1) {
                size1 += wxFile.getTotalSpace();
            }
            FileTimeTypeModel timeTypeModel1 = new FileTimeTypeModel(1, false, size1, fileModelList1.size());
            fileModels.add(timeTypeModel1);
            fileModels.addAll(fileModelList1);
        }

        List<FileModel> fileModelList2 = new ArrayList<>();
        for (FileModel wxFile : wxFiles) {
            if (wxFile.getTimeType() == 2) {
                fileModelList2.add(wxFile);
            }
        }

        if (!fileModelList2.isEmpty()) {
            long size2 = 0;
            for (FileModel wxFile : fileModelList2) {
                size2 += wxFile.getTotalSpace();
            }
            FileTimeTypeModel timeTypeModel2 = new FileTimeTypeModel(2, false, size2, fileModelList2.size());
            fileModels.add(timeTypeModel2);
            fileModels.addAll(fileModelList2);
        }

        List<FileModel> fileModelList3 = new ArrayList<>();
        for (FileModel wxFile : wxFiles) {
            if (wxFile.getTimeType() == 3) {
                fileModelList3.add(wxFile);
            }
        }
        if (!fileModelList3.isEmpty()) {
            long size3 = 0;
            for (FileModel wxFile : fileModelList3) {
                size3 += wxFile.getTotalSpace();
            }
            FileTimeTypeModel timeTypeModel3 = new FileTimeTypeModel(3, false, size3, fileModelList3.size());
            fileModels.add(timeTypeModel3);
            fileModels.addAll(fileModelList3);
        }


        List<FileModel> fileModelList4 = new ArrayList<>();
        for (FileModel wxFile : wxFiles) {
            if (wxFile.getTimeType() == 4) {
                fileModelList4.add(wxFile);
            }
        }
        if (!fileModelList4.isEmpty()) {
            long size4 = 0;
            for (FileModel wxFile : fileModelList4) {
                size4 += wxFile.getTotalSpace();
            }
            FileTimeTypeModel timeTypeModel4 = new FileTimeTypeModel(4, false, size4, fileModelList4.size());
            fileModels.add(timeTypeModel4);
            fileModels.addAll(fileModelList4);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the handed-off list once the user leaves; a recreated instance copies it again.
        // The unbind pairs with the bind in initData.
        if (isFinishing()) {
            tempData.clear();
        }
        unbindService(connection);
    }

    /**
     * Flipped on each tap of select-all, independent of the ticks the user set by hand, so the
     * first tap ticks everything.
     */
    private boolean isSelectAll = false;

    @SuppressLint("NotifyDataSetChanged")
    @OnClick({R.id.ivBack, R.id.tvSelectAll, R.id.tvSortSize, R.id.tvSortTime, R.id.tvDeleteSelectFile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Sets headers and files in fileModels. Because sortModels holds the same file
            // objects, the sorted view follows too, and only the adapter on screen is refreshed.
            case R.id.tvSelectAll:
                isSelectAll = !isSelectAll;
                for (BaseModel baseModel : fileModels) {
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
            // Swaps the adapter on the same RecyclerView and layout manager. The span lookup reads
            // isSortSize, so the flag is set before the swap.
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
            // Collects the ticked files from the list on screen, passes them to
            // CleaningActivity.start together with 18, then closes this screen. Because the
            // activity is then finishing, onDestroy clears tempData.
            case R.id.tvDeleteSelectFile:
                ArrayList<FileModel> fileModelArrayList = new ArrayList<>();
                if (isSortSize) {
                    for (BaseModel baseModel : sortModels) {
                        if (baseModel instanceof FileModel && baseModel.isSelect()) {
                            fileModelArrayList.add((FileModel) baseModel);
                        }
                    }
                } else {
                    for (BaseModel baseModel : fileModels) {
                        if (baseModel instanceof FileModel && baseModel.isSelect()) {
                            fileModelArrayList.add((FileModel) baseModel);
                        }
                    }
                }
                CleaningActivity.start(18, CleanWxFileDetailActivity.this, fileModelArrayList);
                finish();
                break;
            default:
                break;
        }
    }

}
