/*
 * Shows one paged list of the user's orders, filtered by a type string set from outside, and lets
 * each row delete, cancel or pay. The adapter calls back into delete, cancel and pay through
 * OperateOrderListener. Delete and cancel reload the list only after the server confirms, while
 * pay opens the payment screen instead. A RefreshGoodsEvent on the bus also reloads the list, from
 * registration in init until onDestroy unregisters it.
 */
package com.fenvolix.butler.ui.three;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.AllOrderAdapter;
import com.fenvolix.butler.base.BaseListFragment;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.MyOrderBean;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.event.RefreshGoodsEvent;
import com.fenvolix.butler.ui.first.PayOrderActivity;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;

import io.reactivex.Observable;

import java.util.List;

public class MyAllOrderFragment extends BaseListFragment<MyOrderBean, AllOrderAdapter> implements AllOrderAdapter.OperateOrderListener {

    private String type;

    /**
     * getApi reads this for every page it loads; until it is set, null is passed as the type.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected int getViewId() {
        return R.layout.my_recycle_layout;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_all_order_layout;
    }

    @Override
    protected void init(View view) {
        RxBusUtil.register(this);
        super.init(view);
        // The listener is attached only after super.init has set up the list.
        adapter.setListener(this);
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
    public void refreshUI(RefreshGoodsEvent event) {
        onRefresh();
    }

    @Override
    protected Observable<HttpResult<List<MyOrderBean>>> getApi(int page) {
        // page comes from the base for each load or refresh, and limit is the base's page size.
        return api.myOrder(page, limit, type);
    }

    @Override
    public void delete(String orderId) {
        api.deleteCOrder(orderId)
                .compose(RxUtil.<Object>io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void receiveResult(Object obj) {
                        onRefresh();
                    }
                });
    }

    @Override
    public void cancel(String orderId) {
        api.cancelOrder(orderId)
                .compose(RxUtil.<Object>io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void receiveResult(Object obj) {
                        onRefresh();
                    }
                });
    }

    @Override
    public void pay(String orderId, String price, String payType) {
        // No request is made here; the order id, price and pay type are wrapped in a bean and
        // handed to PayOrderActivity.
        PayResultBean bean = new PayResultBean(orderId, price, payType);
        PayOrderActivity.startMe(context, bean);
    }
}
