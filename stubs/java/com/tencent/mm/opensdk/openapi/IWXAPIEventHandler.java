package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat Pay billing SDK's IWXAPIEventHandler, which can't be had here; only the
 * callback the stand-in delivers.
 */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
