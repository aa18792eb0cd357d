/*
 * A paged list inside a fragment. init(view) creates the list, builds adapter A from the
 * subclass's type arguments, wraps srl and rv in a PageLoader and loads the first page. onRefresh
 * reloads from offset 0, and onLoadMore passes getApi the offset held in pages.start. Both calls
 * are tied to lifeSubject, so loads end with the fragment.
 */
package com.fenvolix.butler.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.fenvolix.butler.R;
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
    /**
     * init runs from onCreateView, so a subclass must change the page size in its constructor or a
     * field initializer for the new size to apply to the first page.
     */
    protected int limit = 10;
    private PageLoader<T> pages;

    protected abstract Observable<HttpResult<List<T>>> getApi(int start);

    protected abstract int getItemLayout();

    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void init(View view) {
        data = new ArrayList<>();
        // BaseListFragment.class is passed so the adapter type A can be read from the subclass's
        // generic declaration; that means a subclass must name a concrete adapter class.
        adapter = PageLoader.createAdapter(context, data, getItemLayout(), getClass(), BaseListFragment.class);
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
