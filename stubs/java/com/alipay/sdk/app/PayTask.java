package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay billing SDK's PayTask, which can't be had here; only what APayUtil
 * calls. It pays nothing: payV2 answers "6001" (cancelled by the user) in every run.
 * Only test code may set {@link #paidForTests} to make it answer "9000" (paid).
 */
public class PayTask {

    /** Test switch: only code under src/test may set this. */
    public static volatile boolean paidForTests;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTests ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paidForTests ? "" : "用户中途取消");
        return result;
    }
}
