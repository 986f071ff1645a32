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

/**
 * Tab header for all, buy and rent above a single ProductOrderFragment child. A tap changes the
 * child's filter rather than swapping fragments.
 */
public class OrderTypeFragment extends QinTongBaseFragment<OrderManager> {


    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.rent)
    TextView rent;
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
        // The "all" tab starts highlighted to match the child's default order type of -1000.
        all.setPressed(true);
        all.setHovered(true);
        fragment = (ProductOrderFragment) getChildFragmentManager().findFragmentById(R.id.frame_layout);
        if (fragment == null) {
            fragment = new ProductOrderFragment();
            // Added through the child fragment manager, so the list's lifecycle follows this fragment.
            ActivityUtils.addFragment(getChildFragmentManager(), fragment, R.id.frame_layout);
        }
        return view;
    }

    // order types: -1000 = all, 21 = buy, 20 = rent
    @OnClick({R.id.all, R.id.buy, R.id.rent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all:
                click(-1000);
                break;
            case R.id.buy:
                click(21);
                break;
            case R.id.rent:
                click(20);
                break;
        }
    }

    private void click(int type) {
        // Each flag is set from a comparison, so exactly one tab stays pressed and hovered and the
        // others are cleared in the same pass.
        all.setPressed(type == -1000);
        all.setHovered(type == -1000);
        buy.setPressed(type == 21);
        buy.setHovered(type == 21);
        rent.setPressed(type == 20);
        rent.setHovered(type == 20);
        // The child goes back to page 0 and refetches with the new type.
        fragment.refreshType(type);
    }
}
