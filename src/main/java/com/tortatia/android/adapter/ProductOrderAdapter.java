/*
 * Binds product orders to rows, colors the status text by order status, and opens the product
 * order detail screen with the tapped order.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.activity.order.ProductOrderDetailActivity;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemProductOrderBinding;
import com.tortatia.android.model.OrderModel;

public class ProductOrderAdapter extends QinTongBaseAdapter<ItemProductOrderBinding, OrderModel>{

    public ProductOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(final ItemProductOrderBinding binding, final int position) {
        binding.setOrder(getItem(position));
        // Only -100 (the yellow resource), 5 and -10 change the color here, and 10 sets the same
        // green again. Every other status stays green, so status 50, for example, is green in this
        // list.
        int color = context.getResources().getColor(R.color.green);
        if (getItem(position).getOrderStatus() == -100) {
            color = context.getResources().getColor(R.color.yellow);
        } else if (getItem(position).getOrderStatus() == 5) {
            color = Color.parseColor("#a00054");
        } else if (getItem(position).getOrderStatus() == -10) {
            color = Color.parseColor("#d1672c");
        } else if (getItem(position).getOrderStatus() == 10) {
            color = context.getResources().getColor(R.color.green);
        }
        binding.statusText.setTextColor(color);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductOrderDetailActivity.class);
                // The order model is passed whole as the "order" extra, so it must be storable in
                // an Intent.
                intent.putExtra("order", getItem(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product_order;
    }
}
