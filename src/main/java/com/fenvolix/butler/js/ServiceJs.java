/*
 * Recomputes a native price label from the quantity a web page reports. Both bridge calls feed
 * showPrice, which multiplies the count by the unit price from setPrice and posts the floored
 * two-decimal total to the TextView from setTvPrice. Unlike the other price bridges, it keeps no
 * count for later reading.
 */
package com.fenvolix.butler.js;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.fenvolix.butler.util.LogUtil;
import com.fenvolix.butler.util.RxUtil;

import io.reactivex.subjects.BehaviorSubject;

import java.math.BigDecimal;

public class ServiceJs extends WebJs {
    private TextView tvPrice;
    private String price;

    public ServiceJs(Context context, BehaviorSubject<RxUtil.LifeEvent> lifeSubject) {
        super(context, lifeSubject);
    }

    public void setTvPrice(TextView tvPrice) {
        this.tvPrice = tvPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @JavascriptInterface
    public void jsCallJianAction(String countText) {
        showPrice(countText);
    }

    private void showPrice(final String countText) {
        LogUtil.d(countText);
        int quantity = Integer.parseInt(countText);
        // E.g. price "20" with count "2" gives 40.00; price must be a decimal string, or the
        // BigDecimal constructor throws.
        BigDecimal subPrice = new BigDecimal(price).multiply(new BigDecimal(quantity)).setScale(2, BigDecimal.ROUND_FLOOR);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvPrice.setText("¥" + subPrice);
            }
        });
    }

    @JavascriptInterface
    public void jsCallJiaAction(String countText) {
        showPrice(countText);
    }


}
