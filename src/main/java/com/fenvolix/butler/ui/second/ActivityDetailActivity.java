/*
 * A screen for one activity. It shows the activity's web page, a price, a collect toggle and a
 * sign-up button. `init()` reads the `ActivityBean` passed in by `startMe()`, then asks the server
 * for the collect state and whether sign-up is still open. `collect()` flips the collect state
 * through the server, and `confirm()` signs the user up or opens the payment screen. The activity
 * reloads its web page whenever the collect state changes or a `CommentEvent` arrives on the
 * RxBus.
 */
package com.fenvolix.butler.ui.second;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.BaseWebViewActivity;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.ActivityBean;
import com.fenvolix.butler.bean.IfCollectBean;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.event.CollectEvent;
import com.fenvolix.butler.event.CommentEvent;
import com.fenvolix.butler.js.WebJs;
import com.fenvolix.butler.js.WonderfulActivityJs;
import com.fenvolix.butler.ui.first.PayOrderActivity;
import com.fenvolix.butler.util.GlideUtil;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class ActivityDetailActivity extends BaseWebViewActivity {

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_right)
    ImageView ivCollect;
    private ActivityBean bean;
    /**
     * Collect state as last reported by the server or toggled locally, where "1" means collected;
     * it stays null until `ifCollection()` answers.
     */
    private String isCollect;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Created in `getWebJs()` and kept so that `confirm()` can read the chosen count; `confirm()`
     * needs `getWebJs()` to have run first.
     */
    private WonderfulActivityJs js;

    /**
     * The bean travels as a Serializable extra under the key "bean"; `init()` reads it back with
     * the same key.
     */
    public static void startMe(Context context, ActivityBean bean) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void init() {
        RxBusUtil.register(this);
        // `bean` must be set before `super.init()` and before anything that calls `getUrl()` or
        // `getWebJs()`, because both of them dereference it.
        bean = (ActivityBean) getIntent().getSerializableExtra("bean");
        super.init();
        tvPrice.setText("¥" + bean.getPrice());

        // If IfneedBaoming is "0", sign-up is closed and the confirm button is disabled.
        api.ifCollection(bean.getActivityid(), "2").compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<IfCollectBean>(context) {
                    @Override
                    public void receiveResult(IfCollectBean collectState) {
                        if ("0".equals(collectState.getIfneedBaoming())) {
                            tvConfirm.setEnabled(false);
                            tvConfirm.setText("报名截止");
                        }
                        setCollectState(collectState.getIfshoucang());
                    }
                });

    }

    /**
     * Stores the state that collect() later sends. Only "1" shows shoucang_h; any other value,
     * null included, shows shoucang_hei. The page reloads on every call, including the first load.
     */
    private void setCollectState(String collect) {
        isCollect = collect;
        if ("1".equals(collect)) {
            GlideUtil.showWithRes(R.drawable.shoucang_h, ivCollect);
        } else {
            GlideUtil.showWithRes(R.drawable.shoucang_hei, ivCollect);
        }
        myWebView.reload();
    }

    @OnClick(R.id.iv_right)
    public void collect() {
        // Clicks that come before `ifCollection()` has answered are ignored, since the state to
        // send is still unknown.
        if (TextUtils.isEmpty(isCollect)) {
            return;
        }
        // The current state, not the toggled one, is sent; the icon only flips after the server
        // answers successfully.
        api.userCollection(bean.getActivityid(), isCollect, "2").compose(
                RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        // "1" becomes "0", and any other value becomes "1", so a state of "0"
                        // turns into "1".
                        String collect = "1".equals(isCollect) ? "0" : "1";
                        setCollectState(collect);
                        // Tells other RxBus subscribers that a collect state changed.
                        RxBusUtil.postEvent(new CollectEvent());
                    }
                });
    }

    @Override
    public String getUrl() {
        String url = "https://203.0.113.1/guanjia/wonderfulActivityApp/selectActivity?activityid=%s";
        // The activity id fills the single %s slot, so the page always matches the bean passed to
        // `startMe()`.
        return String.format(url, bean.getActivityid());
    }

    @Override
    public WebJs getWebJs() {
        // The bridge gets the price view and the base price so the page script can change the
        // shown price, which `confirm()` later reads back.
        js = new WonderfulActivityJs(context, lifeSubject);
        js.setTvPrice(tvPrice);
        js.setPrice(bean.getPrice());
        return js;
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // The price is read from the shown text, not from the bean, so it reflects any change the
        // script made; for example "¥0" becomes "0" and parses to 0.0.
        String price = tvPrice.getText().toString().replace("¥", "");
        // `activityApply()` runs first; its result decides the next step in the `flatMap()` below.
        api.activityApply(bean.getActivityid(), js.getCount(), "1")
                .flatMap(new Function<HttpResult<String>,
                        ObservableSource<HttpResult<String>>>() {
                    @Override
                    public ObservableSource<HttpResult<String>> apply(final HttpResult<String> stringHttpResult) throws Exception {
                        //价格为0直接报名 不为0生成订单
                        if (Double.parseDouble(price) == 0) {
                            // For a free activity, the data returned by `activityApply()` is
                            // passed on to `baoMingActivity()`, and its result replaces the first
                            // one.
                            return api.baoMingActivity(stringHttpResult.getData());
                        } else {
                            // For a paid activity, the first result is emitted unchanged, so its
                            // data reaches the observer as the order number.
                            return Observable.create(new ObservableOnSubscribe<HttpResult<String>>() {
                                @Override
                                public void subscribe(ObservableEmitter<HttpResult<String>>
                                                              emitter) throws Exception {
                                    emitter.onNext(stringHttpResult);
                                    emitter.onComplete();
                                }
                            });
                        }
                    }
                })
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String orderNumber) {
                        // An empty result means sign-up finished with nothing to pay; otherwise
                        // the string is treated as an order number and sent to the payment screen
                        // with the stripped price.
                        if (TextUtils.isEmpty(orderNumber)) {
                            ToastUtil.showShortToast("报名成功");
                        } else {
                            PayResultBean payBean = new PayResultBean(orderNumber, price, "4");
                            PayOrderActivity.startMe(ActivityDetailActivity.this.context, payBean);
                        }
                    }
                });
    }

    @Subscribe
    public void refreshComment(CommentEvent event) {
        myWebView.reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the `register()` call in `init()`, so the bus drops its reference
        // to this activity.
        RxBusUtil.unRegister(this);
    }
}
