// Stand-in for SmartRefreshLayout's listener (com.scwang.smartrefresh.layout.listener), written from this app's calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when the user has pulled the layout down to refresh. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
