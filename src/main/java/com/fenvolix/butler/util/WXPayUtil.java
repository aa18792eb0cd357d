/*
 * Copies a PayWXResultBean field by field into a WeChat PayReq and hands it to the SDK; nothing is
 * returned here.
 */
package com.fenvolix.butler.util;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvolix.butler.bean.PayWXResultBean;

/**
 * 微信支付: the answer comes to wxapi.WXPayEntryActivity.
 */
public class WXPayUtil {

    public static void Pay(Activity activity, PayWXResultBean bean) {
        // The app id comes from each order bean rather than a constant, and that same id is
        // registered with the SDK before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, bean.getAppid());
        api.registerApp(bean.getAppid());
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }
}
