package com.fenvolix.butler.base;

import butterknife.BindView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.js.WebJs;
import com.fenvolix.butler.widget.MyWebView;

/**
 * Web page screen: wv loads getUrl() with the screen's bridge getWebJs() (none when null) as
 * the page's "android" object. Subclasses set what getUrl()/getWebJs() read before super.init().
 */
public abstract class BaseWebViewActivity extends BackActivity {
    @BindView(R.id.wv)
    protected MyWebView myWebView;

    public abstract String getUrl();

    public abstract WebJs getWebJs();

    @Override
    protected void init() {
        WebJs webJs = getWebJs();
        if (webJs != null) {
            myWebView.addJavascriptInterface(webJs, "android");
        }
        myWebView.loadUrl(getUrl());
    }
}
