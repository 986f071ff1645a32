/*
 * Confirmation shown after a refund request is submitted; it offers a way to the main screen or to
 * the order's detail.
 */
package com.tortatia.android.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortatia.android.R;
import com.tortatia.android.activity.MainActivity;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.manager.OrderManager;
import com.tortatia.android.model.OrderModel;

public class RefundOrderSuccessActivity extends QinTongBaseActivity<OrderManager> {


    @Override
    public OrderManager getManager() {
        return new OrderManager(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_order_success);
        ButterKnife.bind(this);

        setTitle("提交申请成功");
    }

    @OnClick({R.id.detail, R.id.home})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.home:
                startActivity(MainActivity.class);

                break;

            case R.id.detail:


                // OrderDetailActivity receives a new OrderModel that holds only the order id from
                // this intent's order_id extra, or 0 if the extra is absent.
                Intent intent = new Intent(this, OrderDetailActivity.class);
                OrderModel order = new OrderModel();
                order.setOrderId(getIntent().getIntExtra("order_id", 0));
                intent.putExtra("order", order);
                startActivity(intent);

                break;
        }
    }
}
