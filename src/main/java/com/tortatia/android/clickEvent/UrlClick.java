package com.tortatia.android.clickEvent;

import android.content.Context;
import android.view.View;

import com.tortatia.android.clickEvent.base.BaseClick;
import com.tortatia.android.http.QinTongRouter;

/**
 * Opens a message's link: an app-scheme URI goes to its screen, an http(s) URL to the in-app
 * browser, both through QinTongRouter. An empty url does nothing.
 */
public class UrlClick extends BaseClick {
    private String url;

    public UrlClick(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        QinTongRouter.router(context, url);
    }
}
