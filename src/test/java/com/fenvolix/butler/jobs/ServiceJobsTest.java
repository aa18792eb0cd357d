/*
 * Robolectric tests that drive the service screens (pick-up card and schedule, child choice, trips
 * list, housekeeping and upgrade orders, address choice, weekly dinner) against the stub server
 * that TestSupport.server() hands back before each test. Each test builds a screen, taps views,
 * and follows the screen started next with next(). It then checks the shown texts and also the
 * records the server stored under "routes", "children", "familyOrders" or "goodsOrders". Most
 * order flows end in pay(), which waits for the form to finish and reads the PayResultBean passed
 * to PayOrderActivity.
 */
package com.fenvolix.butler.jobs;

import static com.fenvolix.butler.TestSupport.click;
import static com.fenvolix.butler.TestSupport.next;
import static com.fenvolix.butler.TestSupport.row;
import static com.fenvolix.butler.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.TestSupport;
import com.fenvolix.butler.api.ApiService;
import com.fenvolix.butler.bean.BuyPickUpBean;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.event.SelectChildEvent;
import com.fenvolix.butler.js.ServiceJs;
import com.fenvolix.butler.ui.first.AddressListActivity;
import com.fenvolix.butler.ui.first.BaseServiceFragment;
import com.fenvolix.butler.ui.first.CreateBaseServiceOrderActivity;
import com.fenvolix.butler.ui.first.CreateScheduleActivity;
import com.fenvolix.butler.ui.first.CreateUpServiceOrderActivity;
import com.fenvolix.butler.ui.first.CreateWeekDinnerOrderActivity;
import com.fenvolix.butler.ui.first.FamilyServiceActivity;
import com.fenvolix.butler.ui.first.FoodServiceActivity;
import com.fenvolix.butler.ui.first.PayOrderActivity;
import com.fenvolix.butler.ui.first.PickServiceListActivity;
import com.fenvolix.butler.ui.first.PickUpActivity;
import com.fenvolix.butler.ui.first.SelectChildActivity;
import com.fenvolix.butler.ui.first.SelectWeekActivity;
import com.fenvolix.butler.ui.first.UpServiceDetailActivity;
import com.fenvolix.butler.ui.first.UpServiceFragment;
import com.fenvolix.butler.ui.first.WeekMenuActivity;
import com.fenvolix.butler.ui.three.AddChildInfoActivity;
import com.fenvolix.butler.ui.three.LocationActivity;
import com.fenvolix.butler.util.RxBusUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hwangjr.rxbus.annotation.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    /**
     * Used to seed lists before a screen loads them and to read back what the screens sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Set before any activity is built, so every screen in the test talks to this server.
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        // Runs after every test, so screens built in one test are handed to
        // TestSupport.closeScreens before the next test begins.
        TestSupport.closeScreens();
    }

    /** Catches the children chosen on SelectChildActivity. */
    public static class Chosen {
        /**
         * Stays null until the bus delivers an event; tests read it only after unregistering.
         */
        SelectChildEvent event;

        /**
         * The RxBus annotation lets RxBusUtil.register route each posted SelectChildEvent here.
         */
        @Subscribe
        public void on(SelectChildEvent e) {
            event = e;
        }
    }

    /**
     * Fragments can be attached after setup(), so this first waits until one of the type exists;
     * findFirst().get() cannot then fail.
     */
    private static <T extends Fragment> View tab(AppCompatActivity a, Class<T> type) {
        TestSupport.waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /**
     * Throws if the stored list is empty, so call it only after an order has been made.
     */
    private JsonObject first(String store) {
        return server.list(store).get(0).getAsJsonObject();
    }

    /** The pay screen opened next, with its order (number, amount, type). */
    private static PayResultBean pay(Activity from) {
        // The form finishes itself once its order is created; only then is PayOrderActivity the
        // next started screen, whose "bean" extra holds the order.
        TestSupport.waitFor(() -> from.isFinishing());
        return (PayResultBean) next(from, PayOrderActivity.class).getIntent().getSerializableExtra("bean");
    }

    /** Taps the field and sets the picker that opens, as a user would. */
    private static void pickDate(Activity a, int id) {
        click(a, id);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so (2031, 8, 1) is 2031-09-01, the date the route and order
        // assertions expect.
        d.updateDate(2031, 8, 1);
        // Only the positive button writes the picked value into the field.
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Hours are 24-hour: pickTime(c, id, 16, 5) shows up in the stored route as "16:05".
     */
    private static void pickTime(Activity a, int id, int hour, int minute) {
        click(a, id);
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void j10PickUpCardToPayment() {
        PickUpActivity p = Robolectric.buildActivity(PickUpActivity.class).setup().get();
        // The card prices come from the server, so wait for the first one before reading the rest.
        TestSupport.waitFor(() -> text(p, R.id.tv_price_yue).equals("¥300"));
        assertEquals("¥20 ¥800 ¥3000", text(p, R.id.tv_price_ci) + " " + text(p, R.id.tv_price_ji) + " " + text(p, R.id.tv_price_nian));
        // The second card leads to the schedule form; its order later carries type 2.
        click(p, R.id.iv_bg_2);
        CreateScheduleActivity c = next(p, CreateScheduleActivity.class);
        ((EditText) c.findViewById(R.id.et_school_name)).setText("阳光花园");
        // The school list loads into a dialog, which may not be showing yet when the click
        // returns.
        click(c, R.id.et_address);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog school = ShadowDialog.getLatestDialog();
        // Row 1 of the dialog's list is the school that the route is later expected to contain.
        click(row(school.findViewById(R.id.rv), 1));
        assertEquals("实验小学", text(c, R.id.et_address));
        // The week field opens SelectWeekActivity; ticking cb_1 and cb_5 and confirming writes
        // "周一,周五" back.
        click(c, R.id.et_week);
        SelectWeekActivity w = next(c, SelectWeekActivity.class);
        ((CheckBox) w.findViewById(R.id.cb_1)).setChecked(true);
        ((CheckBox) w.findViewById(R.id.cb_5)).setChecked(true);
        click(w, R.id.tv_action_bar_right_text);
        assertEquals("周一,周五", text(c, R.id.et_week));
        pickDate(c, R.id.et_date_1);
        pickTime(c, R.id.et_time_1, 7, 30);
        pickTime(c, R.id.et_time_2, 16, 5);
        // Ticking cb turns on the noon pick-up, whose two times (et_time_3, et_time_4) confirm
        // then requires.
        click(c, R.id.cb);
        pickTime(c, R.id.et_time_3, 11, 30);
        pickTime(c, R.id.et_time_4, 13, 0);
        click(c, R.id.et_name);
        SelectChildActivity s = next(c, SelectChildActivity.class);
        click(row(s.findViewById(R.id.rv), 0).findViewById(R.id.cb));
        click(s, R.id.tv_confirm);
        assertEquals("小红", text(c, R.id.et_name));
        // With noon pick-up ticked and one child, ¥400.0 matches the per-child rule in
        // scheduleChecksAndPrice: (card price + noon price) × children.
        assertEquals("¥400.0", text(c, R.id.tv_price));
        click(c, R.id.tv_confirm);
        PayResultBean bean = pay(c);
        // The bean keeps the shown form "400.0" while the stored route has "400".
        assertEquals("400.0 2", bean.getPrice() + " " + bean.getType());
        // The raw JSON of the first stored route is checked as text and passed as the message, so
        // a failure prints it.
        String route = server.list("routes").get(0).toString();
        assertTrue(route, route.contains(bean.getOrderNumber()) && route.contains("\"money\":\"400\""));
        assertTrue(route, route.contains("2031-09-01") && route.contains("07:30") && route.contains("16:05") && route.contains("实验小学"));
    }

    @Test
    public void j11ChooseChildrenAndAddOne() {
        // Registered before the screen exists so the event posted on confirm is caught;
        // unregistered before asserting so no later test feeds it.
        Chosen chosen = new Chosen();
        RxBusUtil.register(chosen);
        SelectChildActivity s = Robolectric.buildActivity(SelectChildActivity.class).setup().get();
        RecyclerView rv = s.findViewById(R.id.rv);
        // This tick is made before the list reloads; the final names show that only the ticks made
        // after the reload count.
        click(row(rv, 0).findViewById(R.id.cb));
        click(s, R.id.tv_action_bar_right_text);
        AddChildInfoActivity add = next(s, AddChildInfoActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("小刚");
        ((EditText) add.findViewById(R.id.et_sex)).setText("男");
        ((EditText) add.findViewById(R.id.et_age)).setText("8");
        ((EditText) add.findViewById(R.id.et_class)).setText("二年级一班");
        click(add, R.id.tv_action_bar_right_text);
        // The new child only shows once the add screen has finished and the list has reloaded to 3
        // items.
        TestSupport.waitFor(() -> add.isFinishing() && rv.getAdapter().getItemCount() == 3);
        click(row(rv, 0).findViewById(R.id.cb));
        click(row(rv, 1).findViewById(R.id.cb));
        click(s, R.id.tv_confirm);
        RxBusUtil.unRegister(chosen);
        // The server gives the new child its kidID, so it is read from the stored list rather than
        // assumed.
        String id = server.list("children").get(1).getAsJsonObject().get("kidID").getAsString();
        // Names and ids arrive comma-joined in list order: row 0 (kid1) then the new child.
        assertEquals("小红,小刚 kid1," + id, chosen.event.getNames() + " " + chosen.event.getIds());
        assertTrue(s.isFinishing());
    }

    @Test
    public void j11TickedChildStaysTickedWhenRowsAreRecycled() {
        // Nine copies of child 0 as kid2..kid10 make ten rows, more than a 300-pixel-high list can
        // show at once.
        JsonArray kids = server.list("children");
        for (int k = 2; k <= 10; k++) {
            JsonObject kid = kids.get(0).getAsJsonObject().deepCopy();
            kid.addProperty("kidID", "kid" + k);
            kids.add(kid);
        }
        server.set("children", kids);
        Chosen chosen = new Chosen();
        RxBusUtil.register(chosen);
        SelectChildActivity s = Robolectric.buildActivity(SelectChildActivity.class).setup().get();
        RecyclerView rv = s.findViewById(R.id.rv);
        click(row(rv, 0).findViewById(R.id.cb));
        // Without a fixed size the list is not laid out to a height; 1080×300 leaves only a few
        // rows attached, so scrolling must reuse row views.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
        // k from -40 to -1 scrolls down 40 × 100 px and k from 0 to 39 scrolls back up by the same
        // amount; row 0 is rebound from a reused view whose box must show the stored choice.
        for (int k = -40; k < 40; k++) {
            rv.scrollBy(0, k < 0 ? 100 : -100);
        }
        click(s, R.id.tv_confirm);
        RxBusUtil.unRegister(chosen);
        // Only kid1 was ticked, so no reused checkbox may have added another id.
        assertEquals("kid1", chosen.event.getIds());
    }

    @Test
    public void j12MyTripsWithTheNewOne() {
        Map<String, String> m = new HashMap<>();
        // Keys and values alternate; the loop below reads even indexes as keys and the following
        // odd ones as values.
        String[] f = {"type", "1", "origin", "阳光花园", "endpoint", "sc1", "reachtime", "周六", "arrive", "08:00", "leave", "17:00",
                "if_noonpick", "1", "leave_school_time_noon", "11:30", "to_school_time_noon", "13:00", "userdate", "2031-09-01", "childs", "kid1"};
        for (int i = 0; i < f.length; i += 2) m.put(f[i], f[i + 1]);
        // blockingFirst() ensures the route is stored before the trips screen loads its list.
        ApiService.getInstance().getApi().createRoute(m).blockingFirst();
        PickUpActivity p = Robolectric.buildActivity(PickUpActivity.class).setup().get();
        click(p, R.id.iv_right);
        PickServiceListActivity l = next(p, PickServiceListActivity.class);
        RecyclerView rv = l.findViewById(R.id.rv);
        View r = row(rv, 0);
        // Row 2 is the plain end-of-list text, so the list holds exactly two routes: the new one
        // and the one already stored.
        assertEquals("--- 到底了---", ((TextView) row(rv, 2)).getText().toString());
        // Times read arrive–noon leave and noon return–leave, so 08:00-11:30 13:00-17:00;
        // if_noonpick "1" shows as 是, and userdate fills both ends of the date range.
        assertEquals("周六 08:00-11:30 13:00-17:00 是 ¥30 2031-09-01至2031-09-01",
                text(r, R.id.tv_time) + " " + text(r, R.id.tv_is_pick) + " " + text(r, R.id.tv_price) + " " + text(r, R.id.tv_date));
        // Row 1 is the stored route, which has no noon pick-up.
        assertEquals("阳光小学 否", text(row(rv, 1), R.id.tv_address_2) + " " + text(row(rv, 1), R.id.tv_is_pick));
    }

    @Test
    public void j13BasicHousekeepingCard() {
        FamilyServiceActivity a = Robolectric.buildActivity(FamilyServiceActivity.class).setup().get();
        View base = tab(a, BaseServiceFragment.class);
        // The base tab's card prices load from the server; ¥600 is the monthly card.
        TestSupport.waitFor(() -> text(base, R.id.tv_price_yue).equals("¥600"));
        click(base.findViewById(R.id.iv_bg_2));
        CreateBaseServiceOrderActivity o = next(a, CreateBaseServiceOrderActivity.class);
        // The name comes from the default address, which loads after setup.
        TestSupport.waitFor(() -> text(o, R.id.tv_name).equals("小明"));
        assertEquals("¥600", text(o, R.id.tv_price));
        pickDate(o, R.id.et_date_1);
        click(o, R.id.tv_confirm);
        PayResultBean bean = pay(o);
        // Here the price has no decimal part, unlike the schedule's "400.0".
        assertEquals("600 1", bean.getPrice() + " " + bean.getType());
        JsonObject order = first("familyOrders");
        assertEquals(bean.getOrderNumber() + " 600 2031-09-01 基础服务月卡", order.get("orderNumber").getAsString() + " "
                + order.get("total").getAsString() + " " + order.get("usedate").getAsString() + " " + order.get("name").getAsString());
    }

    @Test
    public void j14UpgradeServiceCountToPayment() {
        FamilyServiceActivity a = Robolectric.buildActivity(FamilyServiceActivity.class).setup().get();
        // Tab 1 is the upgrade tab; its fragment appears only after selection, hence tab().
        click(((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).view);
        View up = tab(a, UpServiceFragment.class);
        TestSupport.waitFor(() -> text(up, R.id.tv_introduce).startsWith("升级服务"));
        click(row(up.findViewById(R.id.rv), 0));
        UpServiceDetailActivity d = next(a, UpServiceDetailActivity.class);
        assertEquals("¥120", text(d, R.id.tv_price));
        // The page's script reaches the screen through the "android" interface; the test calls it
        // directly.
        ServiceJs js = (ServiceJs) shadowOf((WebView) d.findViewById(R.id.wv)).getJavascriptInterface("android");
        // The final call's "2" becomes the count (X2 below), so the price is 2 × ¥120 = ¥240.00.
        js.jsCallJiaAction("3");
        js.jsCallJianAction("2");
        // The price text only changes after the main looper runs its pending work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("¥240.00", text(d, R.id.tv_price));
        click(d, R.id.tv_confirm);
        CreateUpServiceOrderActivity o = next(d, CreateUpServiceOrderActivity.class);
        assertEquals("深度厨房清洁 X2 ¥240.00", text(o, R.id.tv_goods_name) + " " + text(o, R.id.tv_goods_count) + " " + text(o, R.id.tv_price));
        TestSupport.waitFor(() -> text(o, R.id.tv_name).equals("小明"));
        click(o, R.id.tv_confirm);
        PayResultBean bean = pay(o);
        JsonObject order = first("familyOrders");
        // The stored order keeps count 2 and total "240", while the bean shows "240.00".
        assertEquals(order.get("orderNumber").getAsString() + " 2 240", bean.getOrderNumber() + " " + order.get("count").getAsString() + " " + order.get("total").getAsString());
        assertEquals("240.00 1", bean.getPrice() + " " + bean.getType());
    }

    @Test
    public void j15PickAnotherAddress() {
        // Lenient Gson parsing allows the unquoted keys; ad1 is the default (defau '1') and ad2 is
        // not.
        server.set("addresses", new JsonParser().parse("[{addr_id:ad1,name:小明,phone:'13800138000',area:A区,addr:一号,defau:'1'},"
                + "{addr_id:ad2,name:小李,phone:'13900139000',area:B区,addr:二号,defau:'0'}]"));
        // The type and price extras open the form directly, without going through the card tab.
        CreateBaseServiceOrderActivity o = Robolectric.buildActivity(CreateBaseServiceOrderActivity.class,
                new Intent().putExtra("type", "1").putExtra("price", "80")).setup().get();
        TestSupport.waitFor(() -> text(o, R.id.tv_name).equals("小明"));
        click(o, R.id.ll_location);
        AddressListActivity l = next(o, AddressListActivity.class);
        // The right-hand text would open LocationActivity; only the started intent is checked.
        click(l, R.id.tv_action_bar_right_text);
        assertEquals(LocationActivity.class.getName(), shadowOf(l).getNextStartedActivity().getComponent().getClassName());
        View r = row(l.findViewById(R.id.rv), 1);
        // The default tag is hidden for the non-default address.
        assertEquals(View.GONE, r.findViewById(R.id.tv_default).getVisibility());
        // Picking a row finishes the list and fills the order form with that address.
        click(r);
        assertTrue(l.isFinishing());
        assertEquals("小李 13900139000 B区 二号", text(o, R.id.tv_name) + " " + text(o, R.id.tv_phone) + " " + text(o, R.id.tv_location));
        pickDate(o, R.id.et_date_1);
        click(o, R.id.tv_confirm);
        pay(o);
        // The order keeps the id of the address picked, not the default.
        assertEquals("ad2", first("familyOrders").get("addrid").getAsString());
    }

    @Test
    public void j16WeeklyDinner() {
        FoodServiceActivity f = Robolectric.buildActivity(FoodServiceActivity.class).setup().get();
        click(f, R.id.iv_week_menu);
        WeekMenuActivity w = next(f, WeekMenuActivity.class);
        TestSupport.waitFor(() -> text(w, R.id.tv_price).equals("¥168"));
        LinearLayout days = w.findViewById(R.id.ll_container);
        // Seven day rows, the last 周日 with three dishes.
        assertEquals(7, days.getChildCount());
        assertEquals("周日", text(days.getChildAt(6), R.id.tv_title));
        assertEquals(3, ((LinearLayout) days.getChildAt(6).findViewById(R.id.ll_content_container)).getChildCount());
        click(w, R.id.tv_confirm);
        CreateWeekDinnerOrderActivity o = next(w, CreateWeekDinnerOrderActivity.class);
        TestSupport.waitFor(() -> text(o, R.id.tv_name).equals("小明"));
        // The count starts at 1; two adds and one subtract leave 2, and 2 × ¥168 = ¥336.00.
        click(o, R.id.iv_add);
        click(o, R.id.iv_add);
        click(o, R.id.iv_sub);
        assertEquals("2 ¥336.00", text(o, R.id.tv_count) + " " + text(o, R.id.tv_price));
        click(o, R.id.tv_confirm);
        PayResultBean bean = pay(o);
        JsonObject order = first("goodsOrders");
        assertEquals(order.get("orderNumber").getAsString() + " 2 336", bean.getOrderNumber() + " " + order.get("count").getAsString() + " " + order.get("total").getAsString());
        // Weekly dinner orders carry type 3.
        assertEquals("336.00 3", bean.getPrice() + " " + bean.getType());
    }

    @Test
    public void scheduleChecksAndPrice() {
        // A hand-made card passed as "bean" skips PickUpActivity: card price 300, noon price 100.
        BuyPickUpBean card = new BuyPickUpBean();
        card.setType("2");
        card.setAllPrice("300");
        card.setMoonPrice("100");
        CreateScheduleActivity c = Robolectric.buildActivity(CreateScheduleActivity.class, new Intent().putExtra("bean", card)).setup().get();
        // Posting the event stands in for choosing two children; idle() delivers it.
        RxBusUtil.postEvent(new SelectChildEvent("小红,小刚", "kid1,kid2"));
        shadowOf(Looper.getMainLooper()).idle();
        // 300 × 2 children = ¥600.0.
        assertEquals("¥600.0", text(c, R.id.tv_price));
        click(c, R.id.cb);
        // The noon price is added per child: (300 + 100) × 2 = ¥800.0.
        assertEquals("¥800.0", text(c, R.id.tv_price));
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_time).getVisibility());
        // Noon pick-up is ticked but has no times, so confirm is refused with a toast.
        click(c, R.id.tv_confirm);
        assertEquals("未输入中午接送时间", ShadowToast.getTextOfLatestToast());
        click(c, R.id.cb);
        assertEquals("¥600.0", text(c, R.id.tv_price));
        click(c, R.id.tv_confirm);
        // With noon pick-up off, the remaining empty fields (date, times, school) are refused
        // instead.
        assertEquals("信息不能不为空", ShadowToast.getTextOfLatestToast());
        // The one route already stored is still the only one; neither confirm sent a route.
        assertEquals(1, server.list("routes").size());

        // In double arithmetic 19.9 × 3 is 59.699999999999996, so ¥59.7 requires the price to be
        // rounded to one place.
        card.setAllPrice("19.9");
        CreateScheduleActivity cents = Robolectric.buildActivity(CreateScheduleActivity.class, new Intent().putExtra("bean", card)).setup().get();
        RxBusUtil.postEvent(new SelectChildEvent("小红,小刚,小明", "kid1,kid2,kid3"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("¥59.7", text(cents, R.id.tv_price));
    }

    @Test
    public void orderScreensNeedDateAndAddress() {
        // With no addresses there is no default to fill in.
        server.set("addresses", new JsonParser().parse("[]"));
        CreateBaseServiceOrderActivity b = Robolectric.buildActivity(CreateBaseServiceOrderActivity.class,
                new Intent().putExtra("type", "1").putExtra("price", "80")).setup().get();
        // Lets the address request finish before the form is used.
        TestSupport.settle();
        pickDate(b, R.id.et_date_1);
        click(b, R.id.tv_confirm);
        assertEquals("日期或者地址不能为空", ShadowToast.getTextOfLatestToast());
        CreateWeekDinnerOrderActivity d = Robolectric.buildActivity(CreateWeekDinnerOrderActivity.class,
                new Intent().putExtra("price", "168").putExtra("id", "cp1")).setup().get();
        TestSupport.settle();
        // Subtract at count 1 keeps the count at 1; the price then shows as ¥168 with no decimals.
        click(d, R.id.iv_sub);
        assertEquals("1 ¥168", text(d, R.id.tv_count) + " " + text(d, R.id.tv_price));
        click(d, R.id.tv_confirm);
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        // Neither refused confirm adds an order, so the lists keep their sizes of 1 and 2.
        assertEquals(1, server.list("familyOrders").size());
        assertEquals(2, server.list("goodsOrders").size());
    }
}
