package com.fenvolix.butler.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.TestSupport;
import com.fenvolix.butler.ui.three.MyOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderProbeTest {
    @Before
    public void setUp() {
        TestSupport.server();
    }

    static String dump(View v) {
        if (v instanceof TextView) return v.getVisibility() == View.VISIBLE ? "[" + ((TextView) v).getText() + "]" : "";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void probe() {
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ViewPager vp = a.findViewById(R.id.view_pager);
        for (int t = 0; t < 6; t++) {
            vp.setCurrentItem(t);
            TestSupport.settle();
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + t);
            System.out.println("TAB " + t + " " + f);
            if (f == null || f.getView() == null) continue;
            RecyclerView rv = f.getView().findViewById(R.id.rv);
            System.out.println(" count " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
            for (int i = 0; i < rv.getChildCount(); i++) System.out.println("  " + dump(rv.getChildAt(i)));
        }
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
    }
}
