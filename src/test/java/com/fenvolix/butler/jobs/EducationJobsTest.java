/*
 * Drives the course, activity-centre and featured-activity screens through the real screens
 * against the stub server, then checks both what the screens show and what the server stored.
 * Helpers settle after each click or start so that answers arrive. List helpers wait for rows and
 * lay the RecyclerView out tall enough for every row to get a view holder. The web-page bridge
 * objects are reached through Robolectric's WebView shadow. tearDown destroys the opened screens
 * and restores the default time zone, which one test changes.
 */
package com.fenvolix.butler.jobs;

import static com.fenvolix.butler.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.TestSupport;
import com.fenvolix.butler.bean.ActivityBean;
import com.fenvolix.butler.bean.ActivityCenterBean;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.bean.TeachClassBean;
import com.fenvolix.butler.js.ActivityCenterJs;
import com.fenvolix.butler.js.ClassJs;
import com.fenvolix.butler.js.WonderfulActivityJs;
import com.fenvolix.butler.ui.first.ActivityCenterDetailActivity;
import com.fenvolix.butler.ui.first.ClassDetailActivity;
import com.fenvolix.butler.ui.first.PayOrderActivity;
import com.fenvolix.butler.ui.first.TeachServiceActivity;
import com.fenvolix.butler.ui.first.TuiJianClassActivity;
import com.fenvolix.butler.ui.main.MainActivity;
import com.fenvolix.butler.ui.second.ActivityDetailActivity;
import com.fenvolix.butler.ui.second.CommentActivity;
import com.fenvolix.butler.ui.second.SignMemberActivity;
import com.fenvolix.butler.ui.three.CollectActivity;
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
import org.robolectric.util.ReflectionHelpers;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import stub.server.StubServer;

