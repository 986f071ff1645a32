/*
 * Binds orders to rows, colors each row's status text by its numeric order status, and opens the
 * order detail screen with the tapped order.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.activity.order.OrderDetailActivity;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemOrderBinding;
import com.tortatia.android.model.OrderModel;

public class OrderAdapter extends QinTongBaseAdapter<ItemOrderBinding, OrderModel> {

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(ItemOrderBinding binding, final int position) {
        binding.setOrder(getItem(position));

        OrderModel order = getItem(position);

        // Green is the default, so any status not matched below, such as 20, keeps it, and status
        // 10 sets the same green explicitly. The other mapped statuses are -100, which uses the
        // yellow resource, and 5, -10, 50, 55 and -55, which use fixed hex colors. For example,
        // status 50 gives #cc0000.
        int color = context.getResources().getColor(R.color.green);
        if (getItem(position).getOrderStatus() == -100) {
            color = context.getResources().getColor(R.color.yellow);
        } else if (getItem(position).getOrderStatus() == 5) {
            color = Color.parseColor("#a00054");
        } else if (getItem(position).getOrderStatus() == -10) {
            color = Color.parseColor("#d1672c");
        } else if (getItem(position).getOrderStatus() == 10) {
            color = context.getResources().getColor(R.color.green);
        } else if (order.getOrderStatus() == 50) {
            color = Color.parseColor("#cc0000");
        } else if (order.getOrderStatus() == 55) {
            color = Color.parseColor("#56a935");
        } else if (order.getOrderStatus() == -55) {
            color = Color.parseColor("#ad4906");
        }
        binding.statusText.setTextColor(color);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // The whole OrderModel is passed as the "order" extra, so the model must be
                // storable in an Intent.
                intent.putExtra("order", getItem(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order;
    }
}
