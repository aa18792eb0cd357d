package com.fenvolix.butler.js;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.fenvolix.butler.util.LogUtil;
import com.fenvolix.butler.util.RxUtil;

import io.reactivex.subjects.BehaviorSubject;

import java.math.BigDecimal;

public class ActivityCenterJs extends WebJs {
    private TextView tvPrice;
    private String count = "1";
    private String price;

    public ActivityCenterJs(Context context, BehaviorSubject<RxUtil.LifeEvent> lifeSubject) {
        super(context, lifeSubject);
    }

    public void setTvPrice(TextView tvPrice) {
        this.tvPrice = tvPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @JavascriptInterface
    public void jsCallJianAction(String str) {
        showPrice(str);
    }

    private void showPrice(String str) {
        LogUtil.d(str);
        count = str;
        int parseInt = Integer.parseInt(str);
        BigDecimal subPrice = new BigDecimal(price).multiply(new BigDecimal(parseInt)).setScale(2, BigDecimal.ROUND_FLOOR);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvPrice.setText("¥" + subPrice);
            }
        });
    }

    public String getCount() {
        return count;
    }

    @JavascriptInterface
    public void jsCallJiaAction(String str) {
        showPrice(str);
    }
}
