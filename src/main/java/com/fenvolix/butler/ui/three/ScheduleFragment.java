/*
 * Lists the user's trips (我的行程) page by page inside a fragment, supplying the request, the row
 * layout and the shared recycler layout.
 */
package com.fenvolix.butler.ui.three;

import android.support.v7.widget.RecyclerView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ScheduleAdapter;
import com.fenvolix.butler.base.BaseListFragment;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.ScheduleBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 我的行程
 */
public class ScheduleFragment extends BaseListFragment<ScheduleBean,ScheduleAdapter> {
    @Override
    protected Observable<HttpResult<List<ScheduleBean>>> getApi(int page) {
        // Each page is requested with the inherited limit.
        return api.myRoute(page,limit);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Supplies no layout manager of its own.
        return null;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_schedule_layout;
    }

    @Override
    protected int getViewId() {
        // Uses the same container layout as ScoreOrderFragment.
        return R.layout.my_recycle_layout;
    }
}
