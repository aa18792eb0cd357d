/*
 * Lists the user's household-service orders page by page through BaseListFragment, fetching each
 * page with getApi. Row buttons call back into this fragment through the adapter listener set in
 * init. Delete and cancel hit the API and reload the list on success, while pay opens
 * PayOrderActivity. The fragment also listens on RxBus for RefreshFamilyOrderEvent, which
 * FamilyOrderDetailActivity posts after a delete or cancel, so changes made on the detail screen
 * show up here.
 */
package com.fenvolix.butler.ui.three;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.AllOrderAdapter;
import com.fenvolix.butler.adapter.FamilyOrderAdapter;
import com.fenvolix.butler.base.BaseListFragment;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.FamilyOrderBean;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.event.RefreshFamilyOrderEvent;
import com.fenvolix.butler.ui.first.PayOrderActivity;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;

import io.reactivex.Observable;

import java.util.List;

public class FamilyOrderFragment extends BaseListFragment<FamilyOrderBean, FamilyOrderAdapter>
        implements AllOrderAdapter.OperateOrderListener {


    @Override
    protected Observable<HttpResult<List<FamilyOrderBean>>> getApi(int start) {
        // start is the offset the base class asks for and limit is inherited from it; the third
        // argument is always passed empty.
        return api.myFamilyOrder(start, limit, "");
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
    protected void init(View view) {
        // Registered in init and unregistered in onDestroy, so the subscription lasts as long as
        // the fragment.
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
    public void refreshUI(RefreshFamilyOrderEvent event) {
        // Any RefreshFamilyOrderEvent reloads the whole list, whichever order it came from.
        onRefresh();
    }

    @Override
    public void delete(String orderId) {
        api.removeJiazhengOrder(orderId)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        // Unlike the detail screen, no event is posted here; the list refreshes
                        // itself directly.
                        onRefresh();
                    }
                });
    }

    @Override
    public void cancel(String orderId) {
        api.canceljiazhengOrder(orderId)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        onRefresh();
                    }
                });
    }

    @Override
    public void pay(String orderId, String price, String payType) {
        // price and payType are passed through unchanged from the adapter row.
        PayResultBean bean = new PayResultBean(orderId, price, payType);
        PayOrderActivity.startMe(context, bean);
    }
}
