/*
 * Callbacks for a paged list: onLoadMore asks for the next page and refresh answers a
 * pull-to-refresh from CommonRefreshLayout.
 */
package com.zero.commonLibrary.view.loadmore;

public interface RefreshListener {

    void onLoadMore();

    void refresh();

}
