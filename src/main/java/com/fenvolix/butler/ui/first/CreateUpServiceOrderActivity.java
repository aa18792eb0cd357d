/*
 * Confirms an upgrade-service order before payment. init reads the UpServiceBean passed by startMe
 * and shows its name, count, unit price and total. It also asks api.defaultAddr() for the default
 * address to fill the contact fields. chooseLocation opens AddressListActivity, and any
 * LocationBean the RxBus subscriber receives replaces the same fields and addressId, so whichever
 * arrives last wins. confirm submits the order through addJiaZhengOrder and, on success, hands the
 * result to PayOrderActivity and closes this screen.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.bean.LocationBean;
import com.fenvolix.butler.bean.PayResultBean;
import com.fenvolix.butler.bean.UpServiceBean;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class CreateUpServiceOrderActivity extends BackActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_price)
    TextView tvMoney;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;


    /**
     * Stays empty until the default-address response or a bus event sets it; confirm refuses to
     * submit while it is empty or null.
     */
    private String addressId;
    private UpServiceBean upServiceBean;

    /**
     * Stores the bean as a Serializable extra under "bean", the key init reads back with
     * getSerializableExtra.
     */
    public static void startMe(Context context, UpServiceBean bean) {
        Intent intent = new Intent(context, CreateUpServiceOrderActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Registration lets setLocationInfo receive bus events; onDestroy undoes it, so the two
        // calls must stay paired.
        RxBusUtil.register(this);
        getLocation();
        // A missing "bean" extra leaves upServiceBean null, and the following lines then throw.
        upServiceBean = (UpServiceBean) getIntent().getSerializableExtra("bean");
        // tvMoney (bound to tv_price) shows the order total from getSumPrice, while tvGoodsPrice
        // shows the unit price.
        tvMoney.setText("¥" + upServiceBean.getSumPrice());
        tvGoodsCount.setText("X" + upServiceBean.getCount());
        tvGoodsName.setText(upServiceBean.getName());
        tvGoodsPrice.setText("¥" + upServiceBean.getPrice());
    }

    /**
     * Runs for every LocationBean posted on the bus while registered, overwriting what the
     * default-address request filled in.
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

    @OnClick(R.id.ll_location)
    public void chooseLocation() {
        AddressListActivity.startMe(context);
    }

    /**
     * Only the address is checked here; the service id and count come from the bean as passed in.
     */
    @OnClick(R.id.tv_confirm)
    public void confirm() {
        if (TextUtils.isEmpty(addressId)) {
            ToastUtil.showShortToast("日期或者地址不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The fixed "2" and the two empty fields are sent unchanged; only service_upgrade_id,
        // addrid and count vary per order.
        map.put("service_type", "2");
        map.put("card_type", "");
        map.put("service_upgrade_id", upServiceBean.getServiceId());
        map.put("addrid", addressId);
        map.put("count", "" + upServiceBean.getCount());
        map.put("usedate", "");
        api.addJiaZhengOrder(map)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String s) {
                        // The response string s becomes the payment bean's first argument, paired
                        // with the same total shown on screen.
                        PayResultBean bean = new PayResultBean(s, upServiceBean.getSumPrice(), "1");
                        PayOrderActivity.startMe(context, bean);
                        // Finishing removes this form from the back stack, so leaving payment does
                        // not return to an already submitted order.
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_up_service_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }
}
