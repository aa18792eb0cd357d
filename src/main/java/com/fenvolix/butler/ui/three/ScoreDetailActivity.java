/*
 * Shows a points-shop product in a web page built from the product passed in the intent, and
 * attaches a script bridge that carries the same product.
 */
package com.fenvolix.butler.ui.three;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseWebViewActivity;
import com.fenvolix.butler.bean.ScoreShopBean;
import com.fenvolix.butler.js.ScoreDetailJs;
import com.fenvolix.butler.js.WebJs;
import com.fenvolix.butler.ui.main.WebUrl;

/**
 * 积分商品详情
 */
public class ScoreDetailActivity extends BaseWebViewActivity {
    /**
     * Read from the intent in getLayoutId; getUrl and getWebJs both depend on it.
     */
    private ScoreShopBean bean;

    public static void startMe(Context context, ScoreShopBean bean) {
        Intent intent = new Intent(context, ScoreDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Read here so the bean is set before the URL or the bridge is requested. The screen must
        // be opened through startMe so that the "bean" extra exists.
        bean = (ScoreShopBean) getIntent().getSerializableExtra("bean");
        return R.layout.activity_score_detail;
    }

    @Override
    public String getUrl() {
        // The product's goods id fills the placeholder in the detail URL.
        return String.format(WebUrl.DETAILSINFO, bean.getGoodsid());
    }

    @Override
    public WebJs getWebJs() {
        ScoreDetailJs js = new ScoreDetailJs(context, lifeSubject);
        // Hands the bridge the same product that the page shows.
        js.setBean(bean);
        return js;
    }
}
