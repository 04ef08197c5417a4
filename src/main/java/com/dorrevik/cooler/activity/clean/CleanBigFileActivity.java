/*
 * Lists large files found by CleanService, lets the user tick them, and hands the ticked ones to
 * CleaningActivity. initData binds the service. On connection, the list is filled on the main
 * thread. On later resumes, the list is reloaded from the binder. Each tick flips the model's flag
 * and recomputes the total size and the state of the delete button. Delete copies the ticked
 * models, starts the cleaning screen and finishes this one. onDestroy unbinds the service.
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

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.adapter.clean.CleanBigItemAdapter;
import com.dorrevik.cooler.cleanhelper.AppSizeHelper;
import com.dorrevik.cooler.data.entity.FileModel;
import com.dorrevik.cooler.service.CleanService;
import com.dorrevik.cooler.utils.FStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class CleanBigFileActivity extends AbsTemplateActivity {

    @BindView(R.id.rvFiles)
    RecyclerView rvFiles;
    @BindView(R.id.tvDeleteSelectFile)
    TextView tvDeleteSelectFile;

    /**
     * Sum of getTotalSpace over the ticked files; zero means nothing is selected and blocks the
     * delete click.
     */
    private long selectTotalSize = 0;

    private CleanService.CleanBinder cleanBinder = null;

    private List<FileModel> bigFiles = new ArrayList<>();
    /**
     * The adapter holds this same list instance, so contents are changed in place with clear and
     * addAll followed by a notify; assigning a new list to the field would leave the adapter on
     * the old one.
     */
    private CleanBigItemAdapter adapter = new CleanBigItemAdapter(bigFiles);
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            cleanBinder = (CleanService.CleanBinder) service;
            // The list and adapter are changed inside a main-looper post, so the update runs on
            // the UI thread's queue after the current message.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    bigFiles.addAll(cleanBinder.getTypeFuncBigFiles());
                    adapter.notifyDataSetChanged();
                    updateSize();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the binder cleared, doFiles returns early until the service connects again.
            cleanBinder = null;
        }
    };

    private void doFiles() {
        // An empty list means the first fill from onServiceConnected has not happened yet, so
        // nothing is done; otherwise the contents are replaced with the binder's current list.
        if (!bigFiles.isEmpty()) {
            if (cleanBinder == null) return;
            bigFiles.clear();
            bigFiles.addAll(cleanBinder.getTypeFuncBigFiles());
            adapter.notifyDataSetChanged();
            updateSize();
        }
    }

    /**
     * Counts the ticked files. The ticks live on the service's shared file models and outlast
     * this screen, so the total is summed from them rather than kept across visits.
     */
    private void updateSize() {
        // The total is reset before summing; for example, ticked files of 300 and 200 bytes give
        // 500, which AppSizeHelper formats for the label.
        selectTotalSize = 0;
        for (FileModel fileModel : bigFiles) {
            if (fileModel.isSelect()) {
                selectTotalSize += fileModel.getTotalSpace();
            }
        }
        if (selectTotalSize == 0) {
            tvDeleteSelectFile.setText("删除");
            disableDeleteBtn();
        } else {
            enableDeleteBtn();
            tvDeleteSelectFile.setText("删除(已选" + AppSizeHelper.getInstance().size(selectTotalSize) + ")");
        }
    }

    /**
     * Disabling sets both clickability and the greyed background; the zero check in onClick still
     * guards the delete action on its own.
     */
    private void disableDeleteBtn(){
        tvDeleteSelectFile.setClickable(false);
        tvDeleteSelectFile.setBackgroundResource(R.drawable.bg_disable_clean_normal);
    }

    private void enableDeleteBtn(){
        tvDeleteSelectFile.setClickable(true);
        tvDeleteSelectFile.setBackgroundResource(R.drawable.bg_clean_normal);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the list is still empty, so doFiles does nothing; on later resumes
        // it reloads the list.
        doFiles();
    }

    @Override
    protected void initData() {
        // BIND_AUTO_CREATE starts the service if it is not already running; this binding is
        // released by unbindService in onDestroy.
        bindService(new Intent(this, CleanService.class), connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The template title bar is hidden, and ivBack in this screen's layout takes its place.
        mAbsTitleBarHelp.hiddenTitleBar();
        FStatusBarUtil.setTransparentForImageView(this, null);

        rvFiles.setLayoutManager(new LinearLayoutManager(CleanBigFileActivity.this, LinearLayoutManager.VERTICAL, false));
        rvFiles.setAdapter(adapter);
        // Only clicks on the ivSelect view inside a row toggle the selection; long clicks do
        // nothing.
        adapter.setOnInViewClickListener(R.id.ivSelect, new BaseRecyclerViewAdapter.onInternalClickListener<FileModel>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, FileModel values) {
                values.setSelect(!values.isSelect());
                adapter.update(values);
                updateSize();
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer position, FileModel values) {

            }
        });
        // The button starts disabled and stays that way until updateSize finds a nonzero
        // selection.
        disableDeleteBtn();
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
        return R.layout.activity_clean_big_file;
    }

    @OnClick({R.id.ivBack, R.id.tvDeleteSelectFile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvDeleteSelectFile:
                if (selectTotalSize == 0)
                    return;

                // The ticked models are copied into a new list, which is passed with the value 21.
                // This screen is then finished, so going back does not return to it.
                ArrayList<FileModel> selectedFiles = new ArrayList<>();
                for (FileModel fileModel : bigFiles) {
                    if (fileModel.isSelect()) {
                        selectedFiles.add(fileModel);
                    }
                }

                CleaningActivity.start(21, this, selectedFiles);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbindService follows the bindService call made in initData.
        unbindService(connection);
    }
}
