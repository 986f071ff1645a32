/*
 * Paged coupon list from which the user picks one coupon to return to the caller. pageNo is the
 * last page requested: onCreate and refresh ask for page 0, and onLoadMore asks for the next one.
 * onSuccess clears the adapter only when page 0 answers, appends the page and sets load-more from
 * hasMore. Tapping a coupon finishes the activity with RESULT_OK and that coupon in the "coupon"
 * extra.
 */
package com.tortatia.android.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.adapter.CouponAdapter;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.manager.CouponManager;
import com.tortatia.android.model.CouponModel;
import com.tortatia.android.model.base.ApiResponse;
import com.zero.commonLibrary.view.loadmore.CommonRefreshLayout;
import com.zero.commonLibrary.view.loadmore.RefreshListener;

import java.util.Arrays;

public class SelectCouponActivity extends QinTongBaseActivity<CouponManager> implements RefreshListener, SimpleCallback<ApiResponse<CouponModel>>, View.OnClickListener {

    private CouponAdapter adapter;

    private int couponType;

    @BindView(R.id.refresh)
    CommonRefreshLayout refresh;

    private int pageNo = 0;

    private double price;

    /**
     * 来自个人中心 模块
     **/
    private static final int FROM_ME_MODULE = 1;
    private int fromPlace;

    @Override
    public CouponManager getManager() {
        return new CouponManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recycle_view);
        ButterKnife.bind(this);
        // The fallback is the field's current value, which is still 0.0 here.
        price = getIntent().getDoubleExtra("price", price);
        couponType = getIntent().getIntExtra("coupon_type", 0);
        fromPlace = getIntent().getIntExtra("from",0);

        setTitle("我的优惠券");

        adapter = new CouponAdapter(this, price,fromPlace);
        adapter.setOnClickListener(this);
        refresh.setLoadMoreListener(this);
        refresh.setAdapter(adapter);

        manager.getCouponList(pageNo, couponType, this);
    }

    @Override
    public void onLoadMore() {
        // pageNo is raised before the request because onSuccess reads it to decide between
        // replacing and appending.
        pageNo++;
        manager.getCouponList(pageNo, couponType, this);
    }

    @Override
    public void refresh() {
        pageNo = 0;

        // Load-more is turned back on because an earlier last page may have turned it off.
        refresh.canLoadMore(true);

        manager.getCouponList(pageNo, couponType, this);
    }

    @Override
    public void onSuccess(ApiResponse<CouponModel> response) {
        // A page-0 reply replaces the list, and later pages are appended.
        if (pageNo == 0) {
            adapter.clearData();
        }

        adapter.addData(Arrays.asList(response.getList()));

        refresh.resetNormal();
        refresh.canLoadMore(response.isHasMore());
    }

    @Override
    public void onClick(View v) {
        // Expects the tapped view's tag to hold the CouponModel it shows; that object is returned
        // unchanged.
        CouponModel tag = (CouponModel) v.getTag();
        Intent intent = new Intent();
        intent.putExtra("coupon", tag);
        setResult(RESULT_OK, intent);
        finish();
    }
}
