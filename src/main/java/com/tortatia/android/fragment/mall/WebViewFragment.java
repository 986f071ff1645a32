package com.tortatia.android.fragment.mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tortatia.android.fragment.base.QinTongBaseFragment;
import com.zero.commonLibrary.manager.CommonBaseManager;

/**
 * Shows an HTML text (a product's description) in a WebView. It uses no manager, so getManager
 * returns null.
 */
public class WebViewFragment extends QinTongBaseFragment {

    private WebView webView;
    /**
     * Kept so loadData may be called before the view exists or again after it is recreated.
     */
    private String html;

    @Override
    protected CommonBaseManager getManager() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (html != null) {
            show();
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Shows the given HTML now if the view exists, otherwise as soon as it is created. A null
     * text shows an empty page.
     */
    public void loadData(String html) {
        this.html = html == null ? "" : html;
        if (webView != null) {
            show();
        }
    }

    private void show() {
        // A base URL of null lets relative links resolve against nothing; the text is the whole
        // page.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
