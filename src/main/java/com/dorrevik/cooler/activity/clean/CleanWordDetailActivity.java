/*
 * Shows a list of files handed in by startAct, lets the user tick some, and passes the ticked ones
 * to CleaningActivity for deletion. initView copies the static hand-off into two lists that share
 * the same FileModel objects: wrappers, which doData groups under time-type headers, and
 * sortModels, a flat sorted copy. Each list has its own adapter, and the sort buttons swap which
 * adapter the RecyclerView shows. isSortSize records which list is on screen, and updateSize and
 * the delete button read only that list. A CleanService binding is opened in initData and released
 * in onDestroy.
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
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.adapter.clean.CleanWordDetailItemAdapter;
import com.dorrevik.cooler.cleanhelper.AppSizeHelper;
import com.dorrevik.cooler.data.entity.BaseModel;
import com.dorrevik.cooler.data.entity.FileModel;
import com.dorrevik.cooler.data.entity.FileTimeTypeModel;
import com.dorrevik.cooler.service.CleanService;
import com.dorrevik.cooler.utils.FStatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CleanWordDetailActivity extends AbsTemplateActivity {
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
     * Read from the intent with -1 when absent; it does not shape the list and is only forwarded
     * to CleaningActivity on delete.
     */
    private int type;
    /**
     * Files in hand-off order; doData builds its groups only from this list.
     */
    private List<FileModel> wordFiles = new ArrayList<>();
    /**
     * Static hand-off from startAct to the new instance. startAct refills it and onDestroy empties
     * it once the screen is finishing, so a recreated instance copies it again. initView copies it,
     * so later changes here leave the lists on screen untouched.
     */
    private static List<FileModel> tempData = new ArrayList<>();
    /**
     * Time-grouped rows: each non-empty group is one FileTimeTypeModel header followed by that
     * group's FileModel entries.
     */
    private List<BaseModel> wrappers = new ArrayList<>();

    private CleanService.CleanBinder cleanBinder = null;
    private long cleanSize = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Built over wrappers before doData fills it, which is why initView calls notifyDataSetChanged
     * after grouping.
     */
    CleanWordDetailItemAdapter adapter = new CleanWordDetailItemAdapter(wrappers);
    /**
     * Holds the same FileModel objects as wrappers, not copies, so a tick made in either view is
     * present in both.
     */
    private List<BaseModel> sortModels = new ArrayList<>();
    private List<FileModel> sortFiles = new ArrayList<>();
    CleanWordDetailItemAdapter sortadapter = new CleanWordDetailItemAdapter(sortModels);

    /**
     * True while the sorted list is on screen; updateSize, select-all's refresh and delete all
     * pick their list by this flag.
     */
    private boolean isSortSize = false;

    /**
     * Only title and type travel in the intent; the files go through the static list, which is
     * cleared first so a null argument leaves it empty and the screen shows no rows.
     */
    public static void startAct(String title, int type, Context context, ArrayList<FileModel> models) {
        Intent intent = new Intent(context, CleanWordDetailActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("TYPE", type);
        tempData.clear();
        if (models != null) {
            tempData.addAll(models);
        }
        context.startActivity(intent);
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
    protected int getChildContentLayoutRes() {
        return R.layout.activity_clean_word_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAbsTitleBarHelp.hiddenTitleBar();
        FStatusBarUtil.setTransparentForImageView(this, null);
        title = getIntent().getStringExtra("TITLE");
        type = getIntent().getIntExtra("TYPE", -1);
        // addAll copies references, so wordFiles and sortFiles point at the same FileModel objects
        // while the later sort reorders only sortFiles.
        wordFiles.addAll(tempData);
        sortFiles.addAll(tempData);
        // Uses FileModel's natural ordering, so FileModel must be Comparable; wordFiles keeps
        // hand-off order.
        Collections.sort(sortFiles);
        sortModels.addAll(sortFiles);
        tvTitle.setText(title);

        doData();
        rvFiles.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvFiles.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Tapping a header's pull icon flips its expand flag; the whole list is redrawn, and the
        // adapter decides how the flag changes what is shown.
        adapter.setOnInViewClickListener(R.id.ivPull, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, BaseModel values) {
                if (values instanceof FileTimeTypeModel) {
                    FileTimeTypeModel fileTimeTypeModel = ((FileTimeTypeModel) values);
                    fileTimeTypeModel.setExpand(!fileTimeTypeModel.isExpand());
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
                // Ticking a header sets every file of the same time type to the header's new state
                // and rebuilds the header total from zero. Example: a type 2 header over files of
                // 100 and 300 gives total 400 when ticked and stays 0 when unticked.
                if (values instanceof FileTimeTypeModel) {
                    FileTimeTypeModel fileTimeTypeModel = ((FileTimeTypeModel) values);
                    fileTimeTypeModel.setSelect(!fileTimeTypeModel.isSelect());
                    fileTimeTypeModel.setTotalSize(0);
                    for (BaseModel baseModel : wrappers) {
                        if (baseModel instanceof FileModel) {
                            FileModel fileModel = ((FileModel) baseModel);
                            if (fileModel.getTimeType() == fileTimeTypeModel.getTimeType()) {
                                fileModel.setSelect(fileTimeTypeModel.isSelect());
                                if (fileModel.isSelect()) {
                                    fileTimeTypeModel.setTotalSize(fileTimeTypeModel.getTotalSize() + fileModel.getTotalSpace());
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    updateSize();
                } else {
                    // A file row flips only its own tick and refreshes that one row before the
                    // button is recomputed.
                    if (values instanceof FileModel) {
                        values.setSelect(!values.isSelect());
                    }
                    adapter.update(values);
                    updateSize();
                }
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer position, BaseModel values) {

            }
        });
        // Called by the adapter when a child row changes, so the delete button follows ticks made
        // inside the adapter.
        adapter.setChildVideoItem(new CleanWordDetailItemAdapter.ChildVideoItem() {
            @Override
            public void onChildVideoItem(FileModel fileModel) {
                updateSize();
            }
        });

        // The sorted list has no headers, so only file rows toggle here.
        sortadapter.setOnInViewClickListener(R.id.ivSelect, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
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


    @Override
    protected void initData() {
        // BIND_AUTO_CREATE starts CleanService if needed; the binder arrives later through
        // connection.
        Intent intent = new Intent(CleanWordDetailActivity.this, CleanService.class);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Appends one group per time type 1 to 4, in that order. Within a group, files keep wordFiles
     * order, and files whose type is outside 1–4 are left out. Example: types [2, 1, 2] with sizes
     * 100, 50, 300 give header(1, total 50, count 1), file 50, header(2, total 400, count 2), file
     * 100, file 300. Headers start unticked, and empty groups get no header. Each call appends, so
     * a second call would add the rows again.
     */
    private void doData() {
        List<FileModel> oneDays = new ArrayList<>();
        for (FileModel fileModel : wordFiles) {
            if (fileModel.getTimeType() == 1) {
                oneDays.add(fileModel);
            }
        }
        if (!oneDays.isEmpty()) {
            long oneDaysTotal = 0;
            for (FileModel model : oneDays) {
                oneDaysTotal += model.getTotalSpace();
            }
            wrappers.add(new FileTimeTypeModel(1, false, oneDaysTotal, oneDays.size()));
            wrappers.addAll(oneDays);
        }

        List<FileModel> oneWeeks = new ArrayList<>();
        for (FileModel fileModel : wordFiles) {
            if (fileModel.getTimeType() == 2) {
                oneWeeks.add(fileModel);
            }
        }
        if (!oneWeeks.isEmpty()) {
            long oneDaysTotal = 0;
            for (FileModel model : oneWeeks) {
                oneDaysTotal += model.getTotalSpace();
            }
            wrappers.add(new FileTimeTypeModel(2, false, oneDaysTotal, oneWeeks.size()));
            wrappers.addAll(oneWeeks);
        }
        List<FileModel> oneMonths = new ArrayList<>();
        for (FileModel fileModel : wordFiles) {
            if (fileModel.getTimeType() == 3) {
                oneMonths.add(fileModel);
            }
        }
        if (!oneMonths.isEmpty()) {
            long oneDaysTotal = 0;
            for (FileModel model : oneMonths) {
                oneDaysTotal += model.getTotalSpace();
            }
            wrappers.add(new FileTimeTypeModel(3, false, oneDaysTotal, oneMonths.size()));
            wrappers.addAll(oneMonths);
        }

        List<FileModel> oneYears = new ArrayList<>();
        for (FileModel fileModel : wordFiles) {
            if (fileModel.getTimeType() == 4) {
                oneYears.add(fileModel);
            }
        }
        if (!oneYears.isEmpty()) {
            long oneDaysTotal = 0;
            for (FileModel model : oneYears) {
                oneDaysTotal += model.getTotalSpace();
            }
            wrappers.add(new FileTimeTypeModel(4, false, oneDaysTotal, oneYears.size()));
            wrappers.addAll(oneYears);
        }

    }

    /**
     * Sums the sizes of ticked FileModel rows in the list on screen; header rows are skipped, so
     * their totals never count twice.
     */
    private void updateSize() {
        long updateSize = 0;
        if (isSortSize) {
            for (BaseModel baseModel : sortModels) {
                if (baseModel instanceof FileModel && baseModel.isSelect()) {
                    updateSize += ((FileModel) baseModel).getTotalSpace();
                }
            }
        } else {
            for (BaseModel baseModel : wrappers) {
                if (baseModel instanceof FileModel && baseModel.isSelect()) {
                    updateSize += ((FileModel) baseModel).getTotalSpace();
                }
            }
        }

        // A zero sum, from no ticks or only zero-size files, shows the plain label and makes the
        // button unclickable.
        if (updateSize == 0) {
            tvDeleteSelectFile.setText("删除");
            disableDeleteBtn();
            return;
        }
        enableDeleteBtn();
        // AppSizeHelper turns the byte sum into the readable size shown in the label.
        tvDeleteSelectFile.setText("删除(已选" + AppSizeHelper.getInstance().size(updateSize) + ")");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            tempData.clear();
        }
        // Pairs with the bindService call in initData.
        unbindService(connection);
    }


    private void disableDeleteBtn() {
        tvDeleteSelectFile.setClickable(false);
        tvDeleteSelectFile.setBackgroundResource(R.drawable.bg_disable_clean_normal);
    }

    private void enableDeleteBtn() {
        tvDeleteSelectFile.setClickable(true);
        tvDeleteSelectFile.setBackgroundResource(R.drawable.bg_clean_normal);
    }

    /**
     * cleanBinder stays null until the service connects and goes back to null if it disconnects.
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

    /**
     * Starts false, so the first select-all tap ticks everything and the next untick all.
     */
    private boolean isSelectAll = false;

    @OnClick({R.id.ivBack, R.id.tvSelectAll, R.id.tvSortSize, R.id.tvSortTime, R.id.tvDeleteSelectFile})
    public void onClick(View view) {
        switch (view.getId()) {

            // Collects ticked files from the list on screen in display order. finish then triggers
            // onDestroy, which clears the hand-off.
            case R.id.tvDeleteSelectFile:
                ArrayList<FileModel> selects = new ArrayList<>();
                if (isSortSize) {
                    for (BaseModel baseModel : sortModels) {
                        if (baseModel instanceof FileModel && baseModel.isSelect()) {
                            selects.add(((FileModel) baseModel));
                        }
                    }
                } else {
                    for (BaseModel baseModel : wrappers) {
                        if (baseModel instanceof FileModel && baseModel.isSelect()) {
                            selects.add(((FileModel) baseModel));
                        }
                    }
                }
                CleaningActivity.start(type, this, selects);
                finish();
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSelectAll:
                isSelectAll = !isSelectAll;
                // Walks wrappers, headers included. Because the sorted list shares the same file
                // objects, refreshing sortadapter is enough to show the change there too.
                for (BaseModel baseModel : wrappers) {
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
            case R.id.tvSortSize:
                // Only swaps the adapter and the highlight colours; nothing is re-sorted or
                // regrouped, and ticks carry over through the shared objects.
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

        }

    }
}
