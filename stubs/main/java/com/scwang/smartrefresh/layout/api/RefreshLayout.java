/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface (not served in its support-library
 * form): what the listeners are handed. Only the members that the app calls.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
