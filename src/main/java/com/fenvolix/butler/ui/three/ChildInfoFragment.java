/*
 * Lists child records page by page through BaseListFragment, using the childInfo request and
 * item_child_info_layout rows inside my_recycle_layout. It registers on the RxBus when the base
 * class asks for its layout, and unregisters in onDestroy. Any ChildEvent posted in between
 * triggers onRefresh.
 */
package com.fenvolix.butler.ui.three;

import android.support.v7.widget.RecyclerView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ChildInfoAdapter;
import com.fenvolix.butler.base.BaseListFragment;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.ChildInfoBean;
import com.fenvolix.butler.event.ChildEvent;
import com.fenvolix.butler.util.RxBusUtil;

import io.reactivex.Observable;

import java.util.List;

public class ChildInfoFragment extends BaseListFragment<ChildInfoBean, ChildInfoAdapter> {
    @Override
    protected Observable<HttpResult<List<ChildInfoBean>>> getApi(int page) {
        // page comes from the base class. limit is the inherited page size sent with every
        // request.
        return api.childInfo(page, limit);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_child_info_layout;
    }

    @Override
    protected int getViewId() {
        // Registration sits in the layout getter, so it happens whenever the base class requests
        // the layout. onDestroy undoes it.
        RxBusUtil.register(this);
        return R.layout.my_recycle_layout;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    @Subscribe
    public void refresh(ChildEvent event) {
        // The event's contents are ignored. Only its arrival matters.
        onRefresh();
    }
}
