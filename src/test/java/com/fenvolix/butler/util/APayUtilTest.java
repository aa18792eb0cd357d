package com.fenvolix.butler.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.fenvolix.butler.TestSupport;
import com.fenvolix.butler.ui.first.PayOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class APayUtilTest {

    @After
    public void reset() {
        PayTask.paidForTests = false;
    }

    private String pay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] answer = new String[1];
        APayUtil.payMoney("order", activity, new PayOrderActivity.PayResultListener() {
            @Override
            public void success() {
                answer[0] = "success";
            }

            @Override
            public void failed() {
                answer[0] = "failed";
            }
        });
        TestSupport.waitFor(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void unpaidReportsFailed() {
        assertEquals("failed", pay());
    }

    @Test
    public void paidReportsSuccess() {
        PayTask.paidForTests = true;
        assertEquals("success", pay());
    }
}
