/*
 * Shows one household-service order as a web page loaded from getUrl, with delete, cancel and pay
 * buttons below it. startMe passes the order bean as an intent extra. getLayoutId reads the bean
 * back, and then init uses it to pick the visible buttons, getUrl uses it to build the page
 * address, and each action uses it for the order id. Delete and cancel call the API and, on
 * success, post RefreshFamilyOrderEvent so FamilyOrderFragment reloads its list before this screen
 * closes. Pay hands off to PayOrderActivity instead, and onResume reloads the page so it reflects
 * the order on return.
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
import com.fenvolix.butler.bean.FamilyOrderBean;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.event.RefreshFamilyOrderEvent;
import com.fenvolix.butler.js.WebJs;
import com.fenvolix.butler.ui.first.PayOrderActivity;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;

public class FamilyOrderDetailActivity extends BaseWebViewActivity {

    @BindView(R.id.tv_delete)
    TextView delete;
    @BindView(R.id.tv_cancel)
    TextView cancel;
    @BindView(R.id.tv_pay)
    TextView pay;
    private FamilyOrderBean bean;

    /**
     * The bean travels as a Serializable extra under the key "bean", the same key getLayoutId
     * reads back.
     */
    public static void startMe(Context context, FamilyOrderBean bean) {
        Intent starter = new Intent(context, FamilyOrderDetailActivity.class);
        starter.putExtra("bean", bean);
        context.startActivity(starter);

    }

    @Override
    protected int getLayoutId() {
        // Read here because init, getUrl and the click actions all dereference bean; without the
        // extra it stays null and they throw.
        bean = (FamilyOrderBean) getIntent().getSerializableExtra("bean");
        return R.layout.activity_family_order_detail;
    }

    @Override
    protected void init() {
        super.init();

        // State "0" shows cancel and pay and hides delete; "1" shows only delete; any other state
        // leaves the layout's own visibility untouched.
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
        // Reloading on every resume refreshes the page after coming back from PayOrderActivity or
        // any other screen.
        myWebView.reload();
    }

    @Override
    public WebJs getWebJs() {
        // This page gets no JavaScript bridge.
        return null;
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
        api.removeJiazhengOrder(bean.getJiazhengid())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        // The event reaches FamilyOrderFragment.refreshUI, which reloads the list
                        // the user came from.
                        RxBusUtil.postEvent(new RefreshFamilyOrderEvent());
                        finish();
                    }
                });
    }

    private void cancel() {
        api.canceljiazhengOrder(bean.getJiazhengid())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        RxBusUtil.postEvent(new RefreshFamilyOrderEvent());
                        finish();
                    }
                });
    }

    private void pay() {
        // Pay type "1" goes with getJiazhengid and getZongjia, in the order id and price positions
        // PayResultBean takes.
        PayResultBean payBean = new PayResultBean(bean.getJiazhengid(), bean.getZongjia(), "1");
        PayOrderActivity.startMe(context, payBean);
    }

    @Override
    public String getUrl() {
        return String.format("https://203.0.113.1/guanjia/orderApp/userjiazhengOrderDetails?orderid=%s", bean.getJiazhengid());
    }
}
