/*
 * Exercises the order and points screens under Robolectric against a stub server. Each test edits
 * the server's JSON stores, opens a screen, reads the rendered rows as bracketed text, clicks row
 * buttons, and then checks both the screen and the stored JSON. A fresh server comes from
 * TestSupport.server() before each test, and all screens are closed after it. Helpers flatten a
 * view tree to text, poll until text appears or disappears, switch pager tabs and wait for their
 * lists, and read stored fields. Pay buttons are judged only by the PayResultBean in the intent
 * they start, through payBean.
 */
package com.fenvolix.butler.jobs;

import static com.fenvolix.butler.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.TestSupport;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.js.ScoreDetailJs;
import com.fenvolix.butler.js.WeekMenuJs;
import com.fenvolix.butler.ui.first.PayOrderActivity;
import com.fenvolix.butler.ui.first.WeekMenuActivity;
import com.fenvolix.butler.ui.main.MainActivity;
import com.fenvolix.butler.ui.three.BuyScoreGoodsActivity;
import com.fenvolix.butler.ui.three.EducationOrderDetailActivity;
import com.fenvolix.butler.ui.three.FamilyOrderDetailActivity;
import com.fenvolix.butler.ui.three.GFOrderDetailActivity;
import com.fenvolix.butler.ui.three.MyOrderActivity;
import com.fenvolix.butler.ui.three.ScoreActivity;
import com.fenvolix.butler.ui.three.ScoreDetailActivity;
import com.fenvolix.butler.ui.three.ScoreOrderActivity;
import com.fenvolix.butler.ui.three.ScoreOrderDetailActivity;
import com.fenvolix.butler.ui.three.ScoreShopActivity;
import com.fenvolix.butler.util.SpUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** J37 my orders, J38 points, J39 points shop, J40 points orders, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Tests change its stores before opening a screen, because the screens load their data when
     * they are created.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // A new server per test keeps store edits, cancellations and deletions from one test out
        // of the next.
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        TestSupport.closeScreens();
    }

    /** The shown text of a view tree, each visible TextView as [text]. */
    private static String text(View v) {
        // A TextView gives its text in brackets only if its own visibility is VISIBLE. Views
        // inside a group that is not visible are never reached, because the recursion below stops
        // at that group.
        if (v instanceof TextView) return v.getVisibility() == View.VISIBLE ? "[" + ((TextView) v).getText() + "]" : "";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            // Only RecyclerView children get a newline after each one, so row boundaries show up
            // as "\n". Assertions such as the one ending "[删除]\n" rely on this; other groups just
            // concatenate their children.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i))).append(v instanceof RecyclerView ? "\n" : "");
        }
        return b.toString();
    }

    private static void waitText(View v, String part) {
        // Lists fill in after asynchronous server calls, so the check is polled rather than
        // asserted once.
        TestSupport.waitFor(() -> text(v).contains(part));
    }

    private static void waitGone(View v, String part) {
        TestSupport.waitFor(() -> !text(v).contains(part));
    }

    private static void click(View v) {
        v.performClick();
        // Settling after the click lets posted work and started requests run before the next check
        // reads the screen.
        TestSupport.settle();
    }

    private static void click(View row, int id) {
        // Looks the id up inside one list item, so each row's own button is clicked and not the
        // first match on the screen.
        click(row.findViewById(id));
    }

    /** The activity that `from` started last, made and shown. */

    private static <T extends Activity> T open(Class<T> c) {
        // Builds a new instance of c with a default intent and drives it through setup, so its
        // views exist and its first load has started.
        return Robolectric.buildActivity(c).setup().get();
    }

    /** Shows tab t of a view pager screen and gives its list. */
    private static RecyclerView tab(FragmentActivity a, int t) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(t, false);
        // Settling lets the pager attach the fragment for tab t before it is looked up by tag.
        TestSupport.settle();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the page for tab t.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + t);
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        // More than one child means at least one order row besides a single row such as the end
        // marker "[--- 到底了---]" seen in j40's expected text.
        TestSupport.waitFor(() -> rv.getChildCount() > 1);
        return rv;
    }

    private String field(String store, int i, String key) {
        // Reads the key from entry i of a stored list. It returns null when the key is absent, and
        // getAsString turns a JSON number into its decimal text.
        JsonElement e = server.list(store).get(i).getAsJsonObject().get(key);
        return e == null ? null : e.getAsString();
    }

    private int integral() {
        // The user's points balance as the server currently holds it, used to check how much a
        // redeem or pay deducted.
        return server.object("user").get("integral").getAsInt();
    }

    private static PayResultBean payBean(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call sees
        // only a later start. Each pay check therefore needs its own click.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), i.getComponent().getClassName());
        return (PayResultBean) i.getSerializableExtra("bean");
    }

    @Test
    public void j37_orderRows() {
        JsonArray family = server.list("familyOrders");
        // The first family order gets count 2 and total 160 before the screen loads. Tab 2 then
        // shows X2 with total ¥160, and its pay button carries 160 rather than the unit price 80.
        family.get(0).getAsJsonObject().addProperty("count", "2");
        family.get(0).getAsJsonObject().addProperty("zongjia", "160");
        server.set("familyOrders", family);
        MyOrderActivity a = open(MyOrderActivity.class);
        assertTrue(text(tab(a, 0)).contains("[阳光花园][ - ][阳光小学][周一,周二,周三,周四,周五 07:30-16:30][2024-04-08至2024-05-08][小红]"));
        RecyclerView rv = tab(a, 1);
        waitText(rv, "[订单编号:202404040001][未付款][小学数学托辅][¥100][托辅课程][X1][共1件商品 总计: ¥100][取消][付款]");
        assertTrue(text(rv).contains("[订单编号:202404040002][已付款][少儿美术][¥120][特色课程][X1][共1件商品 总计: ¥120][删除]\n"));
        // Child 0 is the unpaid order 202404040001, the only row here with a pay button.
        click(rv.getChildAt(0), R.id.tv_pay);
        PayResultBean pay = payBean(a);
        // Education orders pay with type "4", and the price is the row total, 100.
        assertEquals("202404040001 100 4", pay.getOrderNumber() + " " + pay.getPrice() + " " + pay.getType());
        // Cancelling removes the row from the list but keeps the order in the store with state
        // "2". After that, child 0 is the paid order 202404040002, so the delete below hits that
        // row.
        click(rv.getChildAt(0), R.id.tv_cancel);
        waitGone(rv, "202404040001");
        assertEquals("2", field("eduOrders", 0, "state"));
        click(rv.getChildAt(0), R.id.tv_delete);
        waitGone(rv, "202404040002");
        // The cancelled order is still stored, so one entry remaining means only the deleted order
        // was removed.
        assertEquals(1, server.list("eduOrders").size());

        rv = tab(a, 2);
        waitText(rv, "[订单编号:202404030001][未付款][基础服务次卡][¥80][X2][共2件商品 总计: ¥160][取消][付款]");
        click(rv.getChildAt(0), R.id.tv_pay);
        assertEquals("160", payBean(a).getPrice());
        click(rv.getChildAt(0), R.id.tv_cancel);
        waitGone(rv, "202404030001");
        assertEquals("2", field("familyOrders", 0, "state"));
        rv = tab(a, 3);
        // The total 13 is 6.5 × 2. The paid goods order 202404020001 appears only on tab 4, so tab
        // 3 lists unpaid goods orders.
        waitText(rv, "[订单编号:202404010001][未付款][橙汁][¥6.5][X2][共2件商品 总计: ¥13][取消][付款]");
        assertFalse(text(rv).contains("202404020001"));
        click(rv.getChildAt(0), R.id.tv_pay);
        pay = payBean(a);
        // Goods orders pay with type "3".
        assertEquals("202404010001 13 3", pay.getOrderNumber() + " " + pay.getPrice() + " " + pay.getType());
        rv = tab(a, 4);
        waitText(rv, "[订单编号:202404020001][已付款][红烧肉][¥28][X1][共1件商品 总计: ¥28][删除]");
        click(rv.getChildAt(0), R.id.tv_delete);
        waitGone(rv, "202404020001");
        assertEquals(1, server.list("goodsOrders").size());
        rv = tab(a, 5);
        // Tab 5 holds activity orders; the paid one shows only a delete button.
        waitText(rv, "[订单编号:202404050001][已付款][周末亲子游][¥50][X1][共1件商品 总计: ¥50][删除]");
    }

    @Test
    public void j37_orderDetails() {
        MyOrderActivity a = open(MyOrderActivity.class);
        RecyclerView rv = tab(a, 2);
        click(rv.getChildAt(0));
        FamilyOrderDetailActivity family = next(a, FamilyOrderDetailActivity.class);
        // The parent of the pay button holds the action buttons, and for this unpaid order exactly
        // cancel and pay are visible.
        assertEquals("[取消][付款]", text((View) family.findViewById(R.id.tv_pay).getParent()));
        click(family.findViewById(R.id.tv_pay));
        PayResultBean pay = payBean(family);
        // From the detail screen, the bean carries "f1" and the unit price 80, not the list row's
        // order number and total. This test does not change the seeded count.
        assertEquals("f1 80 1", pay.getOrderNumber() + " " + pay.getPrice() + " " + pay.getType());
        click(family.findViewById(R.id.tv_cancel));
        // Cancelling from the detail screen finishes it, and the list in the still-open
        // MyOrderActivity drops the row without being reopened.
        assertTrue(family.isFinishing());
        waitGone(rv, "202404030001");

        rv = tab(a, 3);
        click(rv.getChildAt(0));
        GFOrderDetailActivity goods = next(a, GFOrderDetailActivity.class);
        ((WeekMenuJs) shadowOf((WebView) goods.findViewById(R.id.wv)).getJavascriptInterface("android")).jsCallWeekAction();
        next(goods, WeekMenuActivity.class);
        click(goods.findViewById(R.id.tv_pay));
        assertEquals("o1", payBean(goods).getOrderNumber());
        click(goods.findViewById(R.id.tv_cancel));
        waitGone(rv, "202404010001");
        assertEquals("2", field("goodsOrders", 0, "state"));

        rv = tab(a, 5);
        click(rv.getChildAt(0));
        EducationOrderDetailActivity activity = next(a, EducationOrderDetailActivity.class);
        // The paid activity order's detail hides the pay button, so only delete is offered.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_pay).getVisibility());
        click(activity.findViewById(R.id.tv_delete));
        waitGone(rv, "202404050001");
        // Deleting the only activity order empties its store.
        assertEquals(0, server.list("activityOrders").size());
    }

    @Test
    public void j38_points() {
        MainActivity main = open(MainActivity.class);
        // rb_3 selects the me tab. Its user fetch writes the points into preferences, and the wait
        // for "120" marks that fetch as done.
        click(main.findViewById(R.id.rb_3));
        TestSupport.waitFor(() -> "120".equals(SpUtil.getValue("integral")));
        // Child 5 of the me tab's row container opens the points screen.
        click(((ViewGroup) main.findViewById(R.id.ll_container)).getChildAt(5));
        ScoreActivity score = next(main, ScoreActivity.class);
        assertEquals("120", ((TextView) score.findViewById(R.id.tv_score)).getText().toString());
        View rv = score.findViewById(R.id.rv);
        waitText(rv, "[完善资料][+100][2024-04-01 10:00][新手任务奖励]");
        // The earliest record is followed by the end-of-list footer row, as the newline before
        // "[--- 到底了---]" shows.
        assertTrue(text(rv).contains("[每日签到][+20][2024-04-02 08:00][签到奖励]\n[--- 到底了---]"));
        click(score.findViewById(R.id.tv_shop));
        next(score, ScoreShopActivity.class);
    }

    /** Points shop row i → its detail page → the page's redeem call → the redeem screen. */
    private static BuyScoreGoodsActivity buyScreen(Activity score, int i) {
        click(score.findViewById(R.id.tv_shop));
        ScoreShopActivity shop = next(score, ScoreShopActivity.class);
        RecyclerView rv = shop.findViewById(R.id.rv);
        // Waits until row i exists before clicking it, since the shop list loads asynchronously.
        TestSupport.waitFor(() -> rv.getChildCount() > i);
        click(rv.getChildAt(i));
        ScoreDetailActivity detail = next(shop, ScoreDetailActivity.class);
        ((ScoreDetailJs) shadowOf((WebView) detail.findViewById(R.id.wv)).getJavascriptInterface("android")).jsCallDuihuanAction();
        return next(detail, BuyScoreGoodsActivity.class);
    }

    @Test
    public void j39_redeem() {
        ScoreActivity score = open(ScoreActivity.class);
        BuyScoreGoodsActivity buy = buyScreen(score, 1);
        // android.R.id.content is the whole screen, so address, item, cost and submit button are
        // all read in one pass.
        waitText(buy.findViewById(android.R.id.content), "[小明][13800138000][广东省 深圳市 南山区 阳光花园3栋101][保温杯][100积分][X1][100积分][兑换]");
        click(buy.findViewById(R.id.tv_submit));
        TestSupport.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(buy.isFinishing());
        // Redeeming the 100-point item from 120 points leaves 20.
        assertEquals(20, integral());
        // The new score order is stored at index 0 with state "1", so redeeming both creates and
        // pays it.
        assertEquals("保温杯 1", field("scoreOrders", 0, "name") + " " + field("scoreOrders", 0, "state"));
        TextView balance = score.findViewById(R.id.tv_score);
        // The points screen underneath updates its balance and list without being reopened.
        TestSupport.waitFor(() -> "20".equals(balance.getText().toString()));
        waitText(score.findViewById(R.id.rv), "[保温杯][-100]");
    }

    @Test
    public void j39_rules_addressAndPoints() {
        // With no stored addresses, the redeem screen warns on open and refuses to submit.
        server.set("addresses", new JsonArray());
        ScoreActivity score = open(ScoreActivity.class);
        BuyScoreGoodsActivity buy = buyScreen(score, 1);
        TestSupport.waitFor(() -> "暂无默认地址".equals(ShadowToast.getTextOfLatestToast()));
        click(buy.findViewById(R.id.tv_submit));
        assertEquals("未选择收货地址", ShadowToast.getTextOfLatestToast());
        // No score order was added, so the store keeps its two seeded orders.
        assertEquals(2, server.list("scoreOrders").size());

        // TestSupport.server() is called again so that the second redeem screen has an address, as
        // the wait for the receiver name below confirms.
        TestSupport.server();
        buy = buyScreen(score, 2);
        waitText(buy.findViewById(android.R.id.content), "[小明]");
        click(buy.findViewById(R.id.tv_submit));
        // Item 2 costs more than the 120 points held, so the submit is refused and the screen
        // stays open.
        TestSupport.waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(buy.isFinishing());
        assertEquals(120, integral());
        // An unpaid order (state "0") for the item is still stored at index 0, even though the
        // points ran short.
        assertEquals("电饭煲 0", field("scoreOrders", 0, "name") + " " + field("scoreOrders", 0, "state"));
    }

    @Test
    public void j40_scoreOrders() {
        JsonArray orders = server.list("scoreOrders");
        // deepCopy makes the third order independent of the first, so changing its id and number
        // leaves the original untouched.
        JsonObject so3 = orders.get(0).getAsJsonObject().deepCopy();
        so3.addProperty("jifenid", "so3");
        so3.addProperty("orderNumber", "202404070003");
        orders.add(so3);
        // The edited list is written back before the screen opens, because the order screen loads
        // on creation.
        server.set("scoreOrders", orders);
        ScoreActivity score = open(ScoreActivity.class);
        click(score.findViewById(R.id.tv_shop));
        ScoreShopActivity shop = next(score, ScoreShopActivity.class);
        // iv_right on the shop screen opens the score order list.
        click(shop.findViewById(R.id.iv_right));
        ScoreOrderActivity a = next(shop, ScoreOrderActivity.class);
        RecyclerView all = tab(a, 0);
        waitText(all, "[订单编号:202404070001][未付款][环保购物袋][50积分][积分兑换][X1][共1件商品 总计: 50积分][取消][付款]");
        assertTrue(text(all).contains("[订单编号:202404070002][已付款][保温杯][100积分][积分兑换][X1][共1件商品 总计: 100积分][删除]"));
        RecyclerView unpaid = tab(a, 1);
        assertFalse(text(unpaid).contains("202404070002"));
        // Paying a score order spends points directly: 120 − 50 leaves 70, and the order moves off
        // the unpaid tab.
        click(unpaid.getChildAt(0), R.id.tv_pay);
        waitGone(unpaid, "202404070001");
        assertEquals(70, integral());
        // The points screen further back refreshes its balance to the new value.
        TestSupport.waitFor(() -> "70".equals(((TextView) score.findViewById(R.id.tv_score)).getText().toString()));
        RecyclerView paid = tab(a, 2);
        waitText(paid, "[订单编号:202404070001][已付款]");
        // On the paid tab, the newly paid 202404070001 is child 0, so child 1 is the older paid
        // order 202404070002.
        click(paid.getChildAt(1), R.id.tv_delete);
        waitGone(paid, "202404070002");
        unpaid = tab(a, 1);
        // With 202404070001 paid, child 0 of the unpaid tab is the copied order 202404070003.
        click(unpaid.getChildAt(0));
        ScoreOrderDetailActivity detail = next(a, ScoreOrderDetailActivity.class);
        assertEquals("[取消][付款]", text((View) detail.findViewById(R.id.tv_pay).getParent()));
        click(detail.findViewById(R.id.tv_cancel));
        assertTrue(detail.isFinishing());
        waitGone(unpaid, "202404070003");
        all = tab(a, 0);
        waitGone(all, "202404070003");
        // After one pay, one delete and one cancel, the all tab holds exactly the paid
        // 202404070001 and the footer row.
        assertEquals("[订单编号:202404070001][已付款][环保购物袋][50积分][积分兑换][X1][共1件商品 总计: 50积分][删除]\n[--- 到底了---]\n", text(all));
        // The cancelled copy stays in the store with state "2" even though no tab lists it, while
        // the deleted order is gone.
        assertEquals("so1 1 so3 2", field("scoreOrders", 0, "jifenid") + " " + field("scoreOrders", 0, "state") + " " + field("scoreOrders", 1, "jifenid") + " " + field("scoreOrders", 1, "state"));
    }
}
