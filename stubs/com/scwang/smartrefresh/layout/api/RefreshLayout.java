// Stand-in for SmartRefreshLayout's layout type (com.scwang.smartrefresh.layout.api), written from this app's calls: the type handed to OnRefreshListener.
package com.scwang.smartrefresh.layout.api;

/** The refreshing layout, as its listener receives it. */
public interface RefreshLayout {
}
