/*
 * Shows an activity's web detail page with a native price bar, a collect toggle and a sign-up
 * button. The ActivityCenterBean from the starting intent supplies the id for the page URL, the
 * collect calls and the apply call. The ActivityCenterJs bridge rewrites the price label as the
 * page changes quantity, and confirm later reads both the label and the bridge's count. Applying
 * signs up directly when the total is zero and opens payment otherwise.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.BaseWebViewActivity;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.ActivityCenterBean;
import com.fenvolix.butler.bean.IfCollectBean;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.event.CollectEvent;
import com.fenvolix.butler.js.ActivityCenterJs;
import com.fenvolix.butler.js.WebJs;
import com.fenvolix.butler.ui.main.WebUrl;
import com.fenvolix.butler.util.GlideUtil;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class ActivityCenterDetailActivity extends BaseWebViewActivity {
    private ActivityCenterBean bean;

    public static void startMe(Context context, ActivityCenterBean bean) {
        Intent intent = new Intent(context, ActivityCenterDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void init() {
        // Read before super.init() so that getUrl and getWebJs, which both dereference bean, find
        // it set if they are reached from there.
        bean = (ActivityCenterBean) getIntent().getSerializableExtra("bean");
        super.init();
        //设置价钱
        tvPrice.setText("¥" + bean.getPrice());

        // Asks for the collect and sign-up state once per init; "3" is the same type code later
        // sent to userCollection.
        api.ifCollection(bean.getActivityid(), "3")
                .compose(RxUtil.<IfCollectBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<IfCollectBean>(context) {
                    @Override
                    public void receiveResult(IfCollectBean ifCollectBean) {
                        //是否需要报名  1:是 0：否
                        if ("0".equals(ifCollectBean.getIfneedBaoming())) {
                            // Once disabled, the button stays off for this screen; nothing here
                            // re-enables it.
                            tvConfirm.setEnabled(false);
                            tvConfirm.setText("报名截止");
                        }
                        //是否收藏 1:是 0:否
                        setCollectState(ifCollectBean.getIfshoucang());
                    }
                });
    }

    @BindView(R.id.iv_right)
    ImageView ivCollect;
    private String isCollect;

    private void setCollectState(String ifshoucang) {
        isCollect = ifshoucang;
        if ("1".equals(ifshoucang))
            GlideUtil.showWithRes(R.drawable.shoucang_h, ivCollect);
        else {
            GlideUtil.showWithRes(R.drawable.shoucang_hei, ivCollect);
        }
        // The page is reloaded after every state change, including the first one coming from init.
        myWebView.reload();
    }

    @OnClick(R.id.iv_right)
    public void collect() {
        // isCollect is empty until the ifCollection reply arrives, so taps before that are
        // ignored.
        if (TextUtils.isEmpty(isCollect)) {
            return;
        }
        api.userCollection(bean.getActivityid(), isCollect, "3")
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        // Flips the local state only after success: "1" becomes "0", and anything
                        // else becomes "1".
                        String newCollect = "1".equals(isCollect) ? "0" : "1";
                        setCollectState(newCollect);
                        // Announces the change on the bus after the local state is updated.
                        RxBusUtil.postEvent(new CollectEvent());
                    }
                });
    }

    @Override
    public String getUrl() {
        // WebUrl.EVENTCONTENT is a format string whose placeholder receives the activity id.
        return String.format(WebUrl.EVENTCONTENT, bean.getActivityid());
    }

    private ActivityCenterJs js;

    @Override
    public WebJs getWebJs() {
        // Stored in a field because confirm reads the quantity from it; the label is shared so the
        // bridge can overwrite the initial price text.
        js = new ActivityCenterJs(context, lifeSubject);
        js.setPrice(bean.getPrice());
        js.setTvPrice(tvPrice);
        return js;
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // The total comes from the label text, e.g. "¥37.50" becomes "37.50", so it reflects the
        // last quantity the page reported.
        final String sumPrice = tvPrice.getText().toString().replace("¥", "");
        api.activityApply(bean.getActivityid(), js.getCount(), "2")
                .flatMap(new Function<HttpResult<String>, ObservableSource<HttpResult<String>>>() {
                    @Override
                    public ObservableSource<HttpResult<String>> apply(final HttpResult<String> stringHttpResult) throws Exception {
                        // For a zero total, the apply result's data is fed into baoMingActivity.
                        // Otherwise the apply result is re-emitted unchanged, so both branches
                        // reach the same observer.
                        if (Double.parseDouble(sumPrice) == 0) {
                            return api.baoMingActivity(stringHttpResult.getData());
                        }

                        return Observable.create(new ObservableOnSubscribe<HttpResult<String>>() {
                            @Override
                            public void subscribe(ObservableEmitter<HttpResult<String>> e) throws Exception {
                                e.onNext(stringHttpResult);
                                e.onComplete();
                            }
                        });
                    }
                })
                .compose(RxUtil.<String>io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String s) {
                        // An empty result shows the success toast; a non-empty one is handed to
                        // PayOrderActivity together with the total and type "4".
                        if (TextUtils.isEmpty(s)) {
                            ToastUtil.showShortToast("报名成功");
                        } else {
                            PayResultBean payResultBean = new PayResultBean(s, sumPrice, "4");
                            PayOrderActivity.startMe(ActivityCenterDetailActivity.this.context, payResultBean);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_center_detail;
    }
}
