package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat Pay billing SDK's WXAPIFactory, which can't be had here. Its IWXAPI pays
 * nothing: sendReq answers, as the real SDK does, by starting
 * {@code <app package>.wxapi.WXPayEntryActivity}, whose handleIntent then delivers a BaseResp with
 * errCode ERR_USER_CANCEL (cancelled) in every run.
 * Only test code may set {@link #paidForTests} to make the answer ERR_OK (paid).
 */
public class WXAPIFactory {

    /** Test switch: only code under src/test may set this. */
    public static volatile boolean paidForTests;

    private static final String EXTRA_RESP = "_wxapi_baseresp";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                Intent intent = new Intent();
                intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                intent.putExtra(EXTRA_RESP, true);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_RESP)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = paidForTests ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
