/*
 * Shows a butler's detail page in a web view and exposes a ButlerJs bridge to that page. The page
 * address depends on the id extra read in init. A non-empty id requests that butler's page with
 * type 2; otherwise the stored user id is used with type 1.
 */
package com.fenvolix.butler.ui.three;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseWebViewActivity;
import com.fenvolix.butler.js.ButlerJs;
import com.fenvolix.butler.js.WebJs;
import com.fenvolix.butler.util.SpUtil;

public class ButlerDetailActivity extends BaseWebViewActivity {

    private String butlerId;

    public static void startMe(Context context, String id) {
        Intent intent = new Intent(context, ButlerDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void startMe(Context context) {
        // An empty id makes getUrl fall back to the current user's own page.
        startMe(context, "");
    }

    @Override
    protected void init() {
        // Read before super.init, so the id is set before any base-class setup runs.
        butlerId = getIntent().getStringExtra("id");
        super.init();
    }

    @Override
    public String getUrl() {
        // Null and empty ids both fall through to the stored user id.
        if (!TextUtils.isEmpty(butlerId)) {
            return String.format("https://203.0.113.1/guanjia/userApp/guanjiaDetails?userid=%s&type=%s", butlerId, "2");
        }
        return String.format("https://203.0.113.1/guanjia/userApp/guanjiaDetails?userid=%s&type=%s", SpUtil.getUserId(), "1");
    }

    @Override
    public WebJs getWebJs() {
        return new ButlerJs(context, lifeSubject);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_butler_detail;
    }
}
