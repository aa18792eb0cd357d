package com.fenvolix.butler.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.widget.MySwipeRefreshLayout;
import com.fenvolix.butler.widget.SwipeRecyclerView;

import io.reactivex.Observable;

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
    @BindView(R.id.srl)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    SwipeRecyclerView recyclerView;

    protected List<T> data;
    protected A adapter;
    protected int limit = 10;
    private PageLoader<T> pages;

    protected abstract Observable<HttpResult<List<T>>> getApi(int start);

    protected abstract int getItemLayout();

    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void init() {
        data = new ArrayList<>();
        adapter = PageLoader.createAdapter(context, data, getItemLayout(), getClass(), BaseListActivity.class);
        pages = new PageLoader<>(context, refreshLayout, recyclerView, data, adapter, getLayoutManager(), this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pages.load(getApi(0), 0, limit, lifeSubject);
    }

    @Override
    public void onLoadMore() {
        pages.load(getApi(pages.start), pages.start, limit, lifeSubject);
    }
}
