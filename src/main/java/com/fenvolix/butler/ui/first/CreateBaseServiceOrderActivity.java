/*
 * Shows an order form for a basic housekeeping package and turns it into a payment request.
 * startMe passes the package type and price as extras, init reads them and starts loading the
 * default address from the api. The address can later be replaced by any LocationBean posted on
 * the bus, which setLocationInfo receives. selectDate fills the date field. confirm checks the
 * date and address, sends the order and hands the returned order id to the payment screen. Bus
 * registration in init is paired with unregistering in onDestroy.
 */
package com.fenvolix.butler.ui.first;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.EditText;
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

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 创建基础家政服务套餐订单
 */
public class CreateBaseServiceOrderActivity extends BackActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Bound to the tv_price view; init shows the price here with a "¥" prefix.
     */
    @BindView(R.id.tv_price)
    TextView tvMoney;
    @BindView(R.id.et_date_1)
    EditText etDate1;

    /**
     * Kept as the raw extra text and later passed unchanged into the payment bean, so it is never
     * parsed here.
     */
    private String price;
    /**
     * Sent as card_type when the order is created.
     */
    private String type;
    /**
     * Null until the default address loads or a LocationBean arrives; confirm refuses to submit
     * while it is empty.
     */
    private String addressId;

    /**
     * The extra keys "type" and "price" must match the keys init reads back.
     */
    public static void startMe(Context context, String type, String price) {
        Intent intent = new Intent(context, CreateBaseServiceOrderActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_base_service_order;
    }

    @Override
    protected void init() {
        // Registering lets setLocationInfo receive LocationBean events, such as one posted after
        // an address is chosen in AddressListActivity.
        RxBusUtil.register(this);
        // The request is asynchronous, so addressId stays empty until it answers.
        getLocation();
        type = getIntent().getStringExtra("type");
        price = getIntent().getStringExtra("price");
        tvMoney.setText("¥" + price);
    }

    /**
     * Does the same updates as the default-address callback, so whichever result arrives last is
     * the one shown and submitted.
     */
    @Subscribe
    public void setLocationInfo(LocationBean bean) {
        addressId = bean.getAddr_id();
        tvName.setText(bean.getName());
        tvPhone.setText(bean.getPhone());
        tvLocation.setText(bean.getArea() + " " + bean.getAddr());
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

    @OnClick(R.id.et_date_1)
    public void selectDate() {
        Calendar c = Calendar.getInstance();
        // The picker opens on today's date, taken from the same Calendar that the listener later
        // reuses for formatting.
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month is passed straight through because both DatePicker and Calendar count
                // months from zero.
                c.set(year, month, dayOfMonth);
                String date = DateFormat.format("yyyy-MM-dd", c).toString();
                etDate1.setText(date);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Days before today cannot be picked, but today itself can.
        dialog.getDatePicker().setMinDate(new Date().getTime());
        dialog.show();
    }

    @OnClick(R.id.ll_location)
    public void chooseLocation() {
        // The new choice comes back through setLocationInfo, not through a result callback.
        AddressListActivity.startMe(context);
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        String date = etDate1.getText().toString().trim();
        // The date is trimmed first, so a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(addressId)) {
            ToastUtil.showShortToast("日期或者地址不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // service_type, service_upgrade_id and count are fixed here; only card_type, addrid and
        // usedate vary.
        map.put("service_type", "1");
        map.put("card_type", type);
        map.put("service_upgrade_id", "");
        map.put("addrid", addressId);
        map.put("count", "1");
        map.put("usedate", date);
        api.addJiaZhengOrder(map)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String orderId) {
                        // The payment bean gets the server's order id, the price text from the
                        // intent and the literal "1".
                        PayResultBean bean = new PayResultBean(orderId, price, "1");
                        PayOrderActivity.startMe(context, bean);
                        // Closing the form keeps the back button on the payment screen from
                        // returning to an already submitted order.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this activity after it is destroyed.
        RxBusUtil.unRegister(this);
    }

}
