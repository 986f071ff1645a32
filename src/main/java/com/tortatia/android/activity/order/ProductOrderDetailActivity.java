/*
 * Shows one product order. onCreate first renders the OrderModel passed in the intent and requests
 * the full detail from OrderManager. onSuccess replaces the bound order with the fetched one, adds
 * price rows, and shows the pay and cancel buttons for two status values. onClick handles those
 * buttons: it opens PaymentActivity with the order id and total price, or shows a cancel dialog.
 */
package com.tortatia.android.activity.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.callback.SimpleCallback;
import com.tortatia.android.databinding.ActivityProductOrderDetailBinding;
import com.tortatia.android.dialog.CancelOrderDialog;
import com.tortatia.android.fragment.common.SquareBannerFragment;
import com.tortatia.android.manager.OrderManager;
import com.tortatia.android.model.OrderModel;
import com.tortatia.android.utils.ActivityUtils;
import com.tortatia.android.constants.OrderType;

public class ProductOrderDetailActivity extends QinTongBaseActivity<OrderManager> implements SimpleCallback<OrderModel>,View.OnClickListener {

    private ActivityProductOrderDetailBinding binding;

    private OrderModel orderInfo;

    @Override
    public OrderManager getManager() {
        return new OrderManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_order_detail);

        // Expects an "order" extra. Its id drives the detail request, and its contents fill the
        // screen until the reply arrives.
        orderInfo = (OrderModel) getIntent().getSerializableExtra("order");

        manager.getOrderDetail(orderInfo.getOrderId(), this);

        // The rent flag is bound separately from the order so that the layout can switch on it.
        binding.setIsRent(orderInfo.getOrderType() == OrderType.RENT);
        binding.setOrder(orderInfo);

        setTitle(binding.getOrder().getProductName());
        initView();
    }

    private void initView() {
        SquareBannerFragment fragment = new SquareBannerFragment();
        // The banner uses the picture list of the order from the intent, and onSuccess does not
        // rebuild it.
        fragment.setBanner(binding.getOrder().getProductPicUrlList());
        ActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.image_layout);
    }

    @Override
    public void onSuccess(OrderModel response) {

        // A null reply leaves the first rendering in place.
        if (response != null) {
            orderInfo = response;
            binding.setIsRent(orderInfo.getOrderType() == OrderType.RENT);
            binding.setOrder(orderInfo);
            // Each PayDetail becomes one name/text row appended to priceLayout. Rows are only
            // added here and never cleared.
            for (OrderModel.PayDetail payDetail : response.getPayDetailList()) {
                View itemView = getLayoutInflater().inflate(R.layout.item_price, null);
                ((TextView) itemView.findViewById(R.id.left_view)).setText(payDetail.getName());
                ((TextView) itemView.findViewById(R.id.right_view)).setText(payDetail.getText());

                binding.priceLayout.addView(itemView);
            }

            // Both buttons are shown and routed to this activity only for these two status values,
            // so onClick runs only in that state.
            if (response.getOrderStatus() == 5 || response.getOrderStatus() == -10) {
                // 订单状态为 5 或 -10 时显示支付与取消按钮
                binding.next.setText("去支付");
                binding.next.setVisibility(View.VISIBLE);
                binding.next.setOnClickListener(this);

                binding.cancelOrder.setVisibility(View.VISIBLE);
                binding.cancelOrder.setOnClickListener(this);
            } else {
                binding.next.setVisibility(View.GONE);
                binding.cancelOrder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.next) {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("order_id", orderInfo.getOrderId());
            // PaymentActivity reads these keys back, order_id as an int and price as a double.
            intent.putExtra("price", orderInfo.getTotalPrice());
            startActivity(intent);
        }else if (v == binding.cancelOrder){
            new CancelOrderDialog().setOrderId(orderInfo.getOrderId()).show(getSupportFragmentManager(),"cancel_order");
        }
    }
}
