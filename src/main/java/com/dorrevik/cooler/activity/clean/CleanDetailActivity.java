/*
 * Shows the files found by CleanService as a list grouped into four categories, lets the user pick
 * which ones to delete, and passes the picked files on to CleaningActivity. initData binds the
 * service. onServiceConnected then posts work to the main thread that builds fileModels as a
 * header row (FileTimeTypeModel) followed by that category's FileModel rows. The click listeners
 * set up in initView change the select and expand flags on those shared rows and keep each
 * header's size in step with its selected children. After each change, updateSize recomputes the
 * selected total and switches the delete button on or off, and onDestroy unbinds the service.
 */
package com.dorrevik.cooler.activity.clean;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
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
import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.adapter.clean.CleanDetailItemAdapter;
import com.dorrevik.cooler.cleanhelper.AppSizeHelper;
import com.dorrevik.cooler.cleanhelper.Config;
import com.dorrevik.cooler.data.entity.BaseModel;
import com.dorrevik.cooler.data.entity.FileModel;
import com.dorrevik.cooler.data.entity.FileTimeTypeModel;
import com.dorrevik.cooler.service.CleanService;
import com.dorrevik.cooler.utils.FStatusBarUtil;
import com.dorrevik.cooler.widget.TextViewWithoutPadding;

import java.util.ArrayList;
import java.util.List;

public class CleanDetailActivity extends AbsTemplateActivity {
    @BindView(R.id.rvCleanItems)
    RecyclerView rvCleanItems;

    @BindView(R.id.tvVideoTotalSizeUnit)
    TextViewWithoutPadding tvVideoTotalSizeUnit;
    @BindView(R.id.tvVideoTotalSize)
    TextViewWithoutPadding tvVideoTotalSize;
    @BindView(R.id.tvDeleteSelectFile)
    TextView tvDeleteSelectFile;

    //界面列表数据
    private List<BaseModel> fileModels = new ArrayList<>();

    /**
     * Set when the service connects and cleared on disconnect; it is read only inside the runnable
     * posted from onServiceConnected.
     */
    private CleanService.CleanBinder cleanBinder = null;

