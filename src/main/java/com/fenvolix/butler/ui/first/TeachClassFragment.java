/*
 * Shows a two-column grid of TeachClassBean items, loaded page by page from api.curriculumList and
 * filtered by a type string. setType must be called before init runs, because init hands the type
 * to the adapter and getApi sends it with every page request. TeachServiceActivity sets "0" or "1"
 * depending on the tab.
 */
package com.fenvolix.butler.ui.first;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.TeachClassAdapter;
import com.fenvolix.butler.base.BaseListFragment;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.TeachClassBean;

import io.reactivex.Observable;

import java.util.List;

public class TeachClassFragment extends BaseListFragment<TeachClassBean, TeachClassAdapter> {
    /**
     * Stays null unless setType is called, and in that case null reaches both the adapter and the
     * request.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        adapter.setType(type);
    }

    @Override
    protected Observable<HttpResult<List<TeachClassBean>>> getApi(int page) {
        return api.curriculumList(type, page, limit);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_class_layout;
    }

    @Override
    protected int getViewId() {
        return R.layout.my_recycle_layout;
    }
}
