/*
 * Shows a class's detail page in the base web view, together with a price label, a favourite
 * toggle and a sign-up button. `init` reads the `TeachClassBean` from the intent, then asks the
 * server whether sign-up is still open and whether the class is a favourite. `collect` flips the
 * favourite state on the server and mirrors it locally. `confirm` signs up with the count from the
 * page's script bridge and opens the payment screen with the shown price. `getUrl` and `getWebJs`
 * both read `bean`.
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
import com.fenvolix.butler.bean.IfCollectBean;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.bean.TeachClassBean;
import com.fenvolix.butler.event.CollectEvent;
import com.fenvolix.butler.js.ClassJs;
import com.fenvolix.butler.js.WebJs;
import com.fenvolix.butler.ui.main.WebUrl;
import com.fenvolix.butler.util.GlideUtil;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;

public class ClassDetailActivity extends BaseWebViewActivity {

    @BindView(R.id.iv_right)
    ImageView ivCollect;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Comes from the intent extra written by `startMe`; every request, the URL and the script
     * bridge use its class id, type or price.
     */
    private TeachClassBean bean;

    /**
     * "1" marks a favourite, judging by the icon `setCollectState` picks. It stays null until the
     * server answers, so `collect` ignores taps until then.
     */
    private String isCollect;

    private ClassJs js;

    public static void startMe(Context context, TeachClassBean bean) {
        Intent intent = new Intent(context, ClassDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void init() {
        // Read before `super.init()`, so `bean` is already set for anything that runs from the
        // base class's init.
        bean = (TeachClassBean) getIntent().getSerializableExtra("bean");
        super.init();
        tvPrice.setText("¥" + bean.getPrice());
        api.ifCollection(bean.getClassId(), bean.getType())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<IfCollectBean>(context) {
                    @Override
                    public void receiveResult(IfCollectBean data) {
                        // A value of "0" disables the button and shows the sign-up-closed text;
                        // any other value leaves the button enabled.
                        if ("0".equals(data.getIfneedBaoming())) {
                            tvConfirm.setEnabled(false);
                            tvConfirm.setText("报名截止");
                        }
                        setCollectState(data.getIfshoucang());
                    }
                });
    }

    /**
     * Stores the state, picks the filled or dark icon, and reloads the web page. Every state
     * change, including the first server answer, therefore triggers a reload.
     */
    private void setCollectState(String data) {
        isCollect = data;
        if ("1".equals(data)) {
            GlideUtil.showWithRes(R.drawable.shoucang_h, ivCollect);
        } else {
            GlideUtil.showWithRes(R.drawable.shoucang_hei, ivCollect);
        }
        myWebView.reload();
    }

    @OnClick(R.id.iv_right)
    public void collect() {
        if (TextUtils.isEmpty(isCollect)) {
            return;
        }
        // The current state is sent, not the new one. On success it flips locally: "1" becomes
        // "0", and any other value becomes "1". A `CollectEvent` is then posted on the bus.
        api.userCollection(bean.getClassId(), isCollect, bean.getType())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object data) {
                        String state = "1".equals(isCollect) ? "0" : "1";
                        setCollectState(state);
                        RxBusUtil.postEvent(new CollectEvent());
                    }
                });
    }

    @Override
    public String getUrl() {
        // The class id is formatted into the `WebUrl.CURRICULUM` pattern.
        return String.format(WebUrl.CURRICULUM, bean.getClassId());
    }

    @Override
    public WebJs getWebJs() {
        // The bridge is kept in `js` because `confirm` reads `js.getCount()`, so `confirm` needs
        // `getWebJs` to have run first. The bridge also gets the base price and the price label.
        js = new ClassJs(context, lifeSubject);
        js.setPrice(bean.getPrice());
        js.setTvPrice(tvPrice);
        return js;
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // The price is taken from the label at tap time with the ¥ removed, e.g. "¥120" gives
        // "120". It is final so the callback can use it.
        final String sumPrice = tvPrice.getText().toString().replace("¥", "");
        api.apply(bean.getClassId(), js.getCount())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String data) {
                        PayResultBean resultBean = new PayResultBean(data, sumPrice, "4");
                        PayOrderActivity.startMe(context, resultBean);
                        finish();
                    }
                });
    }
}