/**
 * J22-J26: courses, the activity centre and the featured activities, through the real screens
 * against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class EducationJobsTest {
    /**
     * Captured when the test instance is built, before any test changes the zone, so tearDown can
     * restore it.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        TestSupport.closeScreens();
        TimeZone.setDefault(zone);
    }

    private static RecyclerView loaded(View root) {
        RecyclerView rv = root.findViewById(R.id.rv);
        TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // A height of 20000 pixels lets every row be laid out at once, so
        // findViewHolderForAdapterPosition returns a holder for each.
        int tall = View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), tall);
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static RecyclerView loaded(Activity a) {
        return loaded(a.getWindow().getDecorView());
    }

    private static RecyclerView tab(TeachServiceActivity a, int i) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(i);
        TestSupport.settle();
        // The tag follows the form the support library's FragmentPagerAdapter gives its pages: the
        // pager's id and the position.
        return loaded(a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).getView());
    }

    private static View row(RecyclerView rv, int i) {
        // Needs a laid-out list, as returned by loaded; otherwise the holder can be null.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The text of view id in each row that has it (the list's footer has not). */
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView t = row(rv, i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Unlike TestSupport.click, this settles for a fixed time, so server answers started by
        // the click have time to arrive.
        TestSupport.settle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        T started = TestSupport.next(from, type);
        TestSupport.settle();
        return started;
    }

    /** The payment screen opened from there, showing money. */
    private static PayResultBean payment(Activity from, String money) {
        PayOrderActivity pay = next(from, PayOrderActivity.class);
        assertEquals(money, text(pay, R.id.tv_money));
        // The payment screen receives its order as a serializable extra named bean.
        return (PayResultBean) pay.getIntent().getSerializableExtra("bean");
    }

    @SuppressWarnings("unchecked")
    private static <T> T js(Activity a) {
        // Returns the page bridge registered under the name android. The tests call its methods
        // directly instead of from page script.
        return (T) shadowOf((WebView) a.findViewById(R.id.wv)).getJavascriptInterface("android");
    }

    private JsonObject first(String store) {
        return server.list(store).get(0).getAsJsonObject();
    }

    private String field(String store, String key, String value, String field) {
        for (JsonElement e : server.list(store)) {
            JsonObject o = e.getAsJsonObject();
            // Returns the field of the first row whose key matches, or null when no row matches.
            if (value.equals(o.get(key).getAsString())) return o.get(field).getAsString();
        }
        return null;
    }

    private static Object flag(View row) {
        // The image's tag holds the loaded model, and its model field is compared with drawable
        // resource ids.
        return ReflectionHelpers.getField(((ImageView) row.findViewById(R.id.iv_flag)).getTag(), "model");
    }

    @Test
    public void j22TeachTabsListCoursesByTypeAndActivityCentre() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        click(home, R.id.tv_sevice_2);
        TeachServiceActivity teach = next(home, TeachServiceActivity.class);
        TabLayout tabs = teach.findViewById(R.id.tab_layout);
        assertEquals("特色课程", tabs.getTabAt(1).getText());
        // Tabs 0 and 1 list courses of different types, and tab 2 lists the activity centre, each
        // in the seed's order.
        assertEquals(Arrays.asList("小学数学托辅", "小学语文托辅", "英语作业辅导"), texts(tab(teach, 0), R.id.tv_title));
        assertEquals(Arrays.asList("少儿美术", "少儿围棋"), texts(tab(teach, 1), R.id.tv_title));
        assertEquals(Arrays.asList("亲子手工课", "社区读书会", "春季运动会"), texts(tab(teach, 2), R.id.tv_name));

        TuiJianClassActivity tuiJian = Robolectric.buildActivity(TuiJianClassActivity.class).setup().get();
        // The recommended list mixes both types, ending with a course from the second tab.
        assertEquals(Arrays.asList("小学数学托辅", "小学语文托辅", "少儿美术"), texts(loaded(tuiJian), R.id.tv_title));
    }

    @Test
    public void j23CourseCollectCountAndApply() {
        TeachServiceActivity teach = Robolectric.buildActivity(TeachServiceActivity.class).setup().get();
        row(tab(teach, 0), 0).performClick();
        ClassDetailActivity course = next(teach, ClassDetailActivity.class);
        // iv_right toggles the collection. The first tap stores course k01 with ctype 0, and the
        // collection screen then lists it beside the entry it already had.
        click(course, R.id.iv_right);
        assertEquals("0", field("collections", "ids", "k01", "ctype"));
        CollectActivity collection = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertEquals(Arrays.asList("少儿美术", "小学数学托辅"), texts(loaded(collection), R.id.tv_title));
        // The second tap removes the course again, leaving only the other entry.
        click(course, R.id.iv_right);
        assertEquals(Arrays.asList("少儿美术"), texts(loaded(collection), R.id.tv_title));

        ClassJs js = js(course);
        js.jsCallJiaAction("2");
        js.jsCallJiaAction("3");
        // The bridge's argument is the new count: up to 2, up to 3, then back down to 2. At 100
        // each, 2 × 100 gives ¥200.00.
        js.jsCallJianAction("2");
        assertEquals("¥200.00", text(course, R.id.tv_price));
        click(course, R.id.tv_confirm);
        // The order handed to the pay screen must be the one the server stored first.
        PayResultBean pay = payment(course, "¥200.00");
        assertEquals("4", pay.getType());
        assertEquals(pay.getOrderNumber(), first("eduOrders").get("orderNumber").getAsString());
        assertEquals("2", first("eduOrders").get("count").getAsString());
        assertEquals("200", first("eduOrders").get("total").getAsString());
        // Submitting also closes the course screen.
        assertTrue(course.isFinishing());
    }

    @Test
    public void j24ActivityCentreFreeSignsUpPaidGoesToPay() {
        TeachServiceActivity teach = Robolectric.buildActivity(TeachServiceActivity.class).setup().get();
        RecyclerView centre = tab(teach, 2);
        // Row 1 of the centre tab is the free event and row 0 the paid one.
        row(centre, 1).performClick();
        ActivityCenterDetailActivity free = next(teach, ActivityCenterDetailActivity.class);
        click(free, R.id.iv_right);
        assertEquals("3", field("collections", "ids", "c2", "ctype"));
        click(free, R.id.tv_confirm);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // A free sign-up is stored with state 1 and raises the event's sign-up count, to 9 here.
        assertEquals("1", first("eduOrders").get("state").getAsString());
        assertEquals("9", field("activityCentre", "activityid", "c2", "signup_num"));

        row(centre, 0).performClick();
        ActivityCenterDetailActivity paid = next(teach, ActivityCenterDetailActivity.class);
        ((ActivityCenterJs) js(paid)).jsCallJiaAction("3");
        // With the count raised to 3, the paid event's total becomes ¥90.00, that is 30 each.
        click(paid, R.id.tv_confirm);
        PayResultBean pay = payment(paid, "¥90.00");
        assertEquals("90.00", pay.getPrice());
        // Index 0 now holds the paid order, stored unpaid with state 0, rather than the free one
        // from above.
        assertEquals("90", first("eduOrders").get("total").getAsString());
        assertEquals("0", first("eduOrders").get("state").getAsString());
    }

    @Test
    public void j25FeaturedTabListsActivitiesAndSignsUp() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.rb_2);
        // The featured tab's fragment is tagged with its button's id as text.
        Fragment second = home.getSupportFragmentManager().findFragmentByTag(R.id.rb_2 + "");
        RecyclerView list = loaded(second.getView());
        // Row 0's date joins start and end with "--", and its two sign-ups give two head images.
        assertEquals("2030-06-01 09:00--2030-06-02 17:00", texts(list, R.id.tv_date).get(0));
        assertEquals("2人报名了这项活动", texts(list, R.id.tv_sign_num).get(0));
        assertEquals(2, ((ViewGroup) row(list, 0).findViewById(R.id.rl_heads)).getChildCount());
        // Three rows carry a title; the row after them is the footer.
        assertEquals(3, texts(list, R.id.tv_title).size());

        row(list, 0).performClick();
        ActivityDetailActivity detail = next(home, ActivityDetailActivity.class);
        click(detail, R.id.iv_right);
        // Collecting an activity stores ctype 2, where a course stores 0 and a centre event stores
        // 3.
        assertEquals("2", field("collections", "ids", "a1", "ctype"));
        ((WonderfulActivityJs) js(detail)).jsCallJiaAction("2");
        // With the count raised to 2, the total becomes ¥100.00, and the order keeps the
        // activity's id as itemid.
        click(detail, R.id.tv_confirm);
        assertEquals("4", payment(detail, "¥100.00").getType());
        assertEquals("100", first("activityOrders").get("total").getAsString());
        assertEquals("a1", first("activityOrders").get("itemid").getAsString());
    }

    @Test
    public void j26BridgeOpensMembersAndComments() {
        // The screen is opened directly with a bean holding only the id and a price of "0", so
        // confirm signs up at once, with no payment.
        ActivityDetailActivity detail = open(ActivityDetailActivity.class, activity("a2", "0"));
        click(detail, R.id.tv_confirm);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        WonderfulActivityJs js = js(detail);
        // Opens the member list of a2, which must show the one member who has signed up.
        js.jsCallbaoMingHuiYuanAction("a2");
        SignMemberActivity members = next(detail, SignMemberActivity.class);
        assertEquals(Arrays.asList("小明"), texts(loaded(members), R.id.tv_name));

        js.jsCallnewCommentAction("a2");
        CommentActivity comments = next(detail, CommentActivity.class);
        assertEquals(Arrays.asList(), texts(loaded(comments), R.id.tv_comment));
        // An empty comment is refused with a toast.
        click(comments, R.id.tv_confirm);
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        // The reload count is read before posting, so the check below can see that exactly one
        // reload happened.
        int reloads = shadowOf((WebView) detail.findViewById(R.id.wv)).getReloadInvocations();
        ((TextView) comments.findViewById(R.id.et_comment)).setText("下次还来");
        // A posted comment reloads the comment list, clears the box and reloads the detail page's
        // web view once.
        click(comments, R.id.tv_confirm);
        assertEquals(Arrays.asList("下次还来"), texts(loaded(comments), R.id.tv_comment));
        assertEquals("", text(comments, R.id.et_comment));
        assertEquals(reloads + 1, shadowOf((WebView) detail.findViewById(R.id.wv)).getReloadInvocations());
    }

    private static ActivityBean activity(String id, String price) {
        ActivityBean bean = new ActivityBean();
        bean.setActivityid(id);
        bean.setPrice(price);
        return bean;
    }

    private static <T extends Activity> T open(Class<T> type, Serializable bean) {
        // Each screen reads its item from the extra named bean; settle lets the detail request
        // finish.
        T a = Robolectric.buildActivity(type, new Intent().putExtra("bean", bean)).setup().get();
        TestSupport.settle();
        return a;
    }

    /** Closed sign-ups: the confirm button of course, centre event and activity says so and is off. */
    @Test
    public void closedSignUpShowsDeadlineAndDisablesConfirm() {
        // The beans carry only an id, a type and a price. The server's records for k03, c3 and a3
        // must show closed sign-ups for the asserts to hold.
        TeachClassBean course = new TeachClassBean();
        course.setClassId("k03");
        course.setType("0");
        course.setPrice("80");
        ActivityCenterBean centre = new ActivityCenterBean();
        centre.setActivityid("c3");
        centre.setPrice("20");
        for (Activity a : new Activity[]{open(ClassDetailActivity.class, course),
                open(ActivityCenterDetailActivity.class, centre), open(ActivityDetailActivity.class, activity("a3", "10"))}) {
            assertEquals("报名截止", text(a, R.id.tv_confirm));
            assertFalse(a.findViewById(R.id.tv_confirm).isEnabled());
        }
    }

    /**
     * Status flags by the times (24-hour "HH:mm", here in a zone where it is about 06:00 now): not
     * started, ended, under way; a count of "0" is hidden.
     */
    @Test
    public void featuredRowsFlagStatusByTimeAndHideZeroSignUps() {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks a whole-hour offset from -12 to +11 that puts local time at 06:xx. At 20:00 UTC,
        // (6 - 20) % 24 is -14 in Java; adding 36 gives 22, % 24 keeps 22, and subtracting 12
        // gives +10, so 20 + 10 is 06:00 the next day. Adding 36 keeps the remainder from being
        // negative.
        TimeZone.setDefault(new SimpleTimeZone((((6 - utcHour) % 24 + 36) % 24 - 12) * 3600000, "T"));
        // today is formatted in the new zone, so the times set below fall on the local date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (String store : new String[]{"activities", "activityCentre"}) {
            JsonArray rows = server.list(store);
            // Row 0 gets a start in the past. Row 1 gets a window from 12:30 to 23:00 today, which
            // has not begun at about 06:00. Row 2 keeps its seed times.
            rows.get(0).getAsJsonObject().addProperty("active_startTime", "2020-01-01 09:00");
            rows.get(1).getAsJsonObject().addProperty("active_startTime", today + " 12:30");
            rows.get(1).getAsJsonObject().addProperty("active_endTime", today + " 23:00");
            // The edited rows replace the store, so the screens built after this read them.
            server.set(store, rows);
        }

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.rb_2);
        RecyclerView list = loaded(home.getSupportFragmentManager().findFragmentByTag(R.id.rb_2 + "").getView());
        assertEquals(R.drawable.activity_03, flag(row(list, 0)));
        assertEquals(R.drawable.activity_06, flag(row(list, 1)));
        assertEquals(R.drawable.activity_08, flag(row(list, 2)));
        // Row 1's zero count is hidden as INVISIBLE, so its space is kept.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.tv_sign_num).getVisibility());
        assertEquals("--- 到底了---", ((TextView) row(list, 3)).getText().toString());
        // The activity-centre rows use their own set of flag images for the same edited times.
        RecyclerView centre = tab(Robolectric.buildActivity(TeachServiceActivity.class).setup().get(), 2);
        assertEquals(Arrays.asList(R.drawable.ic_ac_49, R.drawable.ic_ac_42, R.drawable.ic_ac_51),
                Arrays.asList(flag(row(centre, 0)), flag(row(centre, 1)), flag(row(centre, 2))));
    }
}
