/*
 * Lists the user's education orders page by page through BaseListFragment, using myCurriculumOrder
 * with an empty third argument and item_all_order_layout rows. It registers itself as the
 * adapter's OperateOrderListener. Row delete and cancel call the same removeOrder and
 * userQuxiaoOrder requests as the detail screen and then refresh the list. Row pay opens
 * PayOrderActivity. A RefreshEducationOrderEvent, which the detail screen posts, also refreshes
 * the list.
 */
package com.fenvolix.butler.ui.three;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.AllOrderAdapter;
import com.fenvolix.butler.adapter.EducationAdapter;
import com.fenvolix.butler.base.BaseListFragment;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.EducationBean;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.event.RefreshEducationOrderEvent;
import com.fenvolix.butler.ui.first.PayOrderActivity;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;

import io.reactivex.Observable;

import java.util.List;

public class EducationOrderFragment extends BaseListFragment<EducationBean, EducationAdapter> implements AllOrderAdapter.OperateOrderListener {

    @Override
    protected void init(View view) {
        // Registers before super.init and sets the adapter listener after it. The adapter is only
        // used once super.init returns.
        RxBusUtil.register(this);
        super.init(view);
        adapter.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    @Subscribe
    public void refreshUI(RefreshEducationOrderEvent event) {
        // Reloads after the detail screen cancels or deletes an order.
        onRefresh();
    }

    @Override
    protected Observable<HttpResult<List<EducationBean>>> getApi(int page) {
        // The third argument is always the empty string, and the base class supplies page.
        return api.myCurriculumOrder(page, limit, "");
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_all_order_layout;
    }

    @Override
    protected int getViewId() {
        return R.layout.my_recycle_layout;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    public void delete(String id) {
        // Reloading on success removes the deleted row, and a failed request leaves the list
        // unchanged.
        api.removeOrder(id)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object data) {
                        onRefresh();
                    }
                });
    }

    @Override
    public void cancel(String id) {
        // Same pattern as delete: the list reloads only after the cancel request succeeds.
        api.userQuxiaoOrder(id)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object data) {
                        onRefresh();
                    }
                });
    }

    @Override
    public void pay(String id, String price, String type) {
        // Unlike the detail screen's fixed "4", the type is whatever the adapter passes for the
        // row.
        PayResultBean bean = new PayResultBean(id, price, type);
        PayOrderActivity.startMe(context, bean);
    }
}
