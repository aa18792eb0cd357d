/*
 * Shows the amount of a PayResultBean passed in through the launching Intent and lets the user
 * pick one of two payment methods. On confirm it asks the backend for payment parameters and hands
 * them to the Alipay or WeChat helper. Alipay reports its outcome through a PayResultListener
 * callback right here. The WeChat path only stores the order type and detail URL in static fields,
 * and the screen closes when a FinishEvent arrives on the RxBus. The activity registers with the
 * bus in init and unregisters in onDestroy, so that subscriber is live for the whole screen.
 */
package com.fenvolix.butler.ui.first;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.bean.PayWXResultBean;
import com.fenvolix.butler.event.FinishEvent;
import com.fenvolix.butler.event.RefreshEducationOrderEvent;
import com.fenvolix.butler.event.RefreshFamilyOrderEvent;
import com.fenvolix.butler.event.RefreshGoodsEvent;
import com.fenvolix.butler.ui.main.WebViewActivity;
import com.fenvolix.butler.ui.three.MyOrderActivity;
import com.fenvolix.butler.util.APayUtil;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.ToastUtil;
import com.fenvolix.butler.util.WXPayUtil;

import java.math.BigDecimal;

public class PayOrderActivity extends BackActivity {

    /**
     * The order being paid, read from the "bean" extra in init; every payment and success path
     * reads its price, order number and type.
     */
    private PayResultBean bean;

    /**
     * Detail-page URL templates indexed by the order type parsed from bean.getType(); the %s takes
     * the order number, so type 1 with order "A7" formats the second entry with orderid=A7.
     * Indexes 0 and 2 hold empty strings, and type 2 is sent to MyOrderActivity instead of a web
     * page.
     */
    private String[] orderDetail = new String[]{
            "",
            "https://203.0.113.1/guanjia/orderApp/userjiazhengOrderDetails?orderid=%s",
            "",
            "https://203.0.113.1/guanjia/orderApp/userOrderDetails?orderid=%s",
            "https://203.0.113.1/guanjia/orderApp/orderCurriculumDetails?orderid=%s"};

    /**
     * Order type of the last WeChat payment, kept static so it can be read without a reference to
     * this activity instance.
     */
    public static int WXORDERTYPE;
    /**
     * Formatted detail URL of the last WeChat payment, or an empty string when the type is 2.
     */
    public static String WXORDER;


    @BindView(R.id.cb_1)
    CheckBox checkBox1;
    @BindView(R.id.cb_2)
    CheckBox checkBox2;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * The last checkbox the user tapped; selectPayWay uses it to clear the other box when the user
     * switches methods.
     */
    private CheckBox preCheckBox;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    /**
     * Passes the bean as a Serializable extra under "bean", the same key init reads back.
     */
    public static void startMe(Context context, PayResultBean bean) {
        Intent i = new Intent(context, PayOrderActivity.class);
        i.putExtra("bean", bean);
        context.startActivity(i);
    }

    @Override
    protected void init() {
        RxBusUtil.register(this);
        bean = (PayResultBean) getIntent().getSerializableExtra("bean");
        // The price is parsed as a BigDecimal and rounded half-up to two places, so "12.345" shows
        // as ¥12.35 and "8" as ¥8.00. A price string that is not a decimal number throws
        // NumberFormatException here.
        tvMoney.setText("¥" + new BigDecimal(bean.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    @OnClick({R.id.cb_1, R.id.cb_2})
    public void selectPayWay(View view) {
        CheckBox box = ((CheckBox) view);
        // The first tap only records the box. A later tap on the other box unchecks the previous
        // one and makes the new box current. Tapping the same box again leaves the toggle to the
        // CheckBox itself.
        if (preCheckBox == null) {
            preCheckBox = box;
        } else {
            if (view.getId() != preCheckBox.getId()) {
                preCheckBox.setChecked(false);
                preCheckBox = box;
            }
        }

    }

    @OnClick(R.id.tv_confirm)
    public void pay() {
        // Confirm only shows a toast when neither method is checked.
        if (!checkBox1.isChecked() && !checkBox2.isChecked()) {
            ToastUtil.showShortToast("未选择支付方式");
            return;
        }
        //支付宝
        if (checkBox1.isChecked()) {
            // The backend returns a string that APayUtil.payMoney hands to Alipay. The request is
            // composed with RxUtil.io_main(lifeSubject) like the other requests in these screens.
            api.aLiBuy(bean.getPrice(), bean.getOrderNumber(), bean.getType())
                    .compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver<String>(context) {
                        @Override
                        public void receiveResult(String s) {
                            APayUtil.payMoney(s, PayOrderActivity.this, new PayResultListener() {
                                @Override
                                public void success() {
                                    // On success, type 2 opens the order list and any other type
                                    // opens its detail page. The three refresh events tell
                                    // subscribers to reload education, family and goods orders
                                    // before this screen closes.
                                    int type = Integer.parseInt(bean.getType());
                                    if (type == 2) {
                                        MyOrderActivity.startMe(context);
                                    } else {
                                        WebViewActivity.startMe(context, "订单详情", String.format(orderDetail[type], bean.getOrderNumber()));
                                    }
                                    RxBusUtil.postEvent(new RefreshEducationOrderEvent());
                                    RxBusUtil.postEvent(new RefreshFamilyOrderEvent());
                                    RxBusUtil.postEvent(new RefreshGoodsEvent());
                                    finish();
                                }

                                @Override
                                public void failed() {

                                }
                            });
                        }
                    });
        }
        //微信
        if (checkBox2.isChecked()) {
            // The WeChat request returns PayWXResultBean parameters. Unlike the Alipay branch,
            // nothing in this method waits for the payment outcome.
            api.weixinBuy(bean.getPrice(), bean.getOrderNumber(), bean.getType())
                    .compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver<PayWXResultBean>(context) {
                        @Override
                        public void receiveResult(PayWXResultBean payParams) {
                            int type = Integer.parseInt(bean.getType());
                            // The static type and URL are filled before WXPayUtil.Pay is called,
                            // so they are already set when the payment starts.
                            WXORDERTYPE = type;
                            if (type == 2){
                                WXORDER = "";
                            }else {
                                WXORDER = String.format(orderDetail[type], bean.getOrderNumber());
                            }
                            WXPayUtil.Pay((Activity) context, payParams);
                        }
                    });
        }
    }

    /**
     * Receives FinishEvent from the bus, posts the same three refresh events as the Alipay success
     * path and closes the screen. It relies on the registration made in init.
     */
    @Subscribe
    public void over(FinishEvent event) {
        RxBusUtil.postEvent(new RefreshEducationOrderEvent());
        RxBusUtil.postEvent(new RefreshFamilyOrderEvent());
        RxBusUtil.postEvent(new RefreshGoodsEvent());
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering FinishEvent to a destroyed activity.
        RxBusUtil.unRegister(this);
    }

    /**
     * Callback that APayUtil.payMoney uses to report the Alipay outcome; only success has
     * behaviour in this activity.
     */
    public interface PayResultListener {
        void success();

        void failed();
    }
}
