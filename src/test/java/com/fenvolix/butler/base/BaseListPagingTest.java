/*
 * Tests the paging of BaseListActivity and BaseListFragment against a fake source of 13 rows,
 * served limit at a time from start. Each call's start is recorded in starts, so the tests can
 * check which pages were requested; noApi makes the source return null instead. The io scheduler
 * is replaced by the trampoline so requests run on the calling thread, and the main looper is
 * idled so the results reach the list.
 */
package com.fenvolix.butler.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseListPagingTest {
    /**
     * Static so the static page method can record into it; it is cleared before each test.
     */
    static final List<Integer> starts = new ArrayList<>();
    static boolean noApi;

    /** 13 rows on the "server", served limit at a time from start. */
    static Observable<HttpResult<List<String>>> page(int start, int limit) {
        starts.add(start);
        if (noApi) return null;
        List<String> rows = new ArrayList<>();
        // With the limit of 10 that the first test's counts show, start 0 gives rows 0 to 9 and
        // start 10 gives rows 10 to 12, a short page.
        for (int i = start; i < Math.min(13, start + limit); i++) rows.add("row " + i);
        String json = "{\"code\":200,\"data\":" + new Gson().toJson(rows) + "}";
        return Observable.just(new Gson().<HttpResult<List<String>>>fromJson(json,
                new TypeToken<HttpResult<List<String>>>() {}.getType()));
    }

    public static class TextAdapter extends BaseRecycleViewAdapter<String> {
        public TextAdapter(Context context, List<String> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void onBind(String s, ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(s);
            holder.itemView.setMinimumHeight(300);
        }
    }

    public static class ListActivity extends BaseListActivity<String, TextAdapter> {
        @Override
        protected int getLayoutId() {
            return R.layout.activity_gong_gao;
        }

        @Override
        protected int getItemLayout() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected Observable<HttpResult<List<String>>> getApi(int start) {
            return page(start, limit);
        }
    }

    public static class ListFragment extends BaseListFragment<String, TextAdapter> {
        @Override
        protected int getViewId() {
            return R.layout.my_recycle_layout;
        }

        @Override
        protected int getItemLayout() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected Observable<HttpResult<List<String>>> getApi(int start) {
            return page(start, limit);
        }
    }

    @Before
    public void setUp() {
        // Runs io work synchronously on the subscribing thread. tearDown resets this so other
        // tests get the real schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        starts.clear();
        noApi = false;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shortPageEndsTheListAndRefreshStartsAtZero() {
        ListActivity activity = Robolectric.setupActivity(ListActivity.class);
        idle();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Setting up the screen alone requests the first page.
        assertEquals(Arrays.asList(0), starts);
        assertEquals(10, rv.getAdapter().getItemCount());

        // Scrolling to the last of the 10 rows triggers a load from 10. That load returns 3 rows,
        // so data grows to 13.
        rv.scrollToPosition(9);
        idle();
        assertEquals(Arrays.asList(0, 10), starts);
        assertEquals(13, activity.data.size());
        rv.scrollToPosition(13);
        idle();
        // Position 13 is the footer after the 13 rows. The short page turned it into the
        // end-of-list text, and no further request follows, so starts still holds two entries.
        assertEquals("--- 到底了---", ((TextView) rv.findViewHolderForAdapterPosition(13).itemView).getText().toString());
        assertEquals(2, starts.size());

        activity.onRefresh();
        idle();
        // Refresh restarts from 0 and replaces the data instead of appending to it: rows 0 and 9
        // come back and the count returns to 10.
        assertEquals(Arrays.asList(0, 10, 0), starts);
        assertEquals(Arrays.asList("row 0", "row 9"), Arrays.asList(activity.data.get(0), activity.data.get(9)));
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void nullApiLoadsNothing() {
        // When getApi returns null, starts still records 0, yet no data arrives and the refresh
        // spinner must be off.
        noApi = true;
        ListActivity activity = Robolectric.setupActivity(ListActivity.class);
        idle();
        assertEquals(Arrays.asList(0), starts);
        assertTrue(activity.data.isEmpty());
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.srl)).isRefreshing());
    }

    @Test
    public void fragmentRefreshStartsAtZero() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ListFragment fragment = new ListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        // Drives the fragment directly through onLoadMore instead of scrolling; 10 plus 3 rows
        // gives 13.
        fragment.onLoadMore();
        idle();
        assertEquals(13, fragment.data.size());
        fragment.onRefresh();
        idle();
        assertEquals(Arrays.asList(0, 10, 0), starts);
        assertEquals(10, fragment.data.size());
    }
}
