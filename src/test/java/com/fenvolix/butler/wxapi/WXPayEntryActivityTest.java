package com.fenvolix.butler.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvolix.butler.bean.PayWXResultBean;
import com.fenvolix.butler.event.FinishEvent;
import com.fenvolix.butler.ui.first.PayOrderActivity;
import com.fenvolix.butler.ui.three.MyOrderActivity;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.WXPayUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    public static class Listener {
        int finished;

        @Subscribe
        public void over(FinishEvent event) {
            finished++;
        }
    }

    private final Listener listener = new Listener();

    @After
    public void reset() {
        WXAPIFactory.paidForTests = false;
        RxBusUtil.unRegister(listener);
    }

    /** Pays through WXPayUtil and runs the entry activity the stand-in SDK starts. */
    private WXPayEntryActivity pay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WXPayUtil.Pay(activity, new PayWXResultBean());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), intent.getComponent().getClassName());
        RxBusUtil.register(listener);
        PayOrderActivity.WXORDERTYPE = 2;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
        return entry;
    }

    @Test
    public void unpaidOnlyCloses() {
        WXPayEntryActivity entry = pay();
        assertEquals(0, listener.finished);
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void paidPostsFinishEventAndOpensOrders() {
        WXAPIFactory.paidForTests = true;
        WXPayEntryActivity entry = pay();
        assertEquals(1, listener.finished);
        assertEquals(MyOrderActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }
}
