/*
 * Binds shops to rows that have a selection marker and two tap targets. Tapping the content area
 * passes the row position to SelectShopListener, which decides what selecting means. Tapping the
 * picture passes the shop and its position to OnItemShopDetailClickListener. The marker reflects
 * each model's local_select flag, so it changes only after the flags are updated and the rows are
 * bound again.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemShopBinding;
import com.tortatia.android.model.ShopModel;

public class ShopAdapter extends QinTongBaseAdapter<ItemShopBinding,ShopModel> {

    private SelectShopListener listener;

    private OnItemShopDetailClickListener shopDetailListener;

    public ShopAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(ItemShopBinding binding,  final int position) {
        binding.setShop(getItem(position));
        // INVISIBLE rather than GONE keeps the marker's space, so rows stay aligned whether
        // selected or not.
        binding.selectShop.setVisibility(getItem(position).isLocal_select()?View.VISIBLE:View.INVISIBLE);
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the content area are ignored.
                if(listener!=null){
                    listener.onCheckedChanged(position);
                }
            }
        });
        binding.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailListener.onShopDetailClick(getItem(position),position);
            }
        });
    }

    public void setListener(SelectShopListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop;
    }
    public interface SelectShopListener {
        void onCheckedChanged(int position);
    }

    public interface OnItemShopDetailClickListener{
        void onShopDetailClick(ShopModel shopModel,int position);
    }

    public void setShopDetailListener(OnItemShopDetailClickListener listener){
        shopDetailListener=listener;
    }
}
