/*
 * Robolectric tests for the shopping screens: the goods and food lists, their cart bar, the cart
 * popup, the goods detail web page and check-out, all against the stub server. The cart lives in
 * the server's "cart" list. Screens re-read it after each change or on a RefreshShopCarEvent, so
 * tests check both the bar texts and the stored list. The tall "w400dp-h2000dp" screen lets every
 * row of the short lists be laid out, which names() and row() rely on since they read only
 * attached rows. open() builds any screen from an intent, and the other helpers read rows, the
 * cart bar and the popup.
 */
package com.fenvolix.butler.jobs;

import static com.fenvolix.butler.TestSupport.text;
import static com.fenvolix.butler.TestSupport.settle;
import static com.fenvolix.butler.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.TestSupport;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.event.RefreshShopCarEvent;
import com.fenvolix.butler.js.GoodsJs;
import com.fenvolix.butler.ui.first.AllWeekDishActivity;
import com.fenvolix.butler.ui.first.BuyGoodsActivity;
import com.fenvolix.butler.ui.first.FoodServiceActivity;
import com.fenvolix.butler.ui.first.GoodsDetailActivity;
import com.fenvolix.butler.ui.first.GoodsServiceActivity;
import com.fenvolix.butler.ui.first.PayOrderActivity;
import com.fenvolix.butler.util.RxBusUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/** J17-J21: supermarket, catering, cart popup, goods detail and check-out against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShoppingJobsTest {
    /**
     * Seeded with carts and addresses and read back for cart lines and orders.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Fetched before each test, so the screens built afterwards load from this server.
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        // Runs after every test, so the screens opened in one test are passed to TestSupport
        // before the next test starts.
        TestSupport.closeScreens();
    }

    @Test
    public void j17_supermarketLabelsFilterAndAddFillsTheCarBar() {
        Activity a = open(GoodsServiceActivity.class, null);
        waitFor(() -> names(a).equals("矿泉水,橙汁,薯片,巧克力,洗衣液"));
        // Buying is disabled while the cart is empty.
        assertFalse(a.findViewById(R.id.tv_buy_goods).isEnabled());
        // Label 1 filters the list to the two snacks, and its name shows in tv_type.
        pickLabel(a, 1);
        waitFor(() -> names(a).equals("薯片,巧克力"));
        assertEquals("零食", text(a, R.id.tv_type));
        // Row 1 of the filtered list is 巧克力 (g4); adding it gives count 1 and ¥15 on the bar and a
        // visible badge on the row.
        click(row(a, 1).findViewById(R.id.iv_add));
        waitFor(() -> bar(a, R.id.tv_good_num).equals("1"));
        assertEquals("¥15", bar(a, R.id.tv_price));
        assertEquals("1 " + View.VISIBLE, badge(row(a, 1)));
        assertTrue(a.findViewById(R.id.tv_buy_goods).isEnabled());
        assertEquals("g4", server.list("cart").get(0).getAsJsonObject().get("goodsId").getAsString());
    }

    @Test
    public void j18_cateringListsDishesAndAllWeekDishShowsTheGrid() {
        Activity a = open(FoodServiceActivity.class, null);
        waitFor(() -> names(a).equals("红烧肉,宫保鸡丁,番茄蛋汤,老鸭汤"));
        pickLabel(a, 1);
        waitFor(() -> names(a).equals("番茄蛋汤,老鸭汤"));
        click(row(a, 1).findViewById(R.id.iv_add));
        waitFor(() -> bar(a, R.id.tv_good_num).equals("1"));
        assertEquals("¥38", bar(a, R.id.tv_price));
        assertEquals("1 " + View.VISIBLE, badge(row(a, 1)));

        // startMe only records a start; the recorded intent is then built into a screen by hand.
        AllWeekDishActivity.startMe(a);
        Activity week = open(AllWeekDishActivity.class, shadowOf(a).getNextStartedActivity());
        waitFor(() -> names(week).equals("红烧肉,宫保鸡丁,番茄蛋汤"));
        // Row 1 is 宫保鸡丁, whose detail opens with id d2 and type 1, the food type.
        row(week, 1).findViewById(R.id.iv_face).performClick();
        Intent detail = shadowOf(week).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d2", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("type"));
    }

    @Test
    public void j19_cartPopupPlusMinusAndClear() {
        Activity a = open(GoodsServiceActivity.class, null);
        waitFor(() -> names(a).length() > 0);
        // Row 0 costs ¥2 and row 1 ¥6.5, so the bar shows 2 + 6.5 = ¥8.5.
        add(a, 0, "1");
        add(a, 1, "2");
        assertEquals("¥8.5", bar(a, R.id.tv_price));
        click(a.findViewById(R.id.iv_shop_car));
        waitFor(() -> popup() != null && popup().isShowing());
        PopupWindow p = popup();
        RecyclerView lines = p.getContentView().findViewById(R.id.rv);
        waitFor(() -> lines.getChildCount() == 2);
        lines.getChildAt(1).findViewById(R.id.iv_add).performClick();
        waitFor(() -> ((TextView) lines.getChildAt(1).findViewById(R.id.tv_count)).getText().toString().equals("2"));
        assertEquals("¥13", ((TextView) lines.getChildAt(1).findViewById(R.id.tv_price)).getText().toString());
        // Subtract at count 1 removes the line instead of leaving it at 0.
        lines.getChildAt(0).findViewById(R.id.iv_sub).performClick();
        waitFor(() -> lines.getAdapter().getItemCount() == 1);
        p.dismiss();
        // The bar reflects the popup's changes: one line of 2 items, ¥13.
        waitFor(() -> bar(a, R.id.tv_price).equals("¥13"));
        assertEquals("2", bar(a, R.id.tv_good_num));

        click(a.findViewById(R.id.iv_shop_car));
        waitFor(() -> p.isShowing());
        // Clear empties the stored cart, closes the popup and disables buying.
        p.getContentView().findViewById(R.id.tv_clear).performClick();
        waitFor(() -> !p.isShowing() && bar(a, R.id.tv_good_num).equals("0"));
        assertEquals(0, server.list("cart").size());
        assertFalse(a.findViewById(R.id.tv_buy_goods).isEnabled());
    }

    @Test
    public void j20_goodsDetailPagePlusMinusFollowTheTotals() {
        Activity list = open(GoodsServiceActivity.class, null);
        waitFor(() -> names(list).length() > 0);
        row(list, 1).findViewById(R.id.iv_face).performClick();
        Intent i = shadowOf(list).getNextStartedActivity();
        assertEquals("g2", i.getStringExtra("id"));
        Activity a = open(GoodsDetailActivity.class, i);
        ShadowWebView wv = shadowOf((WebView) a.findViewById(R.id.wv));
        // The detail page loads from the server's base URL with the goods id and type=2 for
        // supermarket goods.
        assertTrue(wv.getLastLoadedUrl().startsWith(server.baseUrl() + "goodsApp/shopInfo?goodsid=g2&"));
        assertTrue(wv.getLastLoadedUrl().endsWith("&type=2"));
        GoodsJs js = (GoodsJs) wv.getJavascriptInterface("android");
        // Each plus call adds one to the cart whatever its argument; two calls give 2 × 6.5 = ¥13.
        js.jsCallJiaAction("");
        waitFor(() -> bar(a, R.id.tv_good_num).equals("1"));
        js.jsCallJiaAction("");
        waitFor(() -> bar(a, R.id.tv_good_num).equals("2"));
        assertEquals("¥13", bar(a, R.id.tv_price));
        js.jsCallJianAction("");
        // The list screen follows the detail's changes, showing count 1 and ¥6.5.
        waitFor(() -> bar(a, R.id.tv_good_num).equals("1") && bar(list, R.id.tv_good_num).equals("1"));
        assertTrue(a.findViewById(R.id.tv_buy_goods).isEnabled());
        assertEquals("¥6.5", bar(list, R.id.tv_price));
        assertTrue(list.findViewById(R.id.tv_buy_goods).isEnabled());

        cents();
        RxBusUtil.postEvent(new RefreshShopCarEvent());
        // 0.1 + 0.2 in doubles is 0.30000000000000004, so ¥0.3 shows the total is rounded.
        waitFor(() -> bar(a, R.id.tv_price).equals("¥0.3"));

        server.set("cart", new JsonArray());
        RxBusUtil.postEvent(new RefreshShopCarEvent());
        waitFor(() -> bar(a, R.id.tv_good_num).equals("0"));
        assertFalse(a.findViewById(R.id.tv_buy_goods).isEnabled());
        // Five matches the three script calls plus the two refresh events.
        assertEquals(5, wv.getReloadInvocations());
    }

    @Test
    public void j21_checkOutMakesAnOrderOfTheCartAndOpensPayment() {
        Activity list = open(GoodsServiceActivity.class, null);
        waitFor(() -> names(list).length() > 0);
        // Row 2 is 薯片, whose ¥7 becomes the check-out total.
        add(list, 2, "1");
        click(list.findViewById(R.id.tv_buy_goods));
        Intent i = shadowOf(list).getNextStartedActivity();
        assertEquals("2", i.getStringExtra("type"));
        Activity a = open(BuyGoodsActivity.class, i);
        waitFor(() -> text(a, R.id.tv_money).equals("¥7") && text(a, R.id.tv_name).equals("小明"));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount());
        // The default address shows as its parts joined with spaces.
        assertEquals("广东省 深圳市 南山区 阳光花园3栋101", text(a, R.id.tv_location));
        click(a.findViewById(R.id.tv_submit));
        waitFor(() -> a.isFinishing());
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        PayResultBean bean = (PayResultBean) pay.getSerializableExtra("bean");
        assertEquals("3", bean.getType());
        // The bean price "7" has no decimals; the pay screen below shows it as ¥7.00.
        assertEquals("7", bean.getPrice());
        assertEquals(server.list("goodsOrders").get(0).getAsJsonObject().get("orderNumber").getAsString(), bean.getOrderNumber());
        // The order takes the cart's lines, so the stored cart is empty and the list bar drops to
        // 0.
        assertEquals(0, server.list("cart").size());
        waitFor(() -> bar(list, R.id.tv_good_num).equals("0"));
        assertEquals("¥7.00", text(open(PayOrderActivity.class, pay), R.id.tv_money));
        cents();
        Activity cents = open(BuyGoodsActivity.class, new Intent().putExtra("type", "2"));
        // A check-out from the fractional cart totals ¥0.3, not a long binary fraction.
        waitFor(() -> text(cents, R.id.tv_money).equals("¥0.3"));
    }

    @Test
    public void sortButtonsToggleAndSearchFilters() {
        // Seeding the cart first makes row 0 (矿泉水) show a badge of 1.
        cents();
        Activity a = open(GoodsServiceActivity.class, null);
        waitFor(() -> names(a).length() > 0);
        assertEquals("1 " + View.VISIBLE, badge(row(a, 0)));
        // The first tap on a sort button orders one way; a second tap reverses it.
        click(a.findViewById(R.id.rb_2));
        waitFor(() -> names(a).equals("矿泉水,橙汁,薯片,巧克力,洗衣液"));
        click(a.findViewById(R.id.rb_2));
        waitFor(() -> names(a).equals("洗衣液,巧克力,薯片,橙汁,矿泉水"));
        // After reversal, row 0 is an item not in the cart, so its badge is 0 and invisible.
        assertEquals("0 " + View.INVISIBLE, badge(row(a, 0)));
        click(a.findViewById(R.id.rb_3));
        waitFor(() -> names(a).equals("矿泉水,薯片,橙汁,巧克力,洗衣液"));
        click(a.findViewById(R.id.rb_3));
        waitFor(() -> names(a).equals("洗衣液,巧克力,橙汁,薯片,矿泉水"));
        // rb_1 brings back the original order.
        click(a.findViewById(R.id.rb_1));
        waitFor(() -> names(a).equals("矿泉水,橙汁,薯片,巧克力,洗衣液"));
        EditText search = a.findViewById(R.id.et_search);
        // The search runs on the IME search action and trims the surrounding spaces.
        search.setText(" 汁 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> names(a).equals("橙汁"));
    }

    @Test
    public void carIconAndBuyNeedACartAndCartsAreKeptPerType() {
        Activity food = open(FoodServiceActivity.class, null);
        waitFor(() -> names(food).length() > 0);
        click(food.findViewById(R.id.iv_shop_car));
        settle();
        // With an empty cart the car icon opens no popup.
        assertNull(popup());
        assertFalse(food.findViewById(R.id.tv_buy_goods).isEnabled());
        add(food, 0, "1");
        Activity goods = open(GoodsServiceActivity.class, null);
        waitFor(() -> names(goods).length() > 0);
        // The food cart does not enable buying on the goods screen; each type keeps its own cart.
        assertFalse(goods.findViewById(R.id.tv_buy_goods).isEnabled());
        add(goods, 0, "1");
        // Only the goods item shows in this total: ¥2, without the food item added above.
        assertEquals("¥2", bar(goods, R.id.tv_price));
    }

    @Test
    public void checkOutWithoutAnAddressSaysSoAndMakesNoOrder() {
        server.set("addresses", new JsonArray());
        int orders = server.list("goodsOrders").size();
        // One line of 2 items at ¥2 each, so the form totals ¥4.
        server.set("cart", new JsonParser().parse("[{\"goodsId\":\"g1\",\"name\":\"矿泉水\",\"type\":\"2\",\"unit\":\"2\",\"count\":2,\"price\":\"4\"}]"));
        Activity a = open(BuyGoodsActivity.class, new Intent().putExtra("type", "2"));
        // With no addresses the form warns on load that there is no default address.
        waitFor(() -> text(a, R.id.tv_money).equals("¥4") && "暂无默认地址".equals(ShadowToast.getTextOfLatestToast()));
        click(a.findViewById(R.id.tv_submit));
        assertEquals("未选择收货地址", ShadowToast.getTextOfLatestToast());
        settle();
        // The refused submit stores no order and leaves the form open.
        assertEquals(orders, server.list("goodsOrders").size());
        assertFalse(a.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static Activity open(Class<? extends Activity> c, Intent intent) {
        // A null intent becomes an empty one; setClass points either intent at the screen being
        // built.
        Intent i = intent == null ? new Intent() : intent;
        i.setClass(RuntimeEnvironment.getApplication(), c);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static RecyclerView rv(Activity a) {
        return a.findViewById(R.id.rv);
    }

    private static View row(Activity a, int pos) {
        // Pending list updates are settled first, since findViewHolderForAdapterPosition returns
        // null for a row not yet laid out and itemView would then throw.
        settle();
        return rv(a).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String names(Activity a) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = rv(a);
        // Only attached rows are read, and views without tv_name (such as a footer) are skipped.
        for (int k = 0; k < rv.getChildCount(); k++) {
            TextView name = rv.getChildAt(k).findViewById(R.id.tv_name);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return String.join(",", out);
    }

    /** A cart of two lines whose prices have cents (0.1 + 0.2 is not exact in binary). */
    private void cents() {
        server.set("cart", new JsonParser().parse("[{\"goodsId\":\"g1\",\"name\":\"矿泉水\",\"type\":\"2\",\"unit\":\"0.1\",\"count\":1,\"price\":\"0.1\"},"
                + "{\"goodsId\":\"g2\",\"name\":\"橙汁\",\"type\":\"2\",\"unit\":\"0.2\",\"count\":1,\"price\":\"0.2\"}]"));
    }

    /** A row's count badge: its text and visibility. */
    private static String badge(View row) {
        // Returns the text and visibility in one string, so "1 0" means count 1 and View.VISIBLE.
        TextView badge = row.findViewById(R.id.tv_good_num);
        return badge.getText() + " " + badge.getVisibility();
    }

    /** A view of the car bar (the goods rows hold views of the same ids). */
    private static String bar(Activity a, int id) {
        // Looking from the car icon's parent finds the bar's view, not a row's view of the same
        // id.
        return ((TextView) ((View) a.findViewById(R.id.iv_shop_car).getParent()).findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        // Settles after the click so list and bar updates have run before the next lookup.
        settle();
    }

    private static void add(Activity a, int pos, String count) {
        click(row(a, pos).findViewById(R.id.iv_add));
        // The expected count is the bar's total, not the row's, so successive calls pass "1", "2"
        // and so on.
        waitFor(() -> bar(a, R.id.tv_good_num).equals(count));
    }

    private static PopupWindow popup() {
        // Reads the latest popup the application has shown, or null if none.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void pickLabel(Activity a, int index) {
        // The tap is repeated until the popup shows, since the labels may still be loading.
        waitFor(() -> {
            a.findViewById(R.id.tv_type).performClick();
            return popup() != null && popup().isShowing();
        });
        PopupWindow p = popup();
        // Settles so the popup's list lays out its rows before one is picked by index.
        settle();
        ((RecyclerView) p.getContentView()).getChildAt(index).performClick();
        // Picking a label must close the popup.
        assertFalse(p.isShowing());
    }
}
