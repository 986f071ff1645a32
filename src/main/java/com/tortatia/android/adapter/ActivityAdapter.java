/*
 * Binds activity models into list rows and, on a tap, opens the row's URL in WebViewActivity with
 * share information built from the same model.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.activity.browser.WebViewActivity;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemActivityBinding;
import com.tortatia.android.info.ShareInfo;
import com.tortatia.android.model.ActivityModel;

public class ActivityAdapter extends QinTongBaseAdapter<ItemActivityBinding, ActivityModel> {
    public ActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(final ItemActivityBinding binding, final int position) {
        binding.setActivity(getItem(position));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", getItem(position).getUrl());
                // The item is fetched again by the captured position when the click happens, so
                // the URL and share data come from whatever item holds that position at that
                // moment.
                intent.putExtra("SHARE_INFO",new ShareInfo(getItem(position)));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity;
    }
}
