package com.fenvolix.butler.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.TestSupport;
import com.fenvolix.butler.ui.first.ClassDetailActivity;
import com.fenvolix.butler.ui.first.TeachServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EducationJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    private static RecyclerView loaded(View root) {
        RecyclerView rv = root.findViewById(R.id.rv);
        TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    private static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void explore() {
        TeachServiceActivity a = Robolectric.buildActivity(TeachServiceActivity.class).setup().get();
        TestSupport.settle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            RecyclerView rv = f.getView().findViewById(R.id.rv);
            System.out.println(f + " " + rv.getAdapter().getItemCount());
        }
        RecyclerView rv = loaded(a.getSupportFragmentManager().getFragments().get(0).getView());
        View r = row(rv, 0);
        System.out.println(((TextView) r.findViewById(R.id.tv_title)).getText());
        r.performClick();
        ClassDetailActivity d = next(a, ClassDetailActivity.class);
        TestSupport.settle();
        TextView confirm = d.findViewById(R.id.tv_confirm);
        System.out.println(confirm.getText() + " " + confirm.isEnabled() + " toast " + ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.iv_right).performClick();
        TestSupport.settle();
        System.out.println(server.list("collections") + " toast " + ShadowToast.getTextOfLatestToast());
    }
}
