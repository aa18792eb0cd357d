package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat Pay billing SDK's BaseResp, which can't be had here; only the members
 * the app uses.
 */
public class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
}
