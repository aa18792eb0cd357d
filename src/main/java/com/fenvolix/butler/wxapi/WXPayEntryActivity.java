/*
 * Receives the payment result from the WeChat SDK, both on first start and when an answer is
 * re-delivered to a running instance. On success it opens either the order list or a web page for
 * the order, chosen by static fields read from PayOrderActivity, and posts a FinishEvent. In every
 * case the screen then closes.
 */
package com.fenvolix.butler.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvolix.butler.event.FinishEvent;
import com.fenvolix.butler.ui.first.PayOrderActivity;
import com.fenvolix.butler.ui.main.WebViewActivity;
import com.fenvolix.butler.ui.three.MyOrderActivity;
import com.fenvolix.butler.util.RxBusUtil;

/**
 * 微信支付结果: the WeChat SDK starts this screen with its answer.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls see it rather than the one that
        // first started the screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (PayOrderActivity.WXORDERTYPE == 2) {
                MyOrderActivity.startMe(this);
            } else {
                WebViewActivity.startMe(this, "订单详情", PayOrderActivity.WXORDER);
            }
            RxBusUtil.postEvent(new FinishEvent());
        }
        finish();
    }
}
