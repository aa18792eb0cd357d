/*
 * Forwards the web page's minus and plus button calls to a native cart listener and ignores the
 * quantity text the page sends; with no listener set, both calls do nothing.
 */
package com.fenvolix.butler.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.fenvolix.butler.util.RxUtil;

import io.reactivex.subjects.BehaviorSubject;

public class GoodsJs extends WebJs {

    public GoodsJs(Context context, BehaviorSubject<RxUtil.LifeEvent> lifeSubject) {
        super(context, lifeSubject);
    }

    /**
     * Invoked on whatever thread the bridge call arrives on; nothing here switches to the UI
     * thread.
     */
    private OperatorShopCarListener listener;

    public void setListener(OperatorShopCarListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void jsCallJianAction(String countText) {
        if (listener != null) {
            listener.onDelete();
        }
    }

    @JavascriptInterface
    public void jsCallJiaAction(String countText) {
        if (listener != null) {
            listener.onAdd();
        }
    }

    public interface OperatorShopCarListener {
        /**
         * 减
         */
        void onDelete();

        /**
         * 加
         */
        void onAdd();
    }
}
