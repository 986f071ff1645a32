/*
 * Hosts a ProductOrderFragment in the frame_layout child container, above three tabs that filter
 * it by order type: all, buy and rent. A click highlights only the chosen tab and passes the
 * matching OrderType to the child through refreshType, which refetches from page 0. The child is
 * looked up in the child fragment manager first and is created and added only when none is found.
 */
package com.tortatia.android.fragment.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.tortatia.android.manager.OrderManager;
import com.tortatia.android.utils.ActivityUtils;
import com.tortatia.android.constants.OrderType;

public class OrderTypeFragment extends QinTongBaseFragment<OrderManager> {


    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.rent)
    TextView rent;
    /**
     * Child list that tab clicks drive; it is set in onCreateView, which must run before any click
     * reaches click().
     */
    private ProductOrderFragment fragment;

    @Override
    protected OrderManager getManager() {
        return new OrderManager(getActivity());
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_type, null);
        ButterKnife.bind(this, view);
        // The "all" tab starts highlighted to match the child's default order type, ALL.
        all.setPressed(true);
        all.setHovered(true);
        // Looking up the existing child first avoids adding a second copy when the child fragment
        // manager has restored one.
        fragment = (ProductOrderFragment) getChildFragmentManager().findFragmentById(R.id.frame_layout);
        if (fragment == null) {
            fragment = new ProductOrderFragment();
            ActivityUtils.addFragment(getChildFragmentManager(), fragment, R.id.frame_layout);
        }
        return view;
    }

    @OnClick({R.id.all, R.id.buy, R.id.rent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all:
                click(OrderType.ALL);
                break;
            case R.id.buy:
                click(OrderType.BUY);
                break;
            case R.id.rent:
                click(OrderType.RENT);
                break;
        }
    }

    /**
     * Each tab's state is set to whether it matches, so exactly one tab stays highlighted. For
     * BUY, all and rent become false and buy becomes true, then the child reloads with BUY.
     */
    private void click(int type) {
        all.setPressed(type == OrderType.ALL);
        all.setHovered(type == OrderType.ALL);
        buy.setPressed(type == OrderType.BUY);
        buy.setHovered(type == OrderType.BUY);
        rent.setPressed(type == OrderType.RENT);
        rent.setHovered(type == OrderType.RENT);
        fragment.refreshType(type);
    }
}
