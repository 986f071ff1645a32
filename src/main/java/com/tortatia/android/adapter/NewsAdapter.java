/*
 * Binds news items to numbered rows and opens a tapped item's URL in the in-app web view, passing
 * share data built from the same item.
 */
package com.tortatia.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tortatia.android.R;
import com.tortatia.android.activity.browser.WebViewActivity;
import com.tortatia.android.adapter.base.QinTongBaseAdapter;
import com.tortatia.android.databinding.ItemNewsBinding;
import com.tortatia.android.info.ShareInfo;
import com.tortatia.android.model.NewsModel;

public class NewsAdapter extends QinTongBaseAdapter<ItemNewsBinding, NewsModel>{

    public NewsAdapter(Context context) {
        super(context);
    }

    @Override
    public void setViewData(final ItemNewsBinding binding, final int position) {
        binding.setNews(getItem(position));
        // Ranks are one-based for display, so the first row shows 1 and the fifth shows 5.
        binding.setPosition(position + 1);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", getItem(position).getUrl());
                // The SHARE_INFO extra carries a ShareInfo made from the same news item that
                // supplied the URL.
                intent.putExtra("SHARE_INFO", new ShareInfo(getItem(position)));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_news;
    }
}
