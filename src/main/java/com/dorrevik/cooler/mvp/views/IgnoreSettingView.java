/*
 * Declares the ignore-list settings screen. A presenter hands it the list adapter and swipe helper
 * through initViews, then drives the refresh spinner, snackbar messages, badge count and title.
 */
package com.dorrevik.cooler.mvp.views;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;

import cn.valbefen.androidlib.mvp.view.IView;

import com.dorrevik.cooler.adapter.IgnoreListAdapter;

public interface IgnoreSettingView extends IView {

    void initViews(IgnoreListAdapter ignoreListAdapter, Context context,ItemTouchHelper itemTouchHelper);
    // 开始加载动画
    void startRefresh();
    // 停止加载动画
    void stopRefresh();
    // 提示信息
    void showSnackBar(String string);
    boolean isRefreshing();
    // 忽略数量
    void updateBadge(int size);
    // 界面标题
    void updateTitle(Context baseActivity, long totalOfCacheNumbers);

    void enableSwipeRefreshLayout(boolean enable);
}
