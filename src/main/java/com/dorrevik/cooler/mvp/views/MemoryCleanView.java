package com.dorrevik.cooler.mvp.views;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;

import cn.valbefen.androidlib.mvp.view.IView;

import com.dorrevik.cooler.adapter.ProcessListAdapter;

/**
 * View side of the process (CPU降温) screen, driven through these calls by MemoryCleanPresenter.
 */
public interface MemoryCleanView extends IView {

    void initViews(ProcessListAdapter processListAdapter, Context context, ItemTouchHelper itemTouchHelper);

    void startRefresh();

    void stopRefresh();

    boolean isRefreshing();

    void enableSwipeRefreshLayout(boolean enable);

    // 开始扫描
    void onScanStarted(Context context);

    void onScanProgressUpdated(Context context, int current, int max, long memory, String appName);

    // 扫描完成
    void onScanCompleted();

    // 清理结果 {数值, 单位}
    RelativeLayout setDialogValues(String[] values);

    void showSnackBar(String message);

    // 进程数量
    void updateBadge(int size);

    // 进程占用内存总数
    void updateTitle(Context context, long totalMemory);
}
