/*
 * Lets the web page start the points-goods purchase screen for the item passed in through setBean.
 */
package com.fenvolix.butler.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.fenvolix.butler.bean.ScoreShopBean;
import com.fenvolix.butler.ui.three.BuyScoreGoodsActivity;
import com.fenvolix.butler.util.RxUtil;

import io.reactivex.subjects.BehaviorSubject;

public class ScoreDetailJs extends WebJs {
    private ScoreShopBean bean;

    public ScoreDetailJs(Context context, BehaviorSubject<RxUtil.LifeEvent> lifeSubject) {
        super(context, lifeSubject);
    }

    public void setBean(ScoreShopBean bean) {
        this.bean = bean;
    }

    @JavascriptInterface
    public void jsCallDuihuanAction() {
        // Passes whatever bean was last set, or null if setBean was never called.
        BuyScoreGoodsActivity.startMe(context, bean);
    }
}
