/*
 * Supplies the layouts and the paged request that the base list fragment uses to show ActivityBean
 * items through an ActivityAdapter.
 */
package com.fenvolix.butler.ui.main;

import android.support.v7.widget.RecyclerView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ActivityAdapter;
import com.fenvolix.butler.base.BaseListFragment;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.ActivityBean;

import io.reactivex.Observable;

import java.util.List;

public class SecondFragment extends BaseListFragment<ActivityBean, ActivityAdapter> {


    @Override
    protected int getViewId() {
        return R.layout.fragment_sec_layout;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_activtiy_layout;
    }

    @Override
    protected Observable<HttpResult<List<ActivityBean>>> getApi(int index) {
        // index and the base class's limit are passed to the request as given. No paging
        // arithmetic is done here.
        return api.wonderfulActivityList(index, limit);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }
}
