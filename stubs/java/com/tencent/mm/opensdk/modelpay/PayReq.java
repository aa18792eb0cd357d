package com.tencent.mm.opensdk.modelpay;

/**
 * Stand-in for the WeChat Pay billing SDK's PayReq, which can't be had here: the fields
 * WXPayUtil fills.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
