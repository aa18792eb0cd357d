/*
 * Checkout screen for the shopping cart of a given type. `init` registers for bus events, requests
 * the default address, and loads the cart list, whose prices are then totalled with `BigDecimal`.
 * The address can be replaced by a `LocationBean` posted on the bus, for example after
 * `chooseLocation` opens the address list. `submit` needs an address id; it creates the order,
 * hands the order result and the displayed total to the payment screen, posts a cart refresh and
 * closes. Bus registration in `init` is paired with unregistration in `onDestroy`.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.BuyGoodsAdapter;
import com.fenvolix.butler.base.BackActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.bean.LocationBean;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.bean.ShopCarBean;
import com.fenvolix.butler.event.RefreshShopCarEvent;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BuyGoodsActivity extends BackActivity {

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    public BuyGoodsAdapter adapter;

    /**
     * Set both by the default-address response and by a bus `LocationBean`, so whichever arrives
     * last wins. While it is empty, `submit` refuses to create an order.
     */
    private String addressId;

    /**
     * The adapter is built over this list, and `initSumPrice` totals this field rather than the
     * response list. The shown total therefore reflects what this list holds after
     * `notifyDataSetChanged(data)`.
     */
    private List<ShopCarBean> data;

    /**
     * The cart type from the intent, sent with both `shopList` and `createOrder` so the order
     * covers the same cart that was shown.
     */
    private String type;

    public static void startMe(Context context, String type) {
        Intent intent = new Intent(context, BuyGoodsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_goods;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    /**
     * Receives an address posted on the bus and overrides whatever the default-address request
     * filled in, including `addressId`.
     */
    @Subscribe
    public void setLocationInfo(LocationBean bean) {
        addressId = bean.getAddr_id();
        tvName.setText(bean.getName());
        tvPhone.setText(bean.getPhone());
        tvLocation.setText(bean.getArea() + " " + bean.getAddr());
    }

    @Override
    protected void init() {
        // Registered before any request starts, so an address posted on the bus is received for
        // the whole life of the screen until `onDestroy`.
        RxBusUtil.register(this);
        getLocation();
        // Must be read before `getShopCar`, which sends it with the request.
        type = getIntent().getStringExtra("type");
        data = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        adapter = new BuyGoodsAdapter(context, data, R.layout.item_buy_good_layout);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        getShopCar();
    }

    private void getShopCar() {
        api.shopList(type).compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<ShopCarBean>>(context) {
                    @Override
                    public void receiveResult(List<ShopCarBean> data) {
                        adapter.notifyDataSetChanged(data);
                        initSumPrice();

                    }
                });
    }

    /**
     * `BigDecimal` keeps the decimal sum exact, e.g. prices "12.50" and "3.20" give "¥15.70". An
     * empty cart shows "¥0", and a price that is not a decimal string makes the constructor throw.
     */
    private void initSumPrice() {
        BigDecimal sum = BigDecimal.ZERO;
        for (ShopCarBean shopCarBean : data) {
            sum = sum.add(new BigDecimal(shopCarBean.getPrice()));
        }
        tvMoney.setText("¥" + sum);
    }

    private void getLocation() {
        api.defaultAddr().compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<LocationBean>(context) {
                    @Override
                    public void receiveResult(LocationBean data) {
                        addressId = data.getAddr_id();
                        tvName.setText(data.getName());
                        tvPhone.setText(data.getPhone());
                        tvLocation.setText(data.getArea() + " " + data.getAddr());
                    }
                });
    }

    @OnClick(R.id.ll_location)
    public void chooseLocation() {
        AddressListActivity.startMe(context);
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        // Orders are never created without an address; the toast says no delivery address has been
        // chosen.
        if (TextUtils.isEmpty(addressId)) {
            ToastUtil.showShortToast("未选择收货地址");
            return;
        }
        api.createOrder(type, addressId).compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String data) {
                        // The amount sent to payment is read back from the label with the ¥
                        // removed, e.g. "¥15.70" becomes "15.70".
                        PayResultBean resultBean = new PayResultBean(data, tvMoney.getText().toString()
                                .replace("¥", ""), "3");
                        PayOrderActivity.startMe(context, resultBean);
                        // The cart-refresh event lets other screens reload the now-ordered cart;
                        // `finish` removes checkout from the back stack.
                        RxBusUtil.postEvent(new RefreshShopCarEvent());
                        finish();
                    }
                });
    }
}
