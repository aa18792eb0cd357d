/*
 * Covers the me tab and the profile, nickname, phone, password and tasks screens against the stub
 * server. setUp seeds a signed-in user into the preferences; tests then click through the screens
 * and check three things: toasts, the stub server's user, codes and cart objects, and what the me
 * tab shows afterwards. meTab opens MainActivity, selects the me tab, and waits for the points to
 * load. Its controller is kept so that j32 can pause and resume it. shown reads the model of the
 * Glide request held as an image view's tag, to check which URL an avatar shows.
 */
package com.fenvolix.butler.jobs;

import static com.fenvolix.butler.TestSupport.next;
import static com.fenvolix.butler.TestSupport.open;
import static com.fenvolix.butler.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.TestSupport;
import com.fenvolix.butler.js.TaskJs;
import com.fenvolix.butler.ui.first.FamilyServiceActivity;
import com.fenvolix.butler.ui.first.FoodServiceActivity;
import com.fenvolix.butler.ui.first.GoodsServiceActivity;
import com.fenvolix.butler.ui.first.PickUpActivity;
import com.fenvolix.butler.ui.first.TeachServiceActivity;
import com.fenvolix.butler.ui.main.MainActivity;
import com.fenvolix.butler.ui.three.ButlerDetailActivity;
import com.fenvolix.butler.ui.three.CollectActivity;
import com.fenvolix.butler.ui.three.FamilyMemberActivity;
import com.fenvolix.butler.ui.three.LocationActivity;
import com.fenvolix.butler.ui.three.ModifyPhoneActivity;
import com.fenvolix.butler.ui.three.ModifyPwdActivity;
import com.fenvolix.butler.ui.three.MyOrderActivity;
import com.fenvolix.butler.ui.three.NewPhoneActivity;
import com.fenvolix.butler.ui.three.PersonInfoActivity;
import com.fenvolix.butler.ui.three.QuestionActivity;
import com.fenvolix.butler.ui.three.ScoreActivity;
import com.fenvolix.butler.ui.three.SettingActivity;
import com.fenvolix.butler.ui.three.TaskActivity;
import com.fenvolix.butler.ui.three.UpdateNameActivity;
import com.fenvolix.butler.util.SpUtil;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import stub.server.StubServer;

