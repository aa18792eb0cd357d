/*
 * Shows an education order's detail page in a web view, with native cancel, pay and delete
 * buttons. The order arrives as a serialized extra under "bean". It is read in getLayoutId, and
 * init and getUrl both depend on it. Cancel and delete post RefreshEducationOrderEvent, which
 * EducationOrderFragment subscribes to, and then close the screen. Pay hands the order to
 * PayOrderActivity. The page reloads on every resume.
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
import com.fenvolix.butler.bean.EducationBean;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.event.RefreshEducationOrderEvent;
import com.fenvolix.butler.js.WebJs;
import com.fenvolix.butler.ui.first.PayOrderActivity;
import com.fenvolix.butler.ui.main.WebUrl;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;

public class EducationOrderDetailActivity extends BaseWebViewActivity {

    @BindView(R.id.tv_delete)
    TextView delete;
    @BindView(R.id.tv_cancel)
    TextView cancel;
    @BindView(R.id.tv_pay)
    TextView pay;
    /**
     * Read in getLayoutId rather than init. init switches on its state, and getUrl formats its
     * order id.
     */
    private EducationBean bean;


    public static void startMe(Context context, EducationBean bean) {
        Intent intent = new Intent(context, EducationOrderDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The extra key "bean" must match the one startMe writes.
        bean = (EducationBean) getIntent().getSerializableExtra("bean");
        return R.layout.activity_family_order_detail;
    }

    @Override
    protected void init() {
        super.init();
        // State "0" shows cancel and pay and hides delete, and state "1" does the reverse. Any
        // other value leaves each button as the layout declares it.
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
        // Reloading on each resume means the page shows the server's current order after returning
        // from the payment screen.
        myWebView.reload();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_pay, R.id.tv_delete})
    public void clickEvent(View v) {
        // All three buttons share this handler, and the clicked view's id selects the action.
        switch (v.getId()) {
            case R.id.tv_cancel:
                cancel();
                break;
            case R.id.tv_pay:
                pay();
                break;
            case R.id.tv_delete:
                delete();
                break;
        }
    }

    public void delete() {
        // On success the bus event lets the order list reload before this screen closes.
        api.removeOrder(bean.getOrderid())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object data) {
                        RxBusUtil.postEvent(new RefreshEducationOrderEvent());
                        finish();
                    }
                });
    }

    public void cancel() {
        // Same flow as delete, through userQuxiaoOrder instead of removeOrder.
        api.userQuxiaoOrder(bean.getOrderid())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object data) {
                        RxBusUtil.postEvent(new RefreshEducationOrderEvent());
                        finish();
                    }
                });
    }

    public void pay() {
        // The type passed is the literal "4". EducationOrderFragment.pay passes whatever type its
        // adapter supplies.
        PayResultBean payBean = new PayResultBean(bean.getOrderid(), bean.getPrice(), "4");
        PayOrderActivity.startMe(context, payBean);
    }

    @Override
    public WebJs getWebJs() {
        return null;
    }

    @Override
    public String getUrl() {
        // String.format puts the order id into the WebUrl template.
        return String.format(WebUrl.ORDERCURRICULUMDETAILS, bean.getOrderid());
    }


}
