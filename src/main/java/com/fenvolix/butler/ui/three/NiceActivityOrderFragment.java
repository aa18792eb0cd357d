/*
 * Lists the user's activity orders page by page, reusing AllOrderAdapter's OperateOrderListener so
 * each row can delete, cancel or pay. Delete and cancel call their own endpoints and reload the
 * list only on success. Pay hands off to PayOrderActivity. A RefreshEducationOrderEvent on the bus
 * also reloads the list, from registration in init until onDestroy.
 */
package com.fenvolix.butler.ui.three;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.AllOrderAdapter;
import com.fenvolix.butler.adapter.NiceActivityOrderAdapter;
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

public class NiceActivityOrderFragment extends BaseListFragment<EducationBean,NiceActivityOrderAdapter> implements AllOrderAdapter.OperateOrderListener {
    @Override
    protected Observable<HttpResult<List<EducationBean>>> getApi(int page) {
        // The third argument is always an empty string, unlike MyAllOrderFragment, which passes
        // its settable type; page and limit come from BaseListFragment.
        return api.myJingCaiActivityOrder(page,limit,"");
    }

    @Override
    protected int getViewId() {
        return R.layout.my_recycle_layout;
    }

    @Override
    protected void init(View view) {
        // Registered so RefreshEducationOrderEvent from the detail screen (and payment) reloads
        // this list. The adapter exists only after super.init, so the listener is attached
        // afterwards.
        RxBusUtil.register(this);
        super.init(view);
        adapter.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        RxBusUtil.unRegister(this);
    }

    @Subscribe
    public void refreshUI(RefreshEducationOrderEvent event) {
        onRefresh();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_all_order_layout;
    }

    @Override
    public void delete(String orderId) {
        api.removeOrder(orderId)
                .compose(RxUtil.<Object>io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void receiveResult(Object obj) {
                        // The reload happens only on success.
                        onRefresh();
                    }
                });
    }

    @Override
    public void cancel(String orderId) {
        // Uses a different cancel endpoint from MyAllOrderFragment; as with delete, a failed call
        // leaves the list as it was.
        api.userQuxiaoOrder(orderId).compose(RxUtil.<Object>io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void receiveResult(Object obj) {
                        onRefresh();
                    }
                });
    }

    @Override
    public void pay(String orderId, String price, String payType) {
        // Builds the same three-value bean as MyAllOrderFragment.pay, so the bean carries nothing
        // about which list it came from.
        PayResultBean bean = new PayResultBean(orderId, price, payType);
        PayOrderActivity.startMe(context, bean);
    }
}
