/*
 * Runs the sign-in and register flows through the real screens against the stub server, which is
 * reset to its seed in each test. Screens are built with open and followed through next, which
 * checks the started screen's class. waitFor idles the main looper until answers from the io
 * threads reach the screens. closeScreens in tearDown keeps screens from outliving the test.
 */
package com.fenvolix.butler.jobs;

import static com.fenvolix.butler.TestSupport.click;
import static com.fenvolix.butler.TestSupport.next;
import static com.fenvolix.butler.TestSupport.open;
import static com.fenvolix.butler.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fenvolix.butler.R;
import com.fenvolix.butler.TestSupport;
import com.fenvolix.butler.ui.login.LoginActivity;
import com.fenvolix.butler.ui.login.RegisterActivity;
import com.fenvolix.butler.ui.login.SelectZoneActivity;
import com.fenvolix.butler.ui.main.MainActivity;
import com.fenvolix.butler.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** J41–J42: signing in from the launcher, and registering with a community. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @After
    public void tearDown() {
        // Settles the answers still under way and destroys the opened screens, so none of them
        // runs while the next test is being set up.
        TestSupport.closeScreens();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static void signIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone_num, phone);
        type(login, R.id.et_password, password);
        // click idles the main looper only once, so a server answer may still be pending when it
        // returns.
        click(login, R.id.tv_login);
    }

    /** Signs in, waits for the main screen and opens its me tab. */
    private MainActivity signedIn(LoginActivity login, String phone, String password) {
        signIn(login, phone, password);
        // The login screen finishes once the answer arrives and the main screen is started. Only
        // then is the started activity there for next to read.
        TestSupport.waitFor(login::isFinishing);
        MainActivity main = next(login, MainActivity.class);
        click(main, R.id.rb_3);
        return main;
    }

    @Test
    public void j41SignInStoresTheUserAndTheLauncherThenSkipsIt() {
        TestSupport.server();
        LoginActivity login = open(LoginActivity.class, null);
        // An empty password is refused without a server answer, so the toast can be checked
        // without waiting.
        signIn(login, "13800138000", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        signIn(login, "13800138000", "654321");
        // A wrong password needs the server's answer, so the error toast arrives asynchronously,
        // and no screen is started.
        TestSupport.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        MainActivity main = signedIn(login, "13800138000", "123456");
        assertEquals("阳光花园", text(main, R.id.tv_community));
        assertEquals("小明", text(main, R.id.tv_nickname));
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****8000", text(main, R.id.tv_id));

        // A second launch finds the stored user, finishes at once and starts the main screen.
        LoginActivity again = open(LoginActivity.class, null);
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j42RegisterWithASearchedCommunityThenSignIn() {
        StubServer server = TestSupport.server();
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);

        click(register, R.id.tv_zone);
        SelectZoneActivity zones = next(register, SelectZoneActivity.class);
        RecyclerView rv = zones.findViewById(R.id.rv);
        // Waits until the unfiltered list holds at least four rows before typing into the search
        // box.
        TestSupport.row(rv, 3);
        type(zones, R.id.et_search, "翠竹");
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Clearing the search must bring back all four communities, and searching again must
        // filter once more.
        type(zones, R.id.et_search, "");
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 4);
        type(zones, R.id.et_search, "翠竹");
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View row = TestSupport.row(rv, 0);
        assertEquals("翠竹苑", text(row, R.id.tv_name));
        click(row);
        // Tapping the row closes the picker and puts the community's name on the register screen.
        assertTrue(zones.isFinishing());
        assertEquals("翠竹苑", text(register, R.id.tv_zone));

        type(register, R.id.et_phone_num, "13700137000");
        click(register, R.id.tv_timer);
        // The stub server keeps each issued code under its phone number, so the test reads the
        // code from there.
        TestSupport.waitFor(() -> server.object("codes").has("13700137000"));
        type(register, R.id.et_code, server.object("codes").get("13700137000").getAsString());
        type(register, R.id.et_password, "abc123");
        click(register, R.id.tv_confirm);
        TestSupport.waitFor(register::isFinishing);
        // The new user record carries the id of the community picked above.
        assertEquals("c2", server.list("users").get(0).getAsJsonObject().get("communityId").getAsString());

        MainActivity main = signedIn(login, "13700137000", "abc123");
        assertEquals("翠竹苑", text(main, R.id.tv_community));
        assertEquals("137****7000", text(main, R.id.tv_id));
        assertTrue(!SpUtil.getUserId().isEmpty() && !"1".equals(SpUtil.getUserId()));
    }
}
