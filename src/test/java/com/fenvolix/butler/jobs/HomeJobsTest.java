/*
 * Drives the launcher and its home tab with Robolectric against the server from TestSupport. The
 * tests cover tab switching and back-to-exit, the home tab's housekeeper, butler list, flipper and
 * banner, the phone dialogs, webview pages, feedback, rider messages behind a location permission,
 * and announcements with the older FirstFragment and its refresh. home() builds MainActivity and
 * waits until the housekeeper's name and the butler list have arrived, and most tests start from
 * it. Because the screens fill in after the server answers, tests wait with TestSupport.waitFor or
 * settle before asserting. In j4, holding the server's monitor keeps those answers back. tearDown
 * closes every screen.
 */
package com.fenvolix.butler.jobs;

import static com.fenvolix.butler.TestSupport.click;
import static com.fenvolix.butler.TestSupport.next;
import static com.fenvolix.butler.TestSupport.row;
import static com.fenvolix.butler.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.TestSupport;
import com.fenvolix.butler.js.ButlerJs;
import com.fenvolix.butler.ui.first.GongGaoActivity;
import com.fenvolix.butler.ui.first.LocationActivity;
import com.fenvolix.butler.ui.first.MoreButlerActivity;
import com.fenvolix.butler.ui.first.MsgActivity;
import com.fenvolix.butler.ui.first.SuggestionActivity;
import com.fenvolix.butler.ui.main.FirstFragment;
import com.fenvolix.butler.ui.main.MainActivity;
import com.fenvolix.butler.ui.main.ModifyFirstFragment;
import com.fenvolix.butler.ui.main.SecondFragment;
import com.fenvolix.butler.ui.main.ThreeFragment;
import com.fenvolix.butler.ui.main.WebViewActivity;
import com.fenvolix.butler.ui.three.ButlerDetailActivity;
import com.fenvolix.butler.util.SpUtil;
import com.fenvolix.butler.widget.CallPhoneDialog;
import com.fenvolix.butler.widget.MyViewFlipper;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Start, tabs and the home tab (J1-J9), through the real screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Text of the footer row shown after a list's last item.
     */
    private static final String END = "--- 到底了---";
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        TestSupport.closeScreens();
    }

    private static int count(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Returns -1 while no adapter is set, so waits can poll this before the list exists
        // without throwing.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static String page(Activity a) {
        // The last URL loaded into the activity's wv WebView.
        return shadowOf((WebView) a.findViewById(R.id.wv)).getLastLoadedUrl();
    }

    /** The launcher with the housekeeper's answer shown. */
    private static MainActivity home() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ready means the housekeeper's name is shown and the first rv found under the decor view
        // has items.
        TestSupport.waitFor(() -> text(a, R.id.tv_name).length() > 0 && count(a.getWindow().getDecorView(), R.id.rv) > 0);
        return a;
    }

    @Test
    public void j1TabsKeepTheirFragmentsAndBackTwiceExits() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = a.getSupportFragmentManager();
        // Each tab's fragment is tagged with its radio button's id turned into a string; rb_1
        // holds ModifyFirstFragment.
        ModifyFirstFragment first = (ModifyFirstFragment) fm.findFragmentByTag(R.id.rb_1 + "");
        click(a.findViewById(R.id.rb_2));
        assertTrue(fm.findFragmentByTag(R.id.rb_2 + "") instanceof SecondFragment);
        // Switching tabs hides the old fragment rather than removing it, which is why the same
        // instance comes back below.
        assertTrue(first.isHidden());
        click(a.findViewById(R.id.rb_3));
        assertTrue(fm.findFragmentByTag(R.id.rb_3 + "") instanceof ThreeFragment);
        click(a.findViewById(R.id.rb_1));
        assertSame(first, fm.findFragmentByTag(R.id.rb_1 + ""));
        assertFalse(first.isHidden());
        assertTrue(fm.findFragmentByTag(R.id.rb_3 + "").isHidden());

        // A second screen is opened so the exit check covers screens other than MainActivity.
        Activity other = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        // The first back press only shows the toast, and the screen stays open.
        a.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing() && other.isFinishing()); // App.exitApp() closes every screen
    }

    @Test
    public void j2HomeTabShowsTheServersData() {
        // The community name comes from SpUtil, so it is stored before the screen is built.
        SpUtil.putValue("community_name", "阳光花园");
        MainActivity a = home();
        assertEquals("阳光花园", text(a, R.id.tv_community));
        assertEquals("十年社区服务经验", text(a, R.id.tv_introduce));
        assertEquals("贴心社区管家服务", text(a, R.id.tv_company_introduce));
        RecyclerView butlers = a.findViewById(R.id.rv);
        assertEquals(5, butlers.getAdapter().getItemCount());
        assertEquals("李管家", text(row(butlers, 1), R.id.tv_name));
        MyViewFlipper flipper = a.findViewById(R.id.filpper);
        // The flipper fills only after the data arrives, so this waits for its three children
        // before reading them.
        TestSupport.waitFor(() -> flipper.getChildCount() == 3);
        assertEquals("亲子手工课", text(flipper.getChildAt(0), R.id.tv_name));
        assertTrue(flipper.isFlipping());
        // The banner's first child is its ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        TestSupport.waitFor(() -> banner.getAdapter().getCount() == 3);
    }

    @Test
    public void j3BannerTapOpensItsPage() {
        MainActivity a = home();
        ViewGroup banner = a.findViewById(R.id.banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        TestSupport.waitFor(() -> pager.getAdapter().getCount() == 3);
        // The banner is measured and laid out at 1080 by 400 so the pager has a page view at child
        // 0 to click.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        click(pager.getChildAt(0));
        WebViewActivity w = next(a, WebViewActivity.class);
        assertEquals("详情", text(w, R.id.tv_action_bar_title));
        // The intent carries the banner's own URL. The WebView loads the same path on the server's
        // host: the base URL with its guanjia/ part swapped for app/banner1.html.
        assertEquals("https://203.0.113.10/app/banner1.html", w.getIntent().getStringExtra("url"));
        assertEquals(server.baseUrl().replace("guanjia/", "app/banner1.html"), page(w)); // served by the stub
    }

    @Test
    public void j4PhoneEntriesShowTheHousekeepersNumbersOnlyOnceAnswered() {
        final MainActivity a;
        synchronized (server) { // the server answers nothing while the test holds it
            a = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Before the housekeeper answer arrives, taps on the phone entries open no dialog and
            // start nothing.
            click(a.findViewById(R.id.fl_phone_1));
            click(a.findViewById(R.id.fl_phone_2));
            assertNull(ShadowDialog.getLatestDialog());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        // After the monitor is released, the answer comes in and the name shows.
        TestSupport.waitFor(() -> text(a, R.id.tv_name).length() > 0);
        // fl_phone_2 is left out here: once answered it opens feedback, as j7 shows. Each entry
        // listed opens a CallPhoneDialog with its number first.
        int[] ids = {R.id.fl_phone_1, R.id.fl_phone_3, R.id.fl_phone_4, R.id.iv_phone};
        String[] numbers = {"0755-88880001", "400-800-8000", "0755-88880002", "13900000001"};
        for (int i = 0; i < ids.length; i++) {
            click(a.findViewById(ids[i]));
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d instanceof CallPhoneDialog && d.isShowing());
            LinearLayout phones = d.findViewById(R.id.ll_phones);
            assertEquals(numbers[i], ((TextView) phones.getChildAt(0)).getText().toString());
            click(phones.getChildAt(0));
            // Tapping the number closes the dialog and starts ACTION_DIAL with a tel: URI of that
            // number.
            assertFalse(d.isShowing());
            Intent dial = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:" + numbers[i], dial.getDataString());
        }
    }

    @Test
    public void j5HousekeeperProfileAndCompanyPage() {
        MainActivity a = home();
        click(a.findViewById(R.id.iv_header));
        ButlerDetailActivity d = next(a, ButlerDetailActivity.class);
        assertEquals(server.baseUrl() + "userApp/guanjiaDetails?userid=&type=1", page(d));
        // The profile page gives its scripts a ButlerJs object under the name "android".
        assertTrue(shadowOf((WebView) d.findViewById(R.id.wv)).getJavascriptInterface("android") instanceof ButlerJs);
        click(a.findViewById(R.id.iv_company));
        WebViewActivity w = next(a, WebViewActivity.class);
        assertEquals("公司风采", text(w, R.id.tv_action_bar_title));
        assertEquals(server.baseUrl() + "userApp/company_style?company_style_id=1", page(w));
    }

    @Test
    public void j6AllButlersGridOpensAButler() {
        MainActivity a = home();
        click(a.findViewById(R.id.iv_butlers));
        MoreButlerActivity m = next(a, MoreButlerActivity.class);
        RecyclerView rv = m.findViewById(R.id.rv);
        assertEquals(END, ((TextView) row(rv, 6)).getText().toString()); // six butlers, then the end
        assertEquals("陈管家", text(row(rv, 5), R.id.tv_name));
        click(row(rv, 5));
        // From the grid the URL carries the butler's id and type=2, where the home header gives an
        // empty userid and type=1.
        assertEquals(server.baseUrl() + "userApp/guanjiaDetails?userid=h6&type=2", page(next(m, ButlerDetailActivity.class)));
    }

    @Test
    public void j7FeedbackIsSentAndTheScreenCloses() {
        MainActivity a = home();
        click(a.findViewById(R.id.fl_phone_2));
        SuggestionActivity s = next(a, SuggestionActivity.class);
        ((EditText) s.findViewById(R.id.et_content)).setText(" 希望增加夜间服务 ");
        click(s.findViewById(R.id.tv_action_bar_right_text));
        TestSupport.waitFor(s::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertEquals("希望增加夜间服务", server.list("feedback").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void j8RiderMessageAsksPermissionThenPollsTheRidersPosition() {
        MainActivity a = home();
        click(a.findViewById(R.id.iv_msg));
        MsgActivity m = next(a, MsgActivity.class);
        RecyclerView rv = m.findViewById(R.id.rv);
        click(row(rv, 1));
        ShadowActivity.PermissionsRequest request = shadowOf(m).getLastRequestedPermission();
        // Tapping rider message row 1 asks for fine and coarse location together.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                request.requestedPermissions);
        m.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Running the main looper after the grant lets the screen start the map screen for that
        // message.
        shadowOf(Looper.getMainLooper()).idle();
        Intent map = shadowOf(m).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("m2", map.getStringExtra("id"));
        // The map screen is built from the very intent MsgActivity started, so it gets the message
        // id m2.
        ActivityController<LocationActivity> l = Robolectric.buildActivity(LocationActivity.class, map).setup();
        TestSupport.settle(); // the first ask goes at once, for this message
        // The latitude is read back from the messages store; the first poll has already set it for
        // message 1.
        assertEquals(22.5403, latitude(1), 1e-9);
        // the marker's calls ran without error: a throw would end the polling
        TestSupport.waitFor(() -> latitude(1) > 22.5404);
        // The controller is run through pause, stop and destroy so the map screen's lifecycle ends
        // within the test.
        l.pause().stop().destroy();
    }

    private double latitude(int message) {
        return server.list("messages").get(message).getAsJsonObject().get("latitude").getAsDouble();
    }

    @Test
    public void j9AnnouncementsAndTheOlderHomeTabLoadAndRefresh() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        GongGaoActivity.startMe(a);
        GongGaoActivity g = next(a, GongGaoActivity.class);
        // Three announcements, then the footer at row 3.
        assertEquals(END, ((TextView) row(g.findViewById(R.id.rv), 3)).getText().toString());

        FirstFragment f = new FirstFragment();
        // commitNow adds the fragment at once, so its view exists on the next line.
        a.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, f).commitNow();
        View v = f.getView();
        // rv_activity counts at least 3 because the footer may or may not be there yet.
        TestSupport.waitFor(() -> count(v, R.id.rv) == 3 && count(v, R.id.rv_dish) == 3 && count(v, R.id.rv_activity) >= 3);
        RecyclerView activities = v.findViewById(R.id.rv_activity);
        assertEquals("亲子手工课", text(row(activities, 0), R.id.tv_name));
        assertEquals(END, ((TextView) row(activities, 3)).getText().toString()); // scrolled to the end: an empty page

        // The activity centre store is cut to one renamed entry, the banners lose their first
        // entry (3 to 2), and courses are emptied.
        JsonArray one = new JsonArray();
        one.add(server.list("activityCentre").get(1));
        one.get(0).getAsJsonObject().addProperty("name", "新活动");
        server.set("activityCentre", one);
        JsonArray banners = server.list("banners");
        banners.remove(0);
        server.set("banners", banners);
        server.set("courses", new JsonArray());
        // The list is given a size so that scrollBy can move it.
        activities.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        activities.layout(0, 0, 320, 200);
        f.onRefresh(); // what the pull does
        activities.scrollBy(0, 1000); // before the answers: no old row is bound
        // Two banner pages show that the refresh answer has arrived.
        TestSupport.waitFor(() -> ((ViewPager) ((ViewGroup) v.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount() == 2);
        TestSupport.settle();
        // With courses emptied, rv shows nothing, while rv_dish keeps its 3.
        assertEquals(0, count(v, R.id.rv));
        assertEquals(3, count(v, R.id.rv_dish));
        assertEquals("新活动", text(row(activities, 0), R.id.tv_name));
        // scrolled to the end again: a layout over an unchanged row range reports no scroll itself
        activities.onScrolled(0, 1);
        // One activity left, so the footer is now row 1.
        assertEquals(END, ((TextView) row(activities, 1)).getText().toString());
    }

    @Test
    public void feedbackRejectsBlankText() {
        SuggestionActivity s = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        for (String blank : new String[]{"", "   "}) {
            ((EditText) s.findViewById(R.id.et_content)).setText(blank);
            click(s.findViewById(R.id.tv_action_bar_right_text));
            assertEquals("意见不能为空", ShadowToast.getTextOfLatestToast());
        }
        TestSupport.settle();
        // Nothing reached the feedback store and the screen stays open after both taps.
        assertEquals(0, server.list("feedback").size());
        assertFalse(s.isFinishing());
    }

    @Test
    public void onlyRiderMessagesOpenTheMapAndOnlyWithPermission() {
        MsgActivity m = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView rv = m.findViewById(R.id.rv);
        View notice = row(rv, 2);
        // Row 2 is a notice: its ll_detail is INVISIBLE, and tapping it asks for no permission.
        assertEquals(View.INVISIBLE, notice.findViewById(R.id.ll_detail).getVisibility());
        click(notice);
        assertNull(shadowOf(m).getLastRequestedPermission());
        View rider = row(rv, 0);
        // Row 0 is a rider message with ll_detail shown, and tapping it asks for location.
        assertEquals(View.VISIBLE, rider.findViewById(R.id.ll_detail).getVisibility());
        click(rider);
        ShadowActivity.PermissionsRequest request = shadowOf(m).getLastRequestedPermission();
        m.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent i; (i = shadowOf(m).getNextStartedActivity()) != null; ) {
            // With fine location denied, no map screen starts.
            assertNull(i.getComponent()); // only the system's permission request
        }
    }
}
