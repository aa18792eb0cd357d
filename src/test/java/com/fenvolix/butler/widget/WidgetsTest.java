package com.fenvolix.butler.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ShopCarAdapter;
import com.fenvolix.butler.bean.ShopCarBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<String> calls = new ArrayList<>();

    @Test
    public void callPhoneDialogDialsTheTappedNumber() {
        CallPhoneDialog dialog = new CallPhoneDialog(activity, "0551-1111,0551-2222");
        dialog.show();
        LinearLayout phones = dialog.findViewById(R.id.ll_phones);
        assertEquals(2, phones.getChildCount());
        phones.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:0551-2222", intent.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shopCarPopupListsTheCartAndRoutesItsButtons() {
        TextView anchor = new TextView(activity);
        activity.setContentView(anchor);
        List<ShopCarBean> cart = new ArrayList<>();
        cart.add(line("牛奶"));
        cart.add(line("苹果"));
        ShopCarPopupWindow popup = new ShopCarPopupWindow(activity, cart);
        popup.adapter.setListener(new ShopCarAdapter.EditShoCarListener() {
            public void delGoods(ShopCarBean cart) { calls.add("del " + cart.getName()); }
            public void addGoods(ShopCarBean cart) { calls.add("add " + cart.getName()); }
        });
        popup.setListener(new ShopCarPopupWindow.ClearCarListener() {
            public void onClear() { calls.add("clear"); }
        });
        popup.show(anchor);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(popup.getPopupWindow().isShowing());
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);
        RecyclerView rv = popup.getPopupWindow().getContentView().findViewById(R.id.rv);
        assertEquals(2, rv.getChildCount());
        rv.getChildAt(1).findViewById(R.id.iv_add).performClick();
        rv.getChildAt(0).findViewById(R.id.iv_sub).performClick();
        popup.getPopupWindow().getContentView().findViewById(R.id.tv_clear).performClick();
        assertEquals("[add 苹果, del 牛奶, clear]", calls.toString());
    }

    @Test
    public void bannerCyclesItsImagesAndReportsTheTappedOne() {
        Banner banner = new Banner(activity, null);
        activity.setContentView(banner);
        banner.setImageLoader(new Banner.ImageLoader() {
            public void displayImage(Context context, String imgUrl, ImageView imageView) { calls.add(imgUrl); }
        });
        banner.setOnBannerItemClickListener(position -> calls.add("tap " + position));
        banner.setViewUrls(Arrays.asList("a", "b", "c"));
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        assertTrue(calls.containsAll(Arrays.asList("a", "b", "tap 0", "tap 1")));
    }

    @Test
    public void myRadioButtonIsNotCheckedByATap() {
        MyRadioButton button = new MyRadioButton(activity, null);
        button.setOnClickListener(v -> calls.add("tap"));
        button.performClick();
        assertFalse(button.isChecked());
        assertEquals(1, calls.size());
    }

    private static ShopCarBean line(String name) {
        ShopCarBean bean = new ShopCarBean();
        bean.setName(name);
        bean.setPrice("5");
        bean.setCount(1);
        return bean;
    }
}
