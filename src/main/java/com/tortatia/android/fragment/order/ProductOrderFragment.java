/*
 * Shows a paged list of orders filtered by order type, as the child of OrderTypeFragment. Requests
 * carry both pageNo and orderType and go out only while the user is logged in. Each resume,
 * refresh and type change restarts at page 0, while onLoadMore advances the page with the same
 * type. onSuccess clears the adapter for page 0, appends the result, and sets load-more from the
 * hasMore flag.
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
import com.tortatia.android.adapter.ProductOrderAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.manager.OrderManager;
import com.tortatia.android.model.OrderModel;
import com.tortatia.android.model.base.ApiResponse;
import com.tortatia.android.constants.OrderType;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.RefreshListener;

public class ProductOrderFragment extends QinTongBaseFragment<OrderManager> implements SimpleCallback<ApiResponse<OrderModel>>, RefreshListener {

    @BindView(R.id.refresh)
    CommonRefreshLayout refresh;
    private ProductOrderAdapter adapter;
    private int pageNo = 0;
    /**
     * Starts as ALL to match the tab the parent highlights first, and stays fixed across load-more
     * so later pages use the same filter.
     */
    private int orderType = OrderType.ALL;

    @Override
    protected OrderManager getManager() {
        return new OrderManager(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ProductOrderAdapter(getActivity());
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
        // The first page of the current type is refetched on each resume.
        refresh();
    }

    private void getData() {
        if (userManager.hasLogin()) {
            manager.getProductOrderList(pageNo, orderType, this);
        }

    }

    @Override
    public void onSuccess(ApiResponse<OrderModel> orderModelApiResponse) {
        // An answer for page 0 replaces the list, for example after a type change, so items of the
        // old type are dropped.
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
        // Load-more is reopened because the previous type's last page may have closed it.
        refresh.canLoadMore(true);
        getData();
    }

    /**
     * Called by the parent on a tab click. It needs the view to be bound already, because
     * refresh() uses the refresh layout.
     */
    public void refreshType(int type){
        orderType = type;
        refresh();
    }
}
