/*
 * Shows one item priced in points, lets the user choose a delivery address, and submits the
 * redemption as two chained requests. The item arrives as a serialized extra under "bean", and
 * init fills the item labels from it once. The address comes from the default-address request
 * fired in init, or from any LocationBean posted on the RxBus while the screen is registered.
 * Whichever arrives last sets addressId. Submitting requires addressId, creates an order, redeems
 * it by the returned order id, posts RefreshScoreEvent and closes the screen.
 */
package com.fenvolix.butler.ui.three;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.api.HandleFuc;
import com.fenvolix.butler.api.HttpResponseFunc;
import com.fenvolix.butler.base.BackActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.LocationBean;
import com.fenvolix.butler.bean.ScoreShopBean;
import com.fenvolix.butler.event.RefreshScoreEvent;
import com.fenvolix.butler.ui.first.AddressListActivity;
import com.fenvolix.butler.util.GlideUtil;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.ToastUtil;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class BuyScoreGoodsActivity extends BackActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_item_money)
    TextView tvItemMoney;
    @BindView(R.id.tv_count)
    TextView tvCount;


    /**
     * Stays null until an address arrives from either source, and submit refuses to run while it
     * is null or empty.
     */
    private String addressId;
    private ScoreShopBean bean;

    /**
     * The extra key "bean" must match the key init reads back with getSerializableExtra.
     */
    public static void startMe(Context context, ScoreShopBean bean) {
        Intent intent = new Intent(context, BuyScoreGoodsActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Registration here is paired with unRegister in onDestroy, so bus address updates reach
        // the screen only during that span.
        RxBusUtil.register(this);
        bean = (ScoreShopBean) getIntent().getSerializableExtra("bean");
        GlideUtil.showWithUrl(bean.getThumbnail(), ivFace);
        tvGoodsName.setText(bean.getName());
        // Quantity is fixed at one, so the line price and the total are the same string. A price
        // of 200 shows "200积分" in both labels.
        tvItemMoney.setText(bean.getPrice() + "积分");
        tvCount.setText("X1");
        tvMoney.setText(bean.getPrice() + "积分");

        getLocation();
    }

    /**
     * Does the same work as receiveResult in getLocation. Either path overwrites the other, so
     * submit uses the last address delivered.
     */
    @Subscribe
    public void setLocationInfo(LocationBean bean) {
        addressId = bean.getAddr_id();
        tvName.setText(bean.getName());
        tvPhone.setText(bean.getPhone());
        tvLocation.setText(bean.getArea() + " " + bean.getAddr());
    }

    /**
     * Loads the default address once per init. If the request yields nothing, addressId stays null
     * and submit keeps asking for an address.
     */
    private void getLocation() {
        api.defaultAddr()
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<LocationBean>(context) {
                    @Override
                    public void receiveResult(LocationBean bean) {
                        addressId = bean.getAddr_id();
                        tvName.setText(bean.getName());
                        tvPhone.setText(bean.getPhone());
                        tvLocation.setText(bean.getArea() + " " + bean.getAddr());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_score_goods;
    }

    @OnClick(R.id.ll_location)
    public void chooseLocation() {
        // Only opens the address list. The chosen address comes back later through
        // setLocationInfo, not as a return value.
        AddressListActivity.startMe(context);
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        // The guard stops both requests from firing without an address and shows a short toast
        // instead.
        if (TextUtils.isEmpty(addressId)) {
            ToastUtil.showShortToast("未选择收货地址");
            return;
        }


        // HandleFuc maps the creation response to the String that flatMap receives as the order
        // id. The redeem call duiJiFenOrder runs only after that value is emitted. Both requests
        // go through RxUtil.io_main with lifeSubject.
        api.addJiFenOrder(bean.getGoodsid(), addressId)
                .map(new HandleFuc<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .flatMap(new Function<String, ObservableSource<HttpResult<Object>>>() {
                    @Override
                    public ObservableSource<HttpResult<Object>> apply(String orderId) throws Exception {
                        return api.duiJiFenOrder(orderId);
                    }
                })
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        ToastUtil.showShortToast("兑换成功");
                        // Posting RefreshScoreEvent before finish lets any registered screens that
                        // show points reload their data.
                        RxBusUtil.postEvent(new RefreshScoreEvent());
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }
}
