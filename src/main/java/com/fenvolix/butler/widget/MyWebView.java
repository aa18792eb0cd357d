package com.fenvolix.butler.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView with JavaScript on; links open inside it, so goBack() walks its own history.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    /**
     * Pages live on the api's server: a page address of Api.HOST_BASE's form (under guanjia/, or
     * app/ for banners) is sent to the host that the butler.host setting names, when it is set.
     */
    @Override
    public void loadUrl(String url) {
        String host = System.getProperty("butler.host");
        if (host != null && url != null) {
            url = url.replaceFirst("^https://[^/]+/guanjia/", host)
                    .replaceFirst("^https://[^/]+/app/", host.replaceFirst("guanjia/$", "app/"));
        }
        super.loadUrl(url);
    }
}
