/*
 * Shows a points order's details in a web page and offers cancel, pay or delete buttons according
 * to the order's state. Each button calls the order API with the order's jifenid. On success it
 * posts ScoreOrderEvent so the order lists reload, and closes the screen. Paying also posts
 * RefreshScoreEvent so the points balance is fetched again.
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
import com.fenvolix.butler.bean.ScoreOrderBean;
import com.fenvolix.butler.event.RefreshScoreEvent;
import com.fenvolix.butler.event.ScoreOrderEvent;
import com.fenvolix.butler.js.WebJs;
import com.fenvolix.butler.ui.main.WebUrl;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;

/**
 * 积分订单详情
 */
public class ScoreOrderDetailActivity extends BaseWebViewActivity {
    /**
     * Taken from the intent in getLayoutId, before init and getUrl use it.
     */
    private ScoreOrderBean bean;
    @BindView(R.id.tv_cancel)
    TextView cancel;
    @BindView(R.id.tv_pay)
    TextView pay;
    @BindView(R.id.tv_delete)
    TextView delete;

    public static void startMe(Context context, ScoreOrderBean bean) {
        Intent intent = new Intent(context, ScoreOrderDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The "bean" extra must be present, which is why the screen is opened through startMe.
        bean = (ScoreOrderBean) getIntent().getSerializableExtra("bean");
        return R.layout.activity_family_order_detail;
    }

    @Override
    protected void init() {
        super.init();

        // State "0" shows cancel and pay and hides delete; state "1" shows only delete. Any other
        // value leaves the layout's default visibility, and a null state throws at the switch.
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

    @OnClick({R.id.tv_cancel, R.id.tv_delete, R.id.tv_pay})
    public void clickEvent(View view) {
        // Dispatches on the clicked view's id, because all three buttons share this handler.
        switch (view.getId()) {
            case R.id.tv_cancel:
                cancel();
                break;
            case R.id.tv_delete:
                delete();
                break;
            case R.id.tv_pay:
                pay();
                break;
        }
    }

    private void delete() {
        api.removeJiFenOrder(bean.getJifenid())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        // Tells the order lists to reload before this screen closes.
                        RxBusUtil.postEvent(new ScoreOrderEvent());
                        finish();
                    }
                });
    }

    private void cancel() {
        api.cancelJiFenOrder(bean.getJifenid())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        RxBusUtil.postEvent(new ScoreOrderEvent());
                        finish();
                    }
                });
    }

    private void pay() {
        // Sends only the order id to the exchange call.
        api.duiJiFenOrder(bean.getJifenid())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        // Paying spends points, so the balance screen is told to fetch its total
                        // again as well as the order lists.
                        RxBusUtil.postEvent(new RefreshScoreEvent());
                        RxBusUtil.postEvent(new ScoreOrderEvent());
                        finish();
                    }
                });
    }


    @Override
    public String getUrl() {
        // The order's jifenid fills the placeholder in the detail URL.
        return String.format(WebUrl.USERJIFENORDERDETAILS, bean.getJifenid());
    }

    @Override
    public WebJs getWebJs() {
        // This page gets no script bridge object.
        return null;
    }
}
