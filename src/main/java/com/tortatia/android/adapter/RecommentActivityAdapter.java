/*
 * Binds recommended activities to rows and opens a tapped activity's URL in the in-app web view,
 * together with share data built from the same activity.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.activity.browser.WebViewActivity;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemRecommentActivityBinding;
import com.tortatia.android.info.ShareInfo;
import com.tortatia.android.model.ActivityModel;

public class RecommentActivityAdapter extends QinTongBaseAdapter<ItemRecommentActivityBinding, ActivityModel>{

    public RecommentActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(ItemRecommentActivityBinding binding, final int position) {
        binding.setActivity(getItem(position));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url and the SHARE_INFO extra both come from the item at the position
                // captured at bind time, and the ShareInfo is constructed directly from that
                // ActivityModel.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", getItem(position).getUrl());
                intent.putExtra("SHARE_INFO", new ShareInfo(getItem(position)));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recomment_activity;
    }
}
