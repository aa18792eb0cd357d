/*
 * Drives paged loading for a RecyclerView that sits behind a pull-to-refresh layout. The
 * constructor sets up the layout manager and adapter, and registers one listener for both refresh
 * and load-more. load subscribes to a page request, updates the shared data list, then tells the
 * adapter and the list footer what happened. start carries the next offset between calls: callers
 * pass it back as from for the next page, and pass 0 to refresh. createAdapter builds the adapter
 * by reading the subclass's generic type arguments.
 */
package com.fenvolix.butler.base;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.widget.MySwipeRefreshLayout;
import com.fenvolix.butler.widget.SwipeRecyclerView;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * The paging that BaseListActivity and BaseListFragment share: a page from offset start replaces
 * the list at 0 and is appended otherwise; a page shorter than limit ends the list.
 */
final class PageLoader<T> {
    /**
     * Footer text handed to onNoMore once a short page shows there is nothing left.
     */
    static final String NO_MORE = "--- 到底了---";

    private final Context context;
    private final MySwipeRefreshLayout refreshLayout;
    private final SwipeRecyclerView recyclerView;
    /**
     * Owned by the caller and shared with the adapter; load changes it in place, which is why
     * notifyDataSetChanged follows each change.
     */
    private final List<T> data;
    private final RecyclerView.Adapter<?> adapter;
    /** The offset of the next page. */
    int start;

    <L extends SwipeRefreshLayout.OnRefreshListener & SwipeRecyclerView.OnLoadListener> PageLoader(
            Context context, MySwipeRefreshLayout refreshLayout, SwipeRecyclerView recyclerView, List<T> data,
            RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager manager, L listener) {
        this.context = context;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.data = data;
        this.adapter = adapter;
        // A null manager falls back to a vertical LinearLayoutManager.
        recyclerView.setLayoutManager(manager == null ? new LinearLayoutManager(context) : manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadListener(listener);
        refreshLayout.setOnRefreshListener(listener);
    }

    void load(Observable<HttpResult<List<T>>> observable, final int from, final int limit,
              BehaviorSubject<RxUtil.LifeEvent> lifeSubject) {
        // No request to make: reset both the refresh spinner and the load-more footer so neither
        // stays stuck.
        if (observable == null) {
            refreshLayout.setRefreshing(false);
            recyclerView.stopLoadingMore();
            return;
        }
        observable.compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<List<T>>(context) {
            // Tells onComplete whether receiveResult already set the footer, so a stopLoadingMore
            // does not follow an onNoMore.
            private boolean received;

            @Override
            public void receiveResult(List<T> list) {
                received = true;
                // Offset 0 means refresh, so the old rows are cleared before the new page is
                // added.
                if (from == 0) {
                    data.clear();
                }
                if (list != null) {
                    data.addAll(list);
                }
                // Example: from 20 and limit 10 give start 30, the offset of the next request.
                start = from + limit;
                adapter.notifyDataSetChanged();
                // A page of 4 with limit 10 ends the list, and so does a null list; exactly 10
                // rows leaves load-more open.
                if (list == null || list.size() < limit) {
                    recyclerView.onNoMore(NO_MORE);
                } else {
                    recyclerView.stopLoadingMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // In RxJava onError and onComplete are exclusive, so routing errors here stops the
                // spinner and the footer on failure too.
                onComplete();
            }

            @Override
            public void onComplete() {
                refreshLayout.setRefreshing(false);
                if (!received) {
                    recyclerView.stopLoadingMore();
                }
            }
        });
    }

    /**
     * Makes the adapter class given as second type argument where self's class extends base.
     */
    @SuppressWarnings("unchecked")
    static <A> A createAdapter(Context context, List<?> data, int itemLayout, Class<?> self, Class<?> base) {
        // Climbs to the class whose direct superclass is base, because only that class's generic
        // superclass carries the type arguments. For example, MyList extends
        // BaseListActivity<Item, ItemAdapter> gives index 1 as ItemAdapter.
        while (self.getSuperclass() != base) {
            self = self.getSuperclass();
        }
        Class<A> adapterClass = (Class<A>) ((ParameterizedType) self.getGenericSuperclass()).getActualTypeArguments()[1];
        try {
            // getConstructor finds only a public (Context, List, int) constructor; a missing one
            // or a failing constructor comes out as a RuntimeException.
            return adapterClass.getConstructor(Context.class, List.class, int.class).newInstance(context, data, itemLayout);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
