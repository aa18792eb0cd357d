/*
 * Order screen for an item identified by an order id and a unit price, both passed through
 * startMe. The quantity starts at 1 and is changed with the add and subtract buttons. Each change
 * recomputes the total into tvPrice. The contact fields come from the default address, and a
 * LocationBean received on the RxBus replaces them. confirm sends the address, order id and
 * quantity to saveOrder, then opens PayOrderActivity with the result and the displayed total and
 * closes this screen.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.bean.LocationBean;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CreateWeekDinnerOrderActivity extends BackActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Id from the "id" extra, sent unchanged as saveOrder's second argument.
     */
    private String orderId;
    private String addressId;
    /**
     * Unit price as text from the "price" extra; compluteSumPrice parses it with BigDecimal, so a
     * non-numeric value throws there on the first quantity change.
     */
    private String price;
    /**
     * Quantity ordered; subOrAdd keeps it at 1 or above.
     */
    private int count = 1;

    public static void startMe(Context context, String price, String orderId) {
        Intent intent = new Intent(context, CreateWeekDinnerOrderActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Paired with unRegister in onDestroy so setLocationInfo only receives events while this
        // screen exists.
        RxBusUtil.register(this);
        price = getIntent().getStringExtra("price");
        orderId = getIntent().getStringExtra("id");
        // Both views start at the unit price because the quantity is 1; later changes update only
        // tvPrice.
        tvMoney.setText("¥" + price);
        tvPrice.setText("¥" + price);
        getLocation();
    }

    @Subscribe
    public void setLocationInfo(LocationBean bean) {
        addressId = bean.getAddr_id();
        tvName.setText(bean.getName());
        tvPhone.setText(bean.getPhone());
        tvLocation.setText(bean.getArea() + " " + bean.getAddr());
    }

    @OnClick(R.id.ll_location)
    public void chooseLocation() {
        AddressListActivity.startMe(context);
    }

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

    /**
     * One handler serves both buttons, telling them apart by the clicked view's id.
     */
    @OnClick({R.id.iv_add, R.id.iv_sub})
    public void subOrAdd(View view) {
        switch (view.getId()) {
            case R.id.iv_add: // 增加
                count++;
                tvCount.setText(count + "");
                compluteSumPrice();
                break;
            case R.id.iv_sub: // 减少
                // At 1 a subtract tap does nothing: the count, its text and the total stay as they
                // are.
                if (count > 1) {
                    count--;
                    tvCount.setText(count + "");
                    compluteSumPrice();
                }
                break;
        }
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // Only the address is checked; the quantity is always at least 1 here.
        if (TextUtils.isEmpty(addressId)) {
            ToastUtil.showShortToast("地址不能为空");
            return;
        }
        api.saveOrder(addressId, orderId, count)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String result) {
                        // The amount is read back from tvPrice with "¥" stripped. After the
                        // quantity changes, "¥37.50" gives "37.50"; before any change, it is the
                        // raw price extra as given.
                        PayResultBean bean = new PayResultBean(result, tvPrice.getText().toString().replace("¥", ""), "3");
                        PayOrderActivity.startMe(context, bean);
                        // Finishing keeps back navigation from payment from reopening a submitted
                        // form.
                        finish();
                    }
                });
    }

    /**
     * Recomputes from the unit price each time rather than adjusting the previous total, so
     * rounding never accumulates across taps.
     */
    private void compluteSumPrice() {
        // Rounded down to 2 decimals, e.g. "12.345" × 3 = 37.035 → 37.03, and shown with both:
        // "12.5" × 3 shows "¥37.50".
        BigDecimal sumPrice = new BigDecimal(price).multiply(new BigDecimal(count)).setScale(2, RoundingMode.FLOOR);
        tvPrice.setText("¥" + sumPrice);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_week_dinner_order;
    }

    /**
     * The superclass runs first, then the bus registration made in init is removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }
}
