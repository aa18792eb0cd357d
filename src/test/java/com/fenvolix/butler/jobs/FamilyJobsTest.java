/*
 * Drives the family-related screens (address book, family members, collections, questions and the
 * butler entry) through Robolectric against the server from TestSupport, and checks both what the
 * screens show and what the server's stores hold afterwards. setUp fetches the server before each
 * test and tearDown closes every screen. After each tap that sends data, assertions wait with
 * TestSupport.waitFor until the list and the store agree. The helpers read adapter counts, row
 * views and single fields of store entries. checks walks a form's required fields in order,
 * expecting each field's validation toast before filling that field.
 */
package com.fenvolix.butler.jobs;

import static com.fenvolix.butler.TestSupport.click;
import static com.fenvolix.butler.TestSupport.next;
import static com.fenvolix.butler.TestSupport.row;
import static com.fenvolix.butler.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.TestSupport;
import com.fenvolix.butler.bean.ActivityBean;
import com.fenvolix.butler.bean.ActivityCenterBean;
import com.fenvolix.butler.bean.TeachClassBean;
import com.fenvolix.butler.ui.first.ActivityCenterDetailActivity;
import com.fenvolix.butler.ui.first.ClassDetailActivity;
import com.fenvolix.butler.ui.first.CreateBaseServiceOrderActivity;
import com.fenvolix.butler.ui.main.MainActivity;
import com.fenvolix.butler.ui.main.WebViewActivity;
import com.fenvolix.butler.ui.second.ActivityDetailActivity;
import com.fenvolix.butler.ui.three.AddChildInfoActivity;
import com.fenvolix.butler.ui.three.AddLocationActivity;
import com.fenvolix.butler.ui.three.AddParentInfoActivity;
import com.fenvolix.butler.ui.three.ButlerDetailActivity;
import com.fenvolix.butler.ui.three.ChildInfoFragment;
import com.fenvolix.butler.ui.three.CollectActivity;
import com.fenvolix.butler.ui.three.FamilyMemberActivity;
import com.fenvolix.butler.ui.three.LocationActivity;
import com.fenvolix.butler.ui.three.ParentInfoFragment;
import com.fenvolix.butler.ui.three.QuestionActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {
    /**
     * Text of the footer row that a list adds after its last item; tests compare it against the
     * row just past the data.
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

    /**
     * Sets the text straight on the view, with no key events; checks passes ids looked up by name.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Builds the activity with no intent and runs it through setup, so it is created and resumed
     * before the test reads views.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static int count(RecyclerView rv) {
        // Unlike the count in HomeJobsTest, this one has no null check, so it throws if the list
        // has no adapter yet.
        return rv.getAdapter().getItemCount();
    }

    private static <T extends Fragment> RecyclerView tab(AppCompatActivity a, Class<T> type) {
        // A tab's fragment may not exist or have a view until its tab is shown, so this waits for
        // both. Only then does it take the first fragment of that class and return its rv.
        TestSupport.waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView().findViewById(R.id.rv);
    }

    private String field(String store, int i, String key) {
        // Reads entry i of the named store as an object and returns one key as a string; a missing
        // key makes getAsString fail on null.
        return server.list(store).get(i).getAsJsonObject().get(key).getAsString();
    }

    private static String toast() {
        // This can still hold an earlier toast unless ShadowToast.reset ran first, as checks does
        // before each tap.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void j33AddressBookAddsEditsDefaultsAndDeletes() {
        LocationActivity l = start(LocationActivity.class);
        RecyclerView rv = l.findViewById(R.id.rv);
        // The list starts with one address plus the footer; name and phone share one view, two
        // spaces apart.
        assertEquals("小明  13800138000", text(row(rv, 0), R.id.tv_name_phone));
        click(l, R.id.tv_action_bar_right_text);
        AddLocationActivity a = next(l, AddLocationActivity.class);
        type(a, R.id.et_name, "小李");
        type(a, R.id.et_phone, "13900139000");
        type(a, R.id.et_location_detail, "二号楼");
        click(a, R.id.et_location);
        // The picker is found by its tag as the code spells it; pressing done without scrolling
        // accepts whatever it shows first.
        android.app.DialogFragment picker = (android.app.DialogFragment) a.getFragmentManager().findFragmentByTag("provice");
        click(picker.getDialog().findViewById(R.id.tv_done));
        String area = text(a, R.id.et_location);
        // The chosen area must read as three space-separated parts; the message is the area
        // itself, so a failure shows it.
        assertEquals(area, 3, area.split(" ").length);
        click(a, R.id.cb_default);
        click(a, R.id.tv_action_bar_right_text);
        // Count 3 is two addresses plus the footer. The new address lands at row 1 and, because
        // cb_default was ticked, is shown as the default.
        TestSupport.waitFor(() -> a.isFinishing() && count(rv) == 3 && ((CompoundButton) row(rv, 1).findViewById(R.id.rb_default_location)).isChecked());
        assertEquals("添加成功", toast());
        assertEquals(area + " 二号楼", text(row(rv, 1), R.id.tv_location));
        assertFalse(((CompoundButton) row(rv, 0).findViewById(R.id.rb_default_location)).isChecked());
        click(row(rv, 0).findViewById(R.id.rb_default_location));
        // Tapping row 0's radio makes that address the default on the server (its defau field
        // becomes "1") and the list shows it checked again.
        TestSupport.waitFor(() -> "1".equals(field("addresses", 0, "defau")) && ((CompoundButton) row(rv, 0).findViewById(R.id.rb_default_location)).isChecked());
        click(row(rv, 1).findViewById(R.id.tv_edit));
        AddLocationActivity e = next(l, AddLocationActivity.class);
        assertEquals("小李", text(e, R.id.et_name));
        type(e, R.id.et_name, "小张");
        click(e, R.id.tv_action_bar_right_text);
        // The edited address keeps its place at row 1, and the save toast differs from the add
        // toast.
        TestSupport.waitFor(() -> e.isFinishing() && text(row(rv, 1), R.id.tv_name_phone).startsWith("小张"));
        assertEquals("修改成功", toast());
        click(row(rv, 0).findViewById(R.id.tv_delete));
        // Deleting row 0 leaves the edited address alone at row 0, with the footer making the
        // count 2.
        TestSupport.waitFor(() -> count(rv) == 2 && text(row(rv, 0), R.id.tv_name_phone).startsWith("小张"));
        // An order screen opened with type "1" and price "80" fills its contact name and phone
        // from the one address left.
        CreateBaseServiceOrderActivity o = Robolectric.buildActivity(CreateBaseServiceOrderActivity.class,
                new Intent().putExtra("type", "1").putExtra("price", "80")).setup().get();
        TestSupport.waitFor(() -> text(o, R.id.tv_name).equals("小张"));
        assertEquals("13900139000", text(o, R.id.tv_phone));
    }

    @Test
    public void j34FamilyTabsAddAndEditChildrenAndParents() {
        FamilyMemberActivity f = start(FamilyMemberActivity.class);
        assertEquals("添加", text(f, R.id.tv_action_bar_right_text));
        // The children tab is shown first, so its list can be read before any tab is selected.
        RecyclerView kids = tab(f, ChildInfoFragment.class);
        // Sex and age share one view, two spaces apart.
        assertEquals("女  7岁", text(row(kids, 0), R.id.tv_sex_age));
        click(f, R.id.tv_action_bar_right_text);
        AddChildInfoActivity c = next(f, AddChildInfoActivity.class);
        type(c, R.id.et_name, "小刚");
        click(c, R.id.et_sex);
        // The sex field opens a dialog; tapping tv_man in the latest dialog fills it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_man));
        type(c, R.id.et_age, "8");
        type(c, R.id.et_class, "二年级一班");
        type(c, R.id.et_hobby, "足球");
        click(c, R.id.tv_action_bar_right_text);
        // Three rows: the seeded child, the new child at row 1 and the footer.
        TestSupport.waitFor(() -> c.isFinishing() && count(kids) == 3);
        // Name, sex and age, and class are joined into one string so a mismatch shows all three at
        // once.
        assertEquals("小刚 男  8岁 二年级一班", text(row(kids, 1), R.id.tv_name) + " " + text(row(kids, 1), R.id.tv_sex_age) + " " + text(row(kids, 1), R.id.tv_class));
        // The hobby field is stored on the server under the key love.
        assertEquals("足球", field("children", 1, "love"));
        // Tapping a child row reopens the form filled from that child, as the hobby check shows.
        click(row(kids, 1));
        AddChildInfoActivity ce = next(f, AddChildInfoActivity.class);
        assertEquals("足球", text(ce, R.id.et_hobby));
        type(ce, R.id.et_class, "二年级二班");
        click(ce, R.id.tv_action_bar_right_text);
        TestSupport.waitFor(() -> ce.isFinishing() && text(row(kids, 1), R.id.tv_class).equals("二年级二班"));
        // Still two children on the server, so saving an opened child updates it rather than
        // adding one.
        assertEquals(2, server.list("children").size());

        ((TabLayout) f.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView parents = tab(f, ParentInfoFragment.class);
        // Relation and phone share tv_sex_age, three spaces apart.
        assertEquals("母亲   13800138001", text(row(parents, 0), R.id.tv_sex_age));
        click(f, R.id.tv_action_bar_right_text);
        AddParentInfoActivity p = next(f, AddParentInfoActivity.class);
        type(p, R.id.et_name, "张伟");
        type(p, R.id.et_relation, "父亲");
        type(p, R.id.et_phone, "13700137000");
        click(p, R.id.tv_action_bar_right_text);
        TestSupport.waitFor(() -> p.isFinishing() && count(parents) == 3);
        click(row(parents, 1));
        AddParentInfoActivity pe = next(f, AddParentInfoActivity.class);
        type(pe, R.id.et_phone, "13700137001");
        click(pe, R.id.tv_action_bar_right_text);
        TestSupport.waitFor(() -> pe.isFinishing() && text(row(parents, 1), R.id.tv_sex_age).equals("父亲   13700137001"));
        // As with children, editing a parent changes the store without adding an entry.
        assertEquals(2, server.list("parents").size());
    }

    @Test
    public void j35CollectionShowsWhatWasCollectedAndUncollectingRemovesIt() {
        // The bean carries only an id and a price; the detail screen is opened with it as the
        // "bean" extra.
        ActivityBean a = new ActivityBean();
        a.setActivityid("a1");
        a.setPrice("50");
        ActivityDetailActivity ad = Robolectric.buildActivity(ActivityDetailActivity.class, new Intent().putExtra("bean", a)).setup().get();
        TestSupport.settle();
        click(ad, R.id.iv_right);
        // The collections store held one entry, so tapping iv_right on the detail screen brings it
        // to 2.
        TestSupport.waitFor(() -> server.list("collections").size() == 2);
        CollectActivity c = start(CollectActivity.class);
        RecyclerView rv = c.findViewById(R.id.rv);
        // The newly collected activity shows at row 1, under the course collection at row 0.
        assertEquals("周末亲子游 ¥50", text(row(rv, 1), R.id.tv_title) + " " + text(row(rv, 1), R.id.tv_money));
        click(row(rv, 1));
        Intent i = shadowOf(c).getNextStartedActivity();
        // An activity row opens ActivityDetailActivity with a bean whose id is the collected one.
        assertEquals(ActivityDetailActivity.class.getName() + " a1", i.getComponent().getClassName() + " " + ((ActivityBean) i.getSerializableExtra("bean")).getActivityid());
        assertEquals("少儿美术 赵老师 ¥120", text(row(rv, 0), R.id.tv_title) + " " + text(row(rv, 0), R.id.tv_name) + " " + text(row(rv, 0), R.id.tv_money));
        click(row(rv, 0));
        ClassDetailActivity d = next(c, ClassDetailActivity.class);
        TeachClassBean bean = (TeachClassBean) d.getIntent().getSerializableExtra("bean");
        // A course row opens ClassDetailActivity with a TeachClassBean carrying the class id and a
        // type.
        assertEquals("k11 1", bean.getClassId() + " " + bean.getType());
        TestSupport.settle();
        click(d, R.id.iv_right);
        // iv_right on the class detail uncollects the course: the store drops to 1, and the
        // collect list, still open behind, shrinks to the activity plus the footer.
        TestSupport.waitFor(() -> server.list("collections").size() == 1 && count(rv) == 2);
        assertEquals("周末亲子游", text(row(rv, 0), R.id.tv_title));
        assertEquals(END, ((TextView) row(rv, 1)).getText().toString());
        // A second tap collects the course again, bringing the store back to 2 and the list to 3
        // rows.
        click(d, R.id.iv_right);
        TestSupport.waitFor(() -> server.list("collections").size() == 2 && count(rv) == 3);
    }

    @Test
    public void j36QuestionsOpenTheirPageAndMyButlerOpensFromTheMenu() {
        QuestionActivity q = start(QuestionActivity.class);
        RecyclerView rv = q.findViewById(R.id.rv);
        // Row 1 is the question whose id, q2, ends the detail URL below.
        assertEquals("订单如何退款？", text(row(rv, 1), R.id.tv_title));
        click(row(rv, 1));
        WebViewActivity w = next(q, WebViewActivity.class);
        assertEquals("问题详情", text(w, R.id.tv_action_bar_title));
        // The page URL is the server's base URL, the problemApp path and the question id.
        assertEquals(server.baseUrl() + "problemApp/getProblemDetails?problemId=q2", shadowOf((WebView) w.findViewById(R.id.wv)).getLastLoadedUrl());

        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_3);
        // On the third tab, the fourth child of ll_container opens the butler page.
        click(((ViewGroup) main.findViewById(R.id.ll_container)).getChildAt(3));
        ButlerDetailActivity b = next(main, ButlerDetailActivity.class);
        // The same URL as from the home header in HomeJobsTest: userid is empty and type is 1.
        assertEquals(server.baseUrl() + "userApp/guanjiaDetails?userid=&type=1", shadowOf((WebView) b.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void addressChecksFirstIsDefaultAndEditKeepsIt() {
        // An empty store makes the address added next the first one.
        server.set("addresses", new JsonArray());
        LocationActivity l = start(LocationActivity.class);
        RecyclerView rv = l.findViewById(R.id.rv);
        TestSupport.settle();
        click(l, R.id.tv_action_bar_right_text);
        AddLocationActivity a = next(l, AddLocationActivity.class);
        // Each step holds the toast expected when saving with the field still empty, the field's
        // id name and the value to fill. The last two steps expect the same message.
        String[][] steps = {{"收货人名字不能为空", "et_name", "小李"}, {"手机号码不能为空", "et_phone", "139"},
                {"地址不能为空", "et_location", "广东省 深圳市 南山区"}, {"地址不能为空", "et_location_detail", "二号楼"}};
        checks(a, steps);
        // Count 2 is the single address plus the footer.
        TestSupport.waitFor(() -> a.isFinishing() && count(rv) == 2);
        // The default box was never ticked here.
        assertEquals("1", field("addresses", 0, "defau")); // the first address is the default
        // Editing the default hides the default box, and it stays the default.
        click(row(rv, 0).findViewById(R.id.tv_edit));
        AddLocationActivity e = next(l, AddLocationActivity.class);
        // When the default address is edited, ll_default is GONE, and saving unchanged keeps defau
        // at "1".
        assertEquals(View.GONE, e.findViewById(R.id.ll_default).getVisibility());
        click(e, R.id.tv_action_bar_right_text);
        TestSupport.waitFor(e::isFinishing);
        assertEquals("1", field("addresses", 0, "defau"));
    }

    @Test
    public void familyFormChecks() {
        // Both forms are started with no intent, so each opens empty and its save adds a new
        // entry.
        AddChildInfoActivity c = start(AddChildInfoActivity.class);
        String[][] kid = {{"姓名不能为空", "et_name", "小刚"}, {"性别不能为空", "et_sex", "男"}, {"年龄不能为空", "et_age", "8"}, {"班级不能为空", "et_class", "一班"}};
        AddParentInfoActivity p = start(AddParentInfoActivity.class);
        String[][] parent = {{"姓名不能为空", "et_name", "张伟"}, {"与孩子关系不能为空", "et_relation", "父亲"}, {"电话不能为空", "et_phone", "137"}};
        // The kid steps fail four saves, one per field, and the fifth tap, inside checks, saves.
        checks(c, kid);
        TestSupport.waitFor(c::isFinishing);
        assertEquals("保存成功", toast());
        checks(p, parent);
        TestSupport.waitFor(p::isFinishing);
        // Index 1 in each store is the new entry, after the seeded one at 0.
        assertEquals("小刚 一班 张伟 137", field("children", 1, "name") + " " + field("children", 1, "grade") + " "
                + field("parents", 1, "name") + " " + field("parents", 1, "phone"));
    }

    /**
     * For each step: reset toasts so an old one cannot pass, tap save with the field still empty,
     * expect s[0], then look up the field by the name s[1] and fill it with s[2]. With the four
     * kid steps that is four failing taps, then a final tap after the loop saves the full form.
     */
    private static void checks(Activity a, String[][] steps) {
        for (String[] s : steps) {
            ShadowToast.reset();
            click(a, R.id.tv_action_bar_right_text);
            assertEquals(s[0], toast());
            type(a, a.getResources().getIdentifier(s[1], "id", a.getPackageName()), s[2]);
        }
        click(a, R.id.tv_action_bar_right_text);
    }

    @Test
    public void collectionTapOpensByCtype() {
        // JsonParser.parse reads leniently, so the unquoted names and values are accepted; each
        // entry differs in ctype (0, 2, 3).
        server.set("collections", new JsonParser().parse("[{ids:k1,ctype:'0',cname:A,price:'10'},{ids:a1,ctype:'2',cname:B,price:'20'},"
                + "{ids:c1,ctype:'3',cname:C,price:'30'}]"));
        CollectActivity c = start(CollectActivity.class);
        RecyclerView rv = c.findViewById(R.id.rv);
        click(row(rv, 0));
        // ctype 0 starts a screen with a TeachClassBean holding ids as class id, ctype as type and
        // the price.
        TeachClassBean k = (TeachClassBean) shadowOf(c).getNextStartedActivity().getSerializableExtra("bean");
        assertEquals("k1 0 10", k.getClassId() + " " + k.getType() + " " + k.getPrice());
        click(row(rv, 1));
        Intent i = shadowOf(c).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("a1 20", ((ActivityBean) i.getSerializableExtra("bean")).getActivityid() + " " + ((ActivityBean) i.getSerializableExtra("bean")).getPrice());
        click(row(rv, 2));
        i = shadowOf(c).getNextStartedActivity();
        // ctype 3 opens ActivityCenterDetailActivity with an ActivityCenterBean, where ctype 2
        // opened ActivityDetailActivity.
        assertEquals(ActivityCenterDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("c1", ((ActivityCenterBean) i.getSerializableExtra("bean")).getActivityid());
        // Three collections, then the footer at row 3.
        assertEquals(END, ((TextView) row(rv, 3)).getText().toString());
    }
}
