/*
 * Opens a web page with a title, both taken from intent extras that startMe writes under the keys
 * "title" and "url". Back first steps through the web view's history and only closes the screen
 * when there is none.
 */
package com.fenvolix.butler.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity;
import com.fenvolix.butler.js.WebJs;
import com.fenvolix.butler.util.LogUtil;
import com.fenvolix.butler.widget.MyWebView;

public class WebViewActivity extends BackActivity {

    @BindView(R.id.tv_action_bar_title) TextView title;
    @BindView(R.id.wv) MyWebView myWebView;

    public static void startMe(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        String titleText = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        // The bridge is exposed to page scripts as "android". It is added before loadUrl so the
        // first page can already call it.
        myWebView.addJavascriptInterface(new WebJs(context, lifeSubject), "android");
        title.setText(titleText);
        myWebView.loadUrl(url);
        LogUtil.d(TAG, url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * Sends the toolbar back button through the same history-aware path as the system back key.
     */
    @Override
    public void finishActivity(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            finish();
        }
    }
}
