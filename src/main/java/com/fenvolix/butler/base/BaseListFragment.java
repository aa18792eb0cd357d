package com.fenvolix.butler.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.widget.MySwipeRefreshLayout;
import com.fenvolix.butler.widget.SwipeRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The paged list of BaseListActivity as a fragment: getViewId() holds srl wrapping rv.
 */
public abstract class BaseListFragment<T, A extends BaseRecycleViewAdapter<T>> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, SwipeRecyclerView.OnLoadListener {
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
    protected void init(View view) {
        data = new ArrayList<>();
        adapter = BaseListActivity.createAdapter(context, data, getItemLayout(), getClass(), BaseListFragment.class);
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
                    recyclerView.onNoMore(BaseListActivity.NO_MORE);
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
}
