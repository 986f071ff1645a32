/*
 * Shows the payment result; a "pay_type" of 1 switches the title and message to the
 * offline-payment wording. Each way out (the header back button, the system back key and the order
 * button) calls exitAllButLastOne and then starts MainActivity. The order button also starts
 * OrderListActivity on top, so the order list opens above the main screen.
 */
package com.tortatia.android.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortatia.android.QinTongApplication;
import com.tortatia.android.R;
import com.tortatia.android.activity.MainActivity;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.zero.commonLibrary.manager.CommonBaseManager;

public class PayResultActivity extends QinTongBaseActivity implements View.OnClickListener {

    @BindView(R.id.text)
    TextView text;
    /**
     * Looked up by id rather than bound, and used only as the button that leads to the order list.
     */
    private View order;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        order = findViewById(R.id.order);
        order.setOnClickListener(this);
        setTitle("支付成功");
        if (getIntent().getIntExtra("pay_type", 0) == 1) {
            setTitle("支付完成");
            text.setText("线下支付成功，请等待财务确认！");
        }
    }

    @Override
    public void onBackClick(View view) {
        super.onBackClick(view);
        ((QinTongApplication) getApplication()).exitAllButLastOne();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ((QinTongApplication) getApplication()).exitAllButLastOne();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onClick(View view) {
        ((QinTongApplication) getApplication()).exitAllButLastOne();
        startActivity(new Intent(this, MainActivity.class));
        startActivity(new Intent(this, OrderListActivity.class));
    }

    /**
     * This screen makes no requests, so it has no manager.
     */
    @Override
    public CommonBaseManager getManager() {
        return null;
    }
}
