/*
 * Shows QinCoinModel entries in a paged, refreshable list. onCreate binds the view, installs the
 * adapter and requests page 0. onLoadMore and refresh adjust the shared pageNo before calling
 * getData, and onSuccess uses pageNo to choose between replacing and appending.
 */
package com.tortatia.android.activity.other;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.adapter.QinCoinAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.manager.QinCoinManager;
import com.tortatia.android.model.QinCoinModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.RefreshListener;

public class QinCoinActivity extends QinTongBaseActivity<QinCoinManager> implements RefreshListener, SimpleCallback<ApiResponse<QinCoinModel>> {

    @BindView(R.id.refresh)
    CommonRefreshLayout refresh;
    private QinCoinAdapter adapter;
    /**
     * Zero-based page index; onSuccess relies on it still holding the requested page when the
     * response arrives.
     */
    private int pageNo = 0;

    @Override
    public QinCoinManager getManager() {
        return new QinCoinManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recycle_view);
        ButterKnife.bind(this);
        setTitle("我的琴币");
        adapter = new QinCoinAdapter(this);
        refresh.setLoadMoreListener(this);
        refresh.setAdapter(adapter);
        getData();
    }

    private void getData() {
        manager.getQinCoinList(pageNo, this);
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        getData();
    }

    @Override
    public void refresh() {
        pageNo = 0;
        // Turns paging back on in case the last page previously disabled it.
        refresh.canLoadMore(true);
        getData();
    }

    @Override
    public void onSuccess(ApiResponse<QinCoinModel> response) {
        // Example: refresh sets pageNo to 0, so old rows are cleared before page 0 is added;
        // pageNo 2 after two load-mores appends instead.
        if (pageNo == 0) {
            adapter.clearData();
        }
        adapter.addData(response.getList());
        refresh.resetNormal();
        refresh.canLoadMore(response.isHasMore());
    }
}
