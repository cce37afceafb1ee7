// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.api),
// a library no registry serves; only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * What a refresh / load-more callback gets: ends the running refresh or load-more and gives the
 * layout itself.
 */
public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();

    ViewGroup getLayout();
}