/** J28–J32: the me tab, profile, nickname, settings (phone, password) and the tasks page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private StubServer server;
    /**
     * Set only by meTab. j32 uses it to pause and resume the main screen, which makes the me tab
     * reload.
     */
    private ActivityController<MainActivity> mainController;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // what a sign-in leaves in the preferences
        SpUtil.putValue("userid", "1");
        SpUtil.putValue("nickname", "小明");
        SpUtil.putValue("phone", "13800138000");
        // The avatar is a full URL on the stub server, built the same way the assertions build it.
        SpUtil.putValue("headerimg", img("/img/user.png"));
    }

    @After
    public void tearDown() {
        TestSupport.closeScreens();
    }

    private String img(String path) {
        // Swaps the "/guanjia/" segment of the server base for the given path, so the result is an
        // absolute URL on the stub host.
        return server.baseUrl().replace("/guanjia/", path);
    }

    /** The me tab's own view with this id (the home tab holds some of the same ids). */
    private static <T extends View> T me(MainActivity main, int id) {
        // The me tab's fragment is tagged with the string form of rb_3's id; searching inside it
        // avoids matching the same id on the home tab.
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_3)).getView().findViewById(id);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.settle();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void toast(String s) {
        // Polls because most toasts appear only after a server reply.
        TestSupport.waitFor(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The model of the image request Glide holds for the view. */
    private static String shown(ImageView v) throws Exception {
        Object request = v.getTag();
        // Glide stores its request as the view's tag, and the request keeps what it loads in a
        // private field named "model", read here by reflection.
        Field f = request.getClass().getDeclaredField("model");
        f.setAccessible(true);
        return String.valueOf(f.get(request));
    }

    private MainActivity meTab() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        main.findViewById(R.id.rb_3).performClick();
        // A points value of "120" shows the user fetch has finished and the tab is filled.
        TestSupport.waitFor(() -> "120".equals(text(main, R.id.tv_integral)));
        return main;
    }

    @Test
    public void j28MeTabShowsUserAndOpensEveryRow() throws Exception {
        // The cart holds two entries with counts 2 and 1, so the badge shows their sum, 3, not the
        // entry count.
        server.set("cart", new JsonParser().parse("[{\"goodsId\":\"1\",\"count\":2},{\"goodsId\":\"2\",\"count\":1}]"));
        MainActivity main = meTab();
        assertEquals("3", text(main, R.id.tv_car));
        assertEquals("小明", text(main, R.id.tv_nickname));
        // The phone is shown with its middle four digits masked.
        assertEquals("138****8000", text(main, R.id.tv_id));
        assertEquals(img("/img/user.png"), shown(me(main, R.id.iv_header)));
        Class<?>[] screens = {MyOrderActivity.class, LocationActivity.class, FamilyMemberActivity.class,
                ButlerDetailActivity.class, TaskActivity.class, ScoreActivity.class, CollectActivity.class,
                QuestionActivity.class, SettingActivity.class};
        ViewGroup rows = main.findViewById(R.id.ll_container);
        assertEquals(9, rows.getChildCount());
        for (int i = 0; i < 9; i++) {
            // Each row's intent is taken from the queue and then used to open its screen, which
            // checks the row's target and that the target starts.
            rows.getChildAt(i).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            open(screens[i].asSubclass(Activity.class), intent);
        }
        click(main, R.id.ll_person_info);
        next(main, PersonInfoActivity.class);
    }

    @Test
    public void j29ProfileSavesSexBirthdayAndAvatar() throws Exception {
        MainActivity main = meTab();
        click(main, R.id.ll_person_info);
        PersonInfoActivity p = next(main, PersonInfoActivity.class);
        TestSupport.waitFor(() -> "男".equals(text(p, R.id.tv_sex)));
        assertEquals("1990-01-01", text(p, R.id.tv_birthday));
        assertEquals("138****8000", text(p, R.id.tv_phone));

        click(p, R.id.tv_sex);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman).performClick();
        TestSupport.waitFor(() -> "女".equals(text(p, R.id.tv_sex)));
        assertEquals("女", server.object("user").get("sex").getAsString());

        click(p, R.id.tv_birthday);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 2 is shown and stored as "03".
        d.updateDate(1992, 2, 5);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "1992-03-05".equals(text(p, R.id.tv_birthday)));
        assertEquals("1992-03-05", server.object("user").get("birthday").getAsString());

        click(p, R.id.iv_header_view);
        // The avatar click asks for a result, so it is read from the for-result queue.
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(p.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 40 × 30 PNG, so the screen has an image to decode and upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload stores a new path under "/img/upload/" in the user record; the avatar URL is
        // built from it.
        TestSupport.waitFor(() -> server.object("user").get("img").getAsString().startsWith("/img/upload/"));
        String url = img(server.object("user").get("img").getAsString());
        TestSupport.waitFor(() -> url.equals(SpUtil.getUserHeader()));
        assertEquals(url, shown(p.findViewById(R.id.iv_header_view)));
        // The new avatar reaches the preferences, the profile screen and the me tab's header.
        assertEquals(url, shown(me(main, R.id.iv_header)));
    }

    @Test
    public void j30NicknameShowsInProfileAndMeTab() {
        MainActivity main = meTab();
        PersonInfoActivity p = open(PersonInfoActivity.class, null);
        TestSupport.waitFor(() -> "小明".equals(text(p, R.id.tv_nick_name)));
        click(p, R.id.tv_nick_name);
        UpdateNameActivity u = next(p, UpdateNameActivity.class);
        assertEquals("小明", text(u, R.id.et_nick_name));
        type(u, R.id.et_nick_name, "大明");
        click(u, R.id.tv_action_bar_right_text);
        TestSupport.waitFor(u::isFinishing);
        assertEquals("大明", server.object("user").get("nickname").getAsString());
        // The profile screen and the me tab both pick up the new nickname without being reopened.
        assertEquals("大明", text(p, R.id.tv_nick_name));
        assertEquals("大明", text(main, R.id.tv_nickname));
    }

    @Test
    public void j31ChangePhoneThroughCodes() {
        MainActivity main = meTab();
        ((ViewGroup) main.findViewById(R.id.ll_container)).getChildAt(8).performClick();
        SettingActivity s = next(main, SettingActivity.class);
        click(s, R.id.tv_modify_phone);
        ModifyPhoneActivity m = next(s, ModifyPhoneActivity.class);
        assertEquals("138****8000", text(m, R.id.tv_phone_num));
        click(m, R.id.tv_confirm);
        // Confirming before entering a code is refused.
        toast("验证码为空");
        click(m, R.id.tv_timer);
        TestSupport.waitFor(() -> server.object("codes").has("13800138000"));
        // While counting down, the timer text ends in "s" and the button stays disabled.
        TestSupport.waitFor(() -> text(m, R.id.tv_timer).endsWith("s"));
        assertTrue(!m.findViewById(R.id.tv_timer).isEnabled());
        String code = server.object("codes").get("13800138000").getAsString();
        // Picks a code that cannot equal the real one, so the check must fail.
        type(m, R.id.et_code, "0000".equals(code) ? "1111" : "0000");
        click(m, R.id.tv_confirm);
        toast("验证失败");
        type(m, R.id.et_code, code);
        click(m, R.id.tv_confirm);
        NewPhoneActivity n = next(m, NewPhoneActivity.class);
        // Passing the first check finishes the old-phone screen and opens the new-phone screen.
        assertTrue(m.isFinishing());

        click(n, R.id.tv_timer);
        // Asking for a code without a number is refused.
        toast("电话号码不能为空");
        type(n, R.id.et_phone_num, "13911112222");
        click(n, R.id.tv_confirm);
        toast("验证码为空");
        click(n, R.id.tv_timer);
        TestSupport.waitFor(() -> server.object("codes").has("13911112222"));
        type(n, R.id.et_code, server.object("codes").get("13911112222").getAsString());
        click(n, R.id.tv_confirm);
        toast("修改成功");
        assertTrue(n.isFinishing());
        assertEquals("13911112222", server.object("user").get("phone").getAsString());
        // The me tab shows the new number masked.
        assertEquals("139****2222", text(main, R.id.tv_id));
    }

    @Test
    public void j31ChangePasswordChecksFieldsAndOldPassword() {
        SettingActivity s = open(SettingActivity.class, null);
        click(s, R.id.tv_modify_pwd);
        ModifyPwdActivity m = next(s, ModifyPwdActivity.class);
        // Each case holds old password, new, confirm and the expected toast. A blank-only new
        // password counts as empty, and "A1" against "a1" shows the comparison is case-sensitive.
        String[][] cases = {{"", "a1", "a1", "原始密码不能为空"}, {"123456", " ", "a1", "新密码不能为空"},
                {"123456", "a1", "", "新密码不能为空"}, {"123456", "a1", "A1", "新密码两次不一致"},
                {"654321", "a1", "a1", "原始密码错误"}};
        for (String[] c : cases) {
            type(m, R.id.et_pwd, c[0]);
            type(m, R.id.et_new_pwd, c[1]);
            type(m, R.id.et_pwd_confirm, c[2]);
            click(m, R.id.tv_confirm);
            toast(c[3]);
        }
        // None of the refused cases changed the stored password.
        assertEquals("123456", server.object("user").get("password").getAsString());
        // Only the old password is typed here; the new and confirm fields still hold "a1" from the
        // last case.
        type(m, R.id.et_pwd, "123456");
        click(m, R.id.tv_confirm);
        toast("修改成功");
        assertTrue(m.isFinishing());
        assertEquals("a1", server.object("user").get("password").getAsString());
    }

    @Test
    public void j32TasksPageChecksInAndOpensShortcuts() {
        MainActivity main = meTab();
        ((ViewGroup) main.findViewById(R.id.ll_container)).getChildAt(4).performClick();
        TaskActivity t = next(main, TaskActivity.class);
        WebView wv = t.findViewById(R.id.wv);
        // The task page URL carries the user id "1" taken from the preferences.
        assertEquals(server.baseUrl() + "userApp/myTask?userid=1", shadowOf(wv).getLastLoadedUrl());
        TaskJs js = (TaskJs) shadowOf(wv).getJavascriptInterface("android");
        // Check-in adds 5 points, so 120 becomes 125.
        js.checkInAction();
        toast("签到成功，积分+5");
        assertEquals("125", server.object("user").get("integral").getAsString());
        // A second check-in the same day is refused and the points stay at 125.
        js.checkInAction();
        toast("今天已经签到过了");
        assertEquals("125", server.object("user").get("integral").getAsString());

        Runnable[] calls = {js::jsCallJieSongBuyAction, js::jsCallJiaoYuBuyAction, js::jsCallJiaZhengBuyAction,
                js::jsCallChaoShiBuyAction, js::jsCallCanYinBuyAction, js::jsCallWanShanUserMsgAction};
        Class<?>[] screens = {PickUpActivity.class, TeachServiceActivity.class, FamilyServiceActivity.class,
                GoodsServiceActivity.class, FoodServiceActivity.class, PersonInfoActivity.class};
        // Each bridge shortcut must start the screen at the same index.
        for (int i = 0; i < calls.length; i++) {
            calls[i].run();
            next(t, screens[i].asSubclass(Activity.class));
        }
        // Pausing and resuming the main screen makes the me tab fetch the points again.
        mainController.pause().resume(); // back on the me tab the points follow
        TestSupport.waitFor(() -> "125".equals(text(main, R.id.tv_integral)));
    }

    @Test
    public void rulesCodeBeforeRequestWrongCodeEmptyNicknameAndSexCancel() {
        ModifyPhoneActivity m = open(ModifyPhoneActivity.class, null);
        // The code is entered without one ever being requested, so confirm is refused and nothing
        // starts.
        type(m, R.id.et_code, "1234");
        click(m, R.id.tv_confirm);
        toast("没有获取验证码或者获取失败");
        assertEquals(null, shadowOf(m).getNextStartedActivity());

        NewPhoneActivity n = open(NewPhoneActivity.class, null);
        type(n, R.id.et_phone_num, "13911112222");
        click(n, R.id.tv_timer);
        TestSupport.waitFor(() -> server.object("codes").has("13911112222"));
        String code = server.object("codes").get("13911112222").getAsString();
        // A code different from the issued one is rejected.
        type(n, R.id.et_code, "0000".equals(code) ? "1111" : "0000");
        click(n, R.id.tv_confirm);
        toast("验证码错误");
        // The phone is unchanged both on the server and in the preferences.
        assertEquals("13800138000", server.object("user").get("phone").getAsString());
        assertEquals("13800138000", SpUtil.getUserPhone());

        UpdateNameActivity u = open(UpdateNameActivity.class, null);
        // A nickname of only spaces counts as empty and is not saved.
        type(u, R.id.et_nick_name, "  ");
        click(u, R.id.tv_action_bar_right_text);
        toast("昵称不能为空");
        assertTrue(!u.isFinishing());
        assertEquals("小明", server.object("user").get("nickname").getAsString());

        PersonInfoActivity p = open(PersonInfoActivity.class, null);
        TestSupport.waitFor(() -> "男".equals(text(p, R.id.tv_sex)));
        click(p, R.id.tv_sex);
        Dialog d = ShadowDialog.getLatestDialog();
        // Cancel closes the sex dialog without changing the screen or the server.
        d.findViewById(R.id.tv_cancel).performClick();
        TestSupport.settle();
        assertTrue(!d.isShowing());
        assertEquals("男", text(p, R.id.tv_sex));
        assertEquals("男", server.object("user").get("sex").getAsString());
    }
}
