/*
 * Shows a single order from MyOrderBean as a web page with delete, cancel and pay buttons, reusing
 * the household-service detail layout. startMe passes the bean as an intent extra. getLayoutId
 * reads it back before init sets the buttons from its state, and getUrl, the actions and the
 * payment all use its getOrderid. Delete and cancel call the order API, post RefreshGoodsEvent on
 * success and close the screen. Pay opens PayOrderActivity, onResume reloads the page on return,
 * and the page gets a WeekMenuJs bridge.
 */
package com.fenvolix.butler.ui.three;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.BaseWebViewActivity;
import com.fenvolix.butler.bean.MyOrderBean;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.event.RefreshGoodsEvent;
import com.fenvolix.butler.js.WebJs;
import com.fenvolix.butler.js.WeekMenuJs;
import com.fenvolix.butler.ui.first.PayOrderActivity;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;

public class GFOrderDetailActivity extends BaseWebViewActivity {

    @BindView(R.id.tv_delete)
    TextView delete;
    @BindView(R.id.tv_cancel)
    TextView cancel;
    @BindView(R.id.tv_pay)
    TextView pay;
    private MyOrderBean bean;

    public static void startMe(Context context, MyOrderBean bean) {
        Intent starter = new Intent(context, GFOrderDetailActivity.class);
        starter.putExtra("bean", bean);
        context.startActivity(starter);

    }

    @Override
    protected int getLayoutId() {
        // Reading the extra here sets bean before init and getUrl dereference it; without the
        // extra they throw.
        bean = (MyOrderBean) getIntent().getSerializableExtra("bean");
        // Same layout as the household detail screen, so its three ids must also exist here.
        return R.layout.activity_family_order_detail;
    }

    @Override
    protected void init() {
        super.init();

        // State "0" shows cancel and pay; "1" shows only delete; any other state keeps the
        // layout's defaults.
        switch (bean.getState()) {
            case "0":
                delete.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                pay.setVisibility(View.VISIBLE);
                break;
            case "1":
                cancel.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                delete.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume updates the page after returning from payment.
        myWebView.reload();
    }

    @Override
    public WebJs getWebJs() {
        // The bridge is built with this activity's context and the same lifeSubject the API calls
        // here compose with.
        return new WeekMenuJs(context, lifeSubject);
    }

    @OnClick({R.id.tv_delete, R.id.tv_cancel, R.id.tv_pay})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                delete();
                break;
            case R.id.tv_cancel:
                cancel();
                break;
            case R.id.tv_pay:
                pay();
                break;
        }
    }

    private void delete() {
        api.deleteCOrder(bean.getOrderid())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        // Subscribers to RefreshGoodsEvent are told before this screen closes.
                        RxBusUtil.postEvent(new RefreshGoodsEvent());
                        finish();
                    }
                });
    }

    private void cancel() {
        api.cancelOrder(bean.getOrderid())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        RxBusUtil.postEvent(new RefreshGoodsEvent());
                        finish();
                    }
                });
    }

    private void pay() {
        // Pay type "3" goes with getOrderid and getCoupon in the order id and price positions; the
        // household screen sends "1".
        PayResultBean payBean = new PayResultBean(bean.getOrderid(), bean.getCoupon(), "3");
        PayOrderActivity.startMe(context, payBean);
    }

    @Override
    public String getUrl() {
        return String.format("https://203.0.113.1/guanjia/orderApp/userOrderDetails?orderid=%s", bean.getOrderid());
    }
}
