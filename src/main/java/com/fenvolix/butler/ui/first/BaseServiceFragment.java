/*
 * Loads the basic-service plan data once when the fragment starts, fills four matching price,
 * detail and image slots from it, and turns a tap on one of the four images into an order-screen
 * launch. The response is kept in `bean`, which is the only state shared between the network
 * callback and the click handler. The companion binding class assigns the view fields and routes
 * image taps to `createSchedule`, so the views exist before `init` runs its request.
 */
package com.fenvolix.butler.ui.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseFragment;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.bean.BaseServiceBean;
import com.fenvolix.butler.util.GlideUtil;
import com.fenvolix.butler.util.RxUtil;

/**
 * 基础服务
 */
public class BaseServiceFragment extends BaseFragment {
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_price_ci)
    TextView tvPriceCi;
    @BindView(R.id.tv_price_yue)
    TextView tvPriceYue;
    @BindView(R.id.tv_price_ji)
    TextView tvPriceJi;
    @BindView(R.id.tv_price_nian)
    TextView tvPriceNian;
    @BindView(R.id.tv_detail_ci)
    TextView tvDetailCi;
    @BindView(R.id.tv_detail_yue)
    TextView tvDetailYue;
    @BindView(R.id.tv_detail_ji)
    TextView tvDetailJi;
    @BindView(R.id.tv_detail_nian)
    TextView tvDetailNian;
    @BindView(R.id.iv_bg_1)
    ImageView bg1;
    @BindView(R.id.iv_bg_2)
    ImageView bg2;
    @BindView(R.id.iv_bg_3)
    ImageView bg3;
    @BindView(R.id.iv_bg_4)
    ImageView bg4;
    /**
     * Null until the `basicService` response arrives; `createSchedule` reads prices from here
     * rather than from the labels, so the order gets the raw price without the ¥ sign.
     */
    private BaseServiceBean bean;

    @Override
    protected int getViewId() {
        return R.layout.fragment_base_service_layout;
    }

    @Override
    protected void init(View view) {
        // The response is stored before the views are filled, so taps that come after this
        // callback can use its prices.
        api.basicService().compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<BaseServiceBean>(context) {
                    @Override
                    public void receiveResult(BaseServiceBean data) {
                        bean = data;
                        initData(data);
                    }
                });
    }

    @OnClick({R.id.iv_bg_1, R.id.iv_bg_2, R.id.iv_bg_3, R.id.iv_bg_4})
    public void createSchedule(View view) {
        // Taps before the response arrives, or when the request never succeeds, are ignored,
        // because there is no price to send yet.
        if (bean == null)
            return;
        String period = null;
        String price = null;
        // Each image maps to a period code and its own price, e.g. tapping `iv_bg_3` sends period
        // "3" with `getJikaprice()`. The order follows the four price labels in `initData`.
        switch (view.getId()) {
            case R.id.iv_bg_1:
                period = "1";
                price = bean.getCikaprice();
                break;
            case R.id.iv_bg_2:
                period = "2";
                price = bean.getYuekaprice();
                break;
            case R.id.iv_bg_3:
                period = "3";
                price = bean.getJikaprice();
                break;
            case R.id.iv_bg_4:
                period = "4";
                price = bean.getNiankaprice();
                break;
        }
        CreateBaseServiceOrderActivity.startMe(context, period, price);
    }

    /**
     * Each of the four slots takes its price, detail text and background image from the same
     * prefix of the bean (cika, yueka, jika, nianka), so slot 1 always matches `iv_bg_1`.
     */
    private void initData(BaseServiceBean bean) {

        tvIntroduce.setText(bean.getContent());

        // Only the display adds the ¥ prefix, e.g. a price of "99" shows as "¥99".
        tvPriceCi.setText("¥" + bean.getCikaprice());
        tvPriceYue.setText("¥" + bean.getYuekaprice());
        tvPriceJi.setText("¥" + bean.getJikaprice());
        tvPriceNian.setText("¥" + bean.getNiankaprice());

        tvDetailCi.setText(bean.getCikacon());
        tvDetailYue.setText(bean.getYuekacon());
        tvDetailJi.setText(bean.getJikacon());
        tvDetailNian.setText(bean.getNiankacon());

        GlideUtil.showWithUrl(bean.getCikaimg(), bg1);
        GlideUtil.showWithUrl(bean.getYuekaimg(), bg2);
        GlideUtil.showWithUrl(bean.getJikaimg(), bg3);
        GlideUtil.showWithUrl(bean.getNiankaimg(), bg4);

    }
}
