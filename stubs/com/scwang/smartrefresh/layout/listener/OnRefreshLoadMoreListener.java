// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener
// (com.scwang.smartrefresh.layout.listener), a library no registry serves.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Hears a finished pull down (refresh) and pull up (load more) on a SmartRefreshLayout.
 */
public interface OnRefreshLoadMoreListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
