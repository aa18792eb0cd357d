/*
 * Drives PayOrderActivity with the Alipay and WeChat SDK classes, whose static paidForTests
 * switches decide whether a payment succeeds. Each test checks which screen is started next, which
 * RxBus events were posted, and whether the order's stored state changed. An Events subscriber is
 * registered in setUp and unregistered in tearDown, which also resets both switches. payScreen
 * builds the pay screen straight from a PayResultBean. wechat chooses the WeChat box, confirms,
 * and then runs the WXPayEntryActivity that was started, returning whatever that screen opened in
 * turn.
 */
package com.fenvolix.butler.jobs;

import static com.fenvolix.butler.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fenvolix.butler.R;
import com.fenvolix.butler.TestSupport;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.event.FinishEvent;
import com.fenvolix.butler.event.RefreshEducationOrderEvent;
import com.fenvolix.butler.event.RefreshFamilyOrderEvent;
import com.fenvolix.butler.event.RefreshGoodsEvent;
import com.fenvolix.butler.ui.first.CreateBaseServiceOrderActivity;
import com.fenvolix.butler.ui.first.PayOrderActivity;
import com.fenvolix.butler.ui.main.WebViewActivity;
import com.fenvolix.butler.ui.three.MyOrderActivity;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.TreeSet;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    /**
     * The detail-page base that success intents carry in their "url" extra; j27 shows that the
     * WebView then loads the same path from the stub server's base.
     */
    private static final String DETAIL = "https://203.0.113.1/guanjia/orderApp/";
    private StubServer server;
    private final Events events = new Events();

    /** The kinds of payment events posted (pay screens of earlier tests may still be listening). */
    public static class Events {
        /**
         * A TreeSet keeps the names sorted and unique, so toString gives a fixed order such as
         * "[edu, family, goods]" whatever order the events were posted in.
         */
        final Set<String> got = new TreeSet<>();

        @Subscribe
        public void edu(RefreshEducationOrderEvent e) {
            got.add("edu");
        }

        @Subscribe
        public void family(RefreshFamilyOrderEvent e) {
            got.add("family");
        }

        @Subscribe
        public void goods(RefreshGoodsEvent e) {
            got.add("goods");
        }

        @Subscribe
        public void finish(FinishEvent e) {
            got.add("finish");
        }
    }

    @Before
    public void setUp() {
        server = TestSupport.server();
        // Registering before any screen opens catches every event the test's payments post.
        RxBusUtil.register(events);
    }

    @After
    public void tearDown() {
        TestSupport.closeScreens();
        RxBusUtil.unRegister(events);
        // The switches are static, so they are reset to keep a later test from starting with
        // payments already succeeding.
        PayTask.paidForTests = false;
        WXAPIFactory.paidForTests = false;
    }

    private static boolean checked(Activity a, int id) {
        return ((CheckBox) a.findViewById(id)).isChecked();
    }

    private static Intent started(Activity from, Class<?> type) {
        Intent[] i = new Intent[1];
        // The one-element array lets the lambda hand the polled intent out. The start may come
        // after asynchronous work, so the wait repeats until an intent is taken off the queue.
        TestSupport.waitFor(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    private static PayOrderActivity payScreen(String orderNumber, String price, String type) {
        // The bean is built as (order number, price, type) and passed as the "bean" extra, the
        // same extra that the order screens fill.
        return Robolectric.buildActivity(PayOrderActivity.class,
                new Intent().putExtra("bean", new PayResultBean(orderNumber, price, type))).setup().get();
    }

    /** Pays with WeChat and runs the answer screen that the SDK opens; gives what that screen opened. */
    private static Intent wechat(PayOrderActivity p) {
        // cb_2 is the WeChat choice; cb_1 is Alipay.
        click(p, R.id.cb_2);
        click(p, R.id.tv_confirm);
        // Builds the answer screen from the exact intent the pay screen started, as the SDK would
        // launch it.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, started(p, WXPayEntryActivity.class)).setup().get();
        // Idling the main looper runs the answer screen's posted handling before it is checked for
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
        // Returns null when the answer screen started nothing, which is what the unpaid case
        // asserts.
        return shadowOf(entry).getNextStartedActivity();
    }

    /** The seeded trip (type "2") made unpaid again. */
    private String unpaidTrip() {
        JsonArray routes = server.list("routes");
        // The first seeded route is reset to state "0", so it can be paid again with type "2".
        routes.get(0).getAsJsonObject().addProperty("state", "0");
        server.set("routes", routes);
        return routes.get(0).getAsJsonObject().get("orderNumber").getAsString();
    }

    private String state(String store, String orderNumber) {
        for (JsonElement e : server.list(store)) {
            JsonObject o = e.getAsJsonObject();
            // Matches by orderNumber and returns that order's state; the method returns null when
            // no stored order matches.
            if (orderNumber.equals(o.get("orderNumber").getAsString())) return o.get("state").getAsString();
        }
        return null;
    }

    @Test
    public void j27HousekeepingCardPaidWithAlipayOpensItsDetail() {
        // Opens the housekeeping card order form with type "2" and price "600" as extras, as the
        // service screen would.
        CreateBaseServiceOrderActivity o = Robolectric.buildActivity(CreateBaseServiceOrderActivity.class,
                new Intent().putExtra("type", "2").putExtra("price", "600")).setup().get();
        // A filled tv_name shows the service data has loaded, so the date and confirm steps work
        // on a complete form.
        TestSupport.waitFor(() -> ((TextView) o.findViewById(R.id.tv_name)).length() > 0);
        click(o, R.id.et_date_1);
        // Accepting the date picker's preset date fills the required date field.
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(o, R.id.tv_confirm);
        PayOrderActivity p = Robolectric.buildActivity(PayOrderActivity.class, started(o, PayOrderActivity.class)).setup().get();
        // The price "600" is shown with two decimals.
        assertEquals("¥600.00", ((TextView) p.findViewById(R.id.tv_money)).getText().toString());
        // The order just created is stored at index 0 of familyOrders.
        String no = server.list("familyOrders").get(0).getAsJsonObject().get("orderNumber").getAsString();

        PayTask.paidForTests = true;
        click(p, R.id.cb_1);
        click(p, R.id.tv_confirm);
        // A successful Alipay answer finishes the pay screen before the detail screen starts.
        TestSupport.waitFor(p::isFinishing);
        Intent detail = started(p, WebViewActivity.class);
        assertEquals("订单详情 " + DETAIL + "userjiazhengOrderDetails?orderid=" + no,
                detail.getStringExtra("title") + " " + detail.getStringExtra("url"));
        // All three refresh events are posted, but no FinishEvent, which only the WeChat path
        // adds.
        assertEquals("[edu, family, goods]", events.got.toString());
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, detail).setup().get();
        // The WebView loads the detail path from the stub server's base rather than the base in
        // the intent.
        assertEquals(server.baseUrl() + "orderApp/userjiazhengOrderDetails?orderid=" + no,
                shadowOf((WebView) w.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void payWayIsARadioPairAndNoneIsRefused() {
        PayOrderActivity p = payScreen("202404030001", "80", "1");
        click(p, R.id.cb_1);
        click(p, R.id.cb_2);
        // Checking cb_2 unchecks cb_1, so the two boxes act as a radio pair.
        assertEquals("false true", checked(p, R.id.cb_1) + " " + checked(p, R.id.cb_2));
        // Clicking cb_2 again unchecks it, which leaves no method chosen for the confirm below.
        click(p, R.id.cb_2);
        click(p, R.id.tv_confirm);
        assertEquals("未选择支付方式", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void unpaidAnswersLeaveTheOrderAndTheScreen() {
        PayOrderActivity p = payScreen("202404030001", "80", "1");
        click(p, R.id.cb_1);
        click(p, R.id.tv_confirm);
        TestSupport.settle();
        // With Alipay's switch off, confirming starts nothing.
        assertNull(shadowOf(p).getNextStartedActivity());
        assertNull(wechat(p));
        TestSupport.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
        assertTrue(events.got.isEmpty());
        // An unpaid answer shows no toast, posts no event, leaves the screen open and keeps the
        // order at state "0".
        assertEquals("0", state("familyOrders", "202404030001"));
    }

    @Test
    public void paidAlipayForATripOpensTheOrderList() {
        PayOrderActivity p = payScreen(unpaidTrip(), "300", "2");
        PayTask.paidForTests = true;
        click(p, R.id.cb_1);
        click(p, R.id.tv_confirm);
        TestSupport.waitFor(p::isFinishing);
        // A trip payment (type "2") opens the order list instead of a detail page.
        started(p, MyOrderActivity.class);
        assertEquals("[edu, family, goods]", events.got.toString());
    }

    @Test
    public void paidWeChatClosesThePayScreenAndOpensTheOrder() {
        WXAPIFactory.paidForTests = true;
        PayOrderActivity p = payScreen("202404040001", "100", "4");
        Intent detail = wechat(p);
        // Type "4" maps to the curriculum detail page for the same order number.
        assertEquals(DETAIL + "orderCurriculumDetails?orderid=202404040001", detail.getStringExtra("url"));
        TestSupport.waitFor(p::isFinishing);
        // The WeChat path posts FinishEvent in addition to the three refresh events.
        assertEquals("[edu, family, finish, goods]", events.got.toString());

        PayOrderActivity trip = payScreen(unpaidTrip(), "300", "2");
        // A trip paid through WeChat also leads to the order list.
        assertEquals(MyOrderActivity.class.getName(), wechat(trip).getComponent().getClassName());
        TestSupport.waitFor(trip::isFinishing);
    }
}
