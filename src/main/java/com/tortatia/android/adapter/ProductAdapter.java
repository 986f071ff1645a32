/*
 * Binds mall products to rows, drawing the original price struck through, and opens the product
 * detail screen with the tapped product.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.activity.mall.ProductDetailActivity;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemProductBinding;
import com.tortatia.android.model.ProductModel;

public class ProductAdapter extends QinTongBaseAdapter<ItemProductBinding, ProductModel>{

    public ProductAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(ItemProductBinding binding, final int position) {
        // DeleteLine
        binding.originPrice.getPaint().setFlags(binding.originPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The strike-through flag above is OR-ed into the existing paint flags, so repeating it on
        // each bind of a reused row leaves the flags unchanged.
        binding.setProduct(getItem(position));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // The whole ProductModel goes into the product_detail extra, so it must be
                // storable in an Intent.
                intent.putExtra("product_detail", getItem(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product;
    }
}
