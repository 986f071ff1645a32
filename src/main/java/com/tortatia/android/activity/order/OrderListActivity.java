package com.tortatia.android.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.fragment.order.OrderFragment;
import com.tortatia.android.fragment.order.OrderTypeFragment;
import com.tortatia.android.manager.OrderManager;
import com.zero.commonLibrary.adapter.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * "My orders": two pages, course orders (OrderFragment) and product orders (OrderTypeFragment with
 * its all / buy / rent filter), switched by a swipe or by tapping tab_1 or tab_2. Each page loads
 * its own list.
 */
public class OrderListActivity extends QinTongBaseActivity<OrderManager> {
    @BindView(R.id.tab_1)
    TextView tab1;
    @BindView(R.id.tab_2)
    TextView tab2;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public OrderManager getManager() {
        return new OrderManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        setTitle("我的订单");

        // List order is page order: 0 course orders (tab_1), 1 product orders (tab_2).
        fragmentList.add(new OrderFragment());
        fragmentList.add(new OrderTypeFragment());
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setOffscreenPageLimit(fragmentList.size());
        setTabIndex(0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setTabIndex(position);
            }
        });
    }

    @OnClick({R.id.tab_1, R.id.tab_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_1:
                setTabIndex(0);
                break;
            case R.id.tab_2:
                setTabIndex(1);
                break;
        }
    }

    /**
     * Index must be 0 or 1. The pager fires no event for its current item, so the call from
     * onPageSelected does not loop.
     */
    private void setTabIndex(int index) {
        tab1.setHovered(index == 0);
        tab2.setHovered(index == 1);
        viewPager.setCurrentItem(index);
    }
}
