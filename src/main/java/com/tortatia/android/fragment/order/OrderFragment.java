/*
 * Lists the user's orders page by page in a refreshable list, sending a request only while
 * userManager reports a login. onResume and refresh restart at page 0, and onLoadMore advances
 * pageNo and fetches the next page. onSuccess clears the adapter for page 0, always appends the
 * returned list, then sets load-more from the hasMore flag. The pageNo field links each request to
 * the handling of its answer.
 */
package com.tortatia.android.fragment.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.adapter.OrderAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.manager.OrderManager;
import com.tortatia.android.model.OrderModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.RefreshListener;

public class OrderFragment extends QinTongBaseFragment<OrderManager> implements SimpleCallback<ApiResponse<OrderModel>>, RefreshListener {

    @BindView(R.id.refresh)
    CommonRefreshLayout refresh;
    private OrderAdapter adapter;
    /**
     * Page number of the last request; onSuccess compares it with 0 to choose clear-then-append
     * over a plain append.
     */
    private int pageNo = 0;

    @Override
    protected OrderManager getManager() {
        return new OrderManager(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new OrderAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_view, null);
        ButterKnife.bind(this, view);
        refresh.setAdapter(adapter);
        refresh.setLoadMoreListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Orders are requested from the first page on each resume, so they appear once the user has logged in.
        pageNo = 0;
        getData();
    }

    private void getData() {
        // Without a login no request is sent and onSuccess is never called, so the list keeps
        // whatever it showed before.
        if (userManager.hasLogin()) {
            manager.getOrderList(pageNo, this);
        }
    }

    @Override
    public void onSuccess(ApiResponse<OrderModel> orderModelApiResponse) {
        // Clearing before the first page makes a refetch replace the list instead of repeating
        // items already shown.
        if (pageNo == 0) {
            adapter.clearData();
        }
        adapter.addData(orderModelApiResponse.getList());
        refresh.resetNormal();
        refresh.canLoadMore(orderModelApiResponse.isHasMore());
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        getData();
    }

    @Override
    public void refresh() {
        pageNo = 0;
        refresh.canLoadMore(true);
        getData();
    }
}
