package com.tortatia.android.activity.browser;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tortatia.android.R;
import com.tortatia.android.activity.base.QinTongBaseActivity;
import com.tortatia.android.dialog.BottomShareDialog;
import com.tortatia.android.info.ShareInfo;
import com.zero.commonLibrary.manager.CommonBaseManager;

/**
 * In-app browser for agreements, notices, news, activities and web videos. Extra "url" is the page
 * to open; the optional extra "SHARE_INFO" (ShareInfo) adds a share icon to the toolbar that opens
 * the WeChat share sheet.
 */
public class WebViewActivity extends QinTongBaseActivity<CommonBaseManager> {

    private WebView webView;
    private ShareInfo shareInfo;

    @Override
    public CommonBaseManager getManager() {
        // The page is loaded by the WebView itself; no server call goes through a manager.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this WebView instead of leaving the app for an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The toolbar title follows the page's own title.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title == null ? "" : title);
            }
        });

        shareInfo = (ShareInfo) getIntent().getSerializableExtra("SHARE_INFO");
        if (shareInfo != null) {
            ImageView share = new ImageView(this);
            share.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            share.setImageResource(R.drawable.icon_share);
            share.setScaleType(ImageView.ScaleType.CENTER);
            setRightView(share);
        } else {
            hideRightView();
        }

        String url = getIntent().getStringExtra("url");
        // Without a url the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Only reachable when a share icon was added, i.e. when SHARE_INFO was given.
     */
    @Override
    public void onHeadRightViewClick() {
        if (shareInfo != null) {
            new BottomShareDialog().setShareInfo(shareInfo).show(getSupportFragmentManager(), "share_dialog");
        }
    }

    /**
     * The toolbar back arrow and the back key both step back through the page history first and
     * close the screen only on the first page.
     */
    @Override
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