    /**
     * Bound to the main looper, so the list and view updates posted through it run on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    //适配器
    private CleanDetailItemAdapter adapter = new CleanDetailItemAdapter(fileModels);
    //总共大小
    private long totalSize;

    private CommonTitleBarHelp mCommonTitleBarHelp;

    /**
     * Receives the binder for the bindService call in initData and builds the screen's data from
     * it.
     */
    private ServiceConnection connection = new ServiceConnection() {
        //服务连接成功回调
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast expects the service to hand back a CleanBinder; any other IBinder throws
            // ClassCastException here.
            cleanBinder = (CleanService.CleanBinder) service;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Splits the files into one list per category and sums each category's size,
                    // while totalSize sums every file.
                    List<BaseModel> caches = new ArrayList<>(), uninstalls = new ArrayList<>(), ads = new ArrayList<>(), installs = new ArrayList<>();
                    long cacheSize = 0, uninstallSize = 0, adSize = 0, installSize = 0;
                    for (FileModel fileModel : cleanBinder.getAllFiles()) {
                        totalSize += fileModel.getTotalSpace();
                        // Every file starts selected, so on first display the whole of totalSize
                        // is marked for deletion.
                        fileModel.setSelect(true);
                        // A file whose type matches none of the four cases still adds to totalSize
                        // but gets no row and no category size.
                        switch (fileModel.getFileType()) {
                            case Config.DETAIL_CACHE:
                                caches.add(fileModel);
                                cacheSize += fileModel.getTotalSpace();
                                break;
                            case Config.DETAIL_UNINSTALL:
                                uninstalls.add(fileModel);
                                uninstallSize += fileModel.getTotalSpace();
                                break;
                            case Config.DETAIL_AD:
                                ads.add(fileModel);
                                adSize += fileModel.getTotalSpace();
                                break;
                            case Config.DETAIL_PACKAGE:
                                installs.add(fileModel);
                                installSize += fileModel.getTotalSpace();
                                break;
                        }
                    }
                    // The order is fixed: cache, uninstall, ad, then package, each header directly
                    // followed by its children. The header size equals its children's sum, e.g.
                    // cache files of 3 and 5 give a header of 8.
                    fileModels.add(new FileTimeTypeModel("缓存垃圾", Config.DETAIL_CACHE, true, cacheSize, R.mipmap.icon_cache, true));
                    fileModels.addAll(caches);
                    fileModels.add(new FileTimeTypeModel("卸载残留", Config.DETAIL_UNINSTALL, true, uninstallSize, R.mipmap.icon_uninstall_log, true));
                    fileModels.addAll(uninstalls);
                    fileModels.add(new FileTimeTypeModel("广告垃圾", Config.DETAIL_AD, true, adSize, R.mipmap.icon_ad_cache, true));
                    fileModels.addAll(ads);
                    fileModels.add(new FileTimeTypeModel("安装包", Config.DETAIL_PACKAGE, true, installSize, R.mipmap.icon_install_package, true));
                    fileModels.addAll(installs);
                    adapter.notifyDataSetChanged();
                    // sizes returns the number at index 0 and its unit at index 1, shown in two
                    // separate views.
                    String[] s = AppSizeHelper.getInstance().sizes(totalSize);
                    tvVideoTotalSize.setText(s[0]);
                    tvVideoTotalSizeUnit.setText(s[1]);
                    // Since every file is selected, this enables the delete button unless all
                    // sizes add up to zero.
                    updateSize();
                }
            });

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            cleanBinder = null;
        }
    };

    /**
     * Back closes the screen. Delete gathers the selected FileModel rows in list order, skipping
     * header rows through the instanceof check, starts CleaningActivity with them and closes this
     * screen.
     */
    @OnClick({R.id.ivBack, R.id.tvDeleteSelectFile})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvDeleteSelectFile:
                ArrayList<FileModel> models = new ArrayList<>();
                for (BaseModel model : fileModels) {
                    if (model instanceof FileModel && ((FileModel) model).isSelect()) {
                        models.add((FileModel) model);
                    }
                }
                CleaningActivity.start(33,this, models);
                finish();
                break;
        }
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_clean_detail;
    }

    @Override
    protected void initData() {
        // BIND_AUTO_CREATE starts the service if needed; the list stays empty until
        // onServiceConnected posts its work.
        bindService(new Intent(this, CleanService.class), connection, BIND_AUTO_CREATE);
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
    protected void initTitleBar() {
        super.initTitleBar();
        // Only a CommonTitleBarHelp can be hidden here; with any other helper the default title
        // bar stays visible.
        if (mAbsTitleBarHelp instanceof CommonTitleBarHelp) {
            mCommonTitleBarHelp = (CommonTitleBarHelp) mAbsTitleBarHelp;
        }
        if (mCommonTitleBarHelp != null) mCommonTitleBarHelp.hiddenTitleBar();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);
        rvCleanItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCleanItems.setAdapter(adapter);
        // Tapping a header's pull icon only flips its expand flag; the full notify then redraws
        // every row.
        adapter.setOnInViewClickListener(R.id.ivPull, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, BaseModel values) {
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

        // Tapping a header's select icon flips it and pushes the new state to every file of the
        // same type. The header size is reset to 0 and rebuilt from the selected children, so with
        // children of 3 and 5 it becomes 8 when selected and 0 when not.
        adapter.setOnInViewClickListener(R.id.ivSelect, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, BaseModel values) {
                if (values instanceof FileTimeTypeModel) {
                    FileTimeTypeModel model = (FileTimeTypeModel) values;
                    model.setSelect(!model.isSelect());
                    model.setTotalSize(0);
                    for (BaseModel model1 : fileModels) {
                        if (model1 instanceof FileModel) {
                            FileModel model2 = (FileModel) model1;
                            if (model2.getFileType() == model.getTimeType()) {
                                model2.setSelect(model.isSelect());
                                //更新父级
                                if (model2.isSelect()) {
                                    model.setTotalSize(model.getTotalSize() + model2.getTotalSpace());
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    updateSize();
                }
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer position, BaseModel values) {

            }
        });

        // Tapping a child flips it and adds its size to, or subtracts it from, the first header of
        // the same type, never going below 0. For example, a header of 8 becomes 3 after
        // deselecting a 5. The header's own select flag is not changed.
        adapter.setOnInViewClickListener(R.id.ivChildSelect, new BaseRecyclerViewAdapter.onInternalClickListener<BaseModel>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, BaseModel values) {
                if (values instanceof FileModel) {
                    values.setSelect(!values.isSelect());
                    for (BaseModel model1 : fileModels) {
                        if (model1 instanceof FileTimeTypeModel) {
                            FileTimeTypeModel model = (FileTimeTypeModel) model1;
                            if (model.getTimeType() == ((FileModel) values).getFileType()) {
                                //更新父级
                                if (values.isSelect()) {
                                    model.setTotalSize(model.getTotalSize() + ((FileModel) values).getTotalSpace());
                                } else {
                                    model.setTotalSize(model.getTotalSize() - ((FileModel) values).getTotalSpace());
                                    if (model.getTotalSize() <= 0) {
                                        model.setTotalSize(0);
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                // Runs even when the tapped row is not a FileModel.
                adapter.notifyDataSetChanged();
                updateSize();
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer position, BaseModel values) {

            }
        });
        // The button starts disabled until the service data arrives and updateSize runs.
        disableDeleteBtn();
    }

    //更新已选的大小
    private void updateSize() {
        // Recomputes from the rows rather than from header sizes: it sums selected FileModel rows
        // whatever their header's state. A total of 0 restores the plain label and disables the
        // button.
        long size = 0L;
        for (BaseModel model : fileModels) {
            if (model instanceof FileModel && model.isSelect()) {
                size += ((FileModel) model).getTotalSpace();
            }
        }
        if (size == 0L) {
            tvDeleteSelectFile.setText("放心清理");
            disableDeleteBtn();
        } else {
            enableDeleteBtn();
            tvDeleteSelectFile.setText("放心清理(已选" + AppSizeHelper.getInstance().size(size) + ")");
        }
    }

    /**
     * Along with blocking clicks, swaps in the disabled background so the button looks inactive.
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
    protected void onDestroy() {
        super.onDestroy();
        // Matches the bindService call in initData.
        unbindService(connection);
    }
}
