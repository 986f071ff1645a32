/*
 * Binds each coin record to its row for display only; the rows have no click handling.
 */
package com.tortatia.android.adapter;

import android.content.Context;

import com.tortatia.android.R;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemQinCoinBinding;
import com.tortatia.android.model.QinCoinModel;

public class QinCoinAdapter extends QinTongBaseAdapter<ItemQinCoinBinding, QinCoinModel> {

    public QinCoinAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(ItemQinCoinBinding binding, int position) {
        // Only the model is set here; what each row shows is decided by the item layout's
        // bindings.
        binding.setQincoin(getItem(position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_qin_coin;
    }
}
