package com.fenvolix.butler.base;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.widget.MySwipeRefreshLayout;
import com.fenvolix.butler.widget.SwipeRecyclerView;

import io.reactivex.Observable;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Paged list screen: srl wraps rv. getApi(start) is asked for limit items from offset start
 * (0, limit, 2 * limit ...); a page shorter than limit ends the list. Pulling down or onRefresh()
 * starts again at 0. A null from getApi loads nothing. The adapter A is made from the class
 * arguments with A(Context, List<T>, int itemLayout).
 */
public abstract class BaseListActivity<T, A extends BaseRecycleViewAdapter<T>> extends BackActivity
        implements SwipeRefreshLayout.OnRefreshListener, SwipeRecyclerView.OnLoadListener {
    static final String NO_MORE = "--- 到底了---";

    @BindView(R.id.srl)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    SwipeRecyclerView recyclerView;

    protected List<T> data;
    protected A adapter;
    protected int limit = 10;
    private int start;

    protected abstract Observable<HttpResult<List<T>>> getApi(int start);

    protected abstract int getItemLayout();

    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void init() {
        data = new ArrayList<>();
        adapter = createAdapter(context, data, getItemLayout(), getClass(), BaseListActivity.class);
        RecyclerView.LayoutManager manager = getLayoutManager();
        recyclerView.setLayoutManager(manager == null ? new LinearLayoutManager(context) : manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        load(0);
    }

    @Override
    public void onLoadMore() {
        load(start);
    }

    private void load(final int from) {
        Observable<HttpResult<List<T>>> observable = getApi(from);
        if (observable == null) {
            refreshLayout.setRefreshing(false);
            recyclerView.stopLoadingMore();
            return;
        }
        observable.compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<List<T>>(context) {
            private boolean received;

            @Override
            public void receiveResult(List<T> list) {
                received = true;
                if (from == 0) {
                    data.clear();
                }
                if (list != null) {
                    data.addAll(list);
                }
                start = from + limit;
                adapter.notifyDataSetChanged();
                if (list == null || list.size() < limit) {
                    recyclerView.onNoMore(NO_MORE);
                } else {
                    recyclerView.stopLoadingMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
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
        while (self.getSuperclass() != base) {
            self = self.getSuperclass();
        }
        Class<A> adapterClass = (Class<A>) ((ParameterizedType) self.getGenericSuperclass()).getActualTypeArguments()[1];
        try {
            return adapterClass.getConstructor(Context.class, List.class, int.class).newInstance(context, data, itemLayout);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
