/*
 * Lists points orders for one state filter and handles cancel, pay and delete requests that the
 * row adapter sends back through the listener interface. Each successful action posts
 * ScoreOrderEvent. Every registered fragment, including this one, reloads on that event, so all
 * the order tabs and the detail screen stay in step. The state filter must be set before a page is
 * requested.
 */
package com.fenvolix.butler.ui.three;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.AllOrderAdapter;
import com.fenvolix.butler.adapter.ScoreOrderAdapter;
import com.fenvolix.butler.base.BaseListFragment;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.ScoreOrderBean;
import com.fenvolix.butler.event.RefreshScoreEvent;
import com.fenvolix.butler.event.ScoreOrderEvent;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * Acts as the adapter's order-action listener, so row buttons reach delete, cancel and pay here.
 */
public class ScoreOrderFragment extends BaseListFragment<ScoreOrderBean, ScoreOrderAdapter>
        implements AllOrderAdapter.OperateOrderListener {
    /**
     * Set by ScoreOrderActivity.onDelal: "" for all, "0" for unpaid, "1" for paid. It is sent with
     * every page request.
     */
    private String state;

    public void setState(String state) {
        this.state = state;
    }

    @Override
    protected void init(View view) {
        // Registered before the base setup and paired with unRegister in onDestroy.
        RxBusUtil.register(this);
        super.init(view);
        // The adapter exists only after super.init, so the listener is attached afterwards.
        adapter.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    /**
     * Any ScoreOrderEvent reloads this list from the first page, whichever tab or screen posted
     * it.
     */
    @Subscribe
    public void refreshUI(ScoreOrderEvent event) {
        onRefresh();
    }


    @Override
    public void delete(String jifenId) {
        // The list is not reloaded directly; it reloads when this fragment receives its own
        // ScoreOrderEvent.
        api.removeJiFenOrder(jifenId)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        RxBusUtil.postEvent(new ScoreOrderEvent());
                    }
                });
    }

    @Override
    public void cancel(String jifenId) {
        api.cancelJiFenOrder(jifenId)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        RxBusUtil.postEvent(new ScoreOrderEvent());
                    }
                });
    }

    @Override
    public void pay(String jifenId, String shopPrice, String payType) {
        // Only the order id is sent to the exchange call.
        api.duiJiFenOrder(jifenId)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        // Also tells the points screen to fetch its balance again, because paying
                        // spends points.
                        RxBusUtil.postEvent(new RefreshScoreEvent());
                        RxBusUtil.postEvent(new ScoreOrderEvent());
                    }
                });
    }

    @Override
    protected Observable<HttpResult<List<ScoreOrderBean>>> getApi(int page) {
        // Passes the tab's state so each tab asks only for its own orders.
        return api.myJiFenOrder(page, limit, state);
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected int getItemLayout() {
        // Rows use the same item layout as the general order list.
        return R.layout.item_all_order_layout;
    }

    @Override
    protected int getViewId() {
        return R.layout.my_recycle_layout;
    }
}
