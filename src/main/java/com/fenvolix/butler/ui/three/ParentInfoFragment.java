/*
 * Shows a paged list of parent information. BaseListFragment does the loading and paging; this
 * class supplies the layouts and the request. Any ParentEvent on the bus reloads the list through
 * onRefresh.
 */
package com.fenvolix.butler.ui.three;

import android.support.v7.widget.RecyclerView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ParentInfoAdapter;
import com.fenvolix.butler.base.BaseListFragment;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.ParentInfoBean;
import com.fenvolix.butler.event.ParentEvent;
import com.fenvolix.butler.util.RxBusUtil;

import io.reactivex.Observable;

import java.util.List;

public class ParentInfoFragment extends BaseListFragment<ParentInfoBean, ParentInfoAdapter> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_parent_info_layout;
    }

    @Override
    protected int getViewId() {
        // Bus registration is tied to the base asking for the layout id, and onDestroy undoes it.
        RxBusUtil.register(this);
        return R.layout.my_recycle_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    @Subscribe
    public void refresh(ParentEvent event) {
        onRefresh();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected Observable<HttpResult<List<ParentInfoBean>>> getApi(int page) {
        // Unlike the order lists, no type filter is sent, only page and limit.
        return api.parentsInfo(page, limit);
    }
}
