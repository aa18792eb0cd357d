/*
 * Loads the pick-up service offer once in init and keeps the returned bean. It fills the
 * introduction, the four card prices, their descriptions and their background images. Tapping one
 * of the four images builds a BuyPickUpBean for that card from the kept bean and opens
 * CreateScheduleActivity. The top-right icon opens the schedule list. Taps before the request
 * returns are ignored, because the bean is still null.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BackActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.bean.BuyPickUpBean;
import com.fenvolix.butler.bean.PickUpServiceBean;
import com.fenvolix.butler.util.GlideUtil;
import com.fenvolix.butler.util.RxUtil;

public class PickUpActivity extends BackActivity {

    /**
     * The offer from the last successful request; it stays null until initData runs, and
     * createSchedule checks for that.
     */
    private PickUpServiceBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_up;
    }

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

    public static void startMe(Context context) {
        Intent i = new Intent(context, PickUpActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void init() {
        // The response goes straight to initData. If the request fails, bean stays null and the
        // card images do nothing when tapped.
        api.pickUpService().compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<PickUpServiceBean>(context) {
                    @Override
                    public void receiveResult(PickUpServiceBean bean) {
                        initData(bean);
                    }
                });
    }

    @OnClick(R.id.iv_right)
    public void schedule() {
        // Opens PickServiceListActivity to show existing schedules.
        PickServiceListActivity.startMe(context);
    }

    @OnClick({R.id.iv_bg_1, R.id.iv_bg_2, R.id.iv_bg_3, R.id.iv_bg_4})
    public void createSchedule(View view) {
        // Ignores taps that arrive before the offer has loaded.
        if (bean == null) {
            return;
        }
        BuyPickUpBean buyBean = new BuyPickUpBean();
        // Each image maps to a type code from "1" to "4". The card's full price and its *_noon
        // price are copied, the latter into setMoonPrice.
        switch (view.getId()) {
            case R.id.iv_bg_1:
                //次卡
                buyBean.setType("1");
                buyBean.setAllPrice(bean.getCikaprice());
                buyBean.setMoonPrice(bean.getCikaprice_noon());
                break;
            case R.id.iv_bg_2:
                //月卡
                buyBean.setType("2");
                buyBean.setAllPrice(bean.getYuekaprice());
                buyBean.setMoonPrice(bean.getYuekaprice_noon());
                break;
            case R.id.iv_bg_3:
                //季卡
                buyBean.setType("3");
                buyBean.setAllPrice(bean.getJikaprice());
                buyBean.setMoonPrice(bean.getJikaprice_noon());
                break;
            case R.id.iv_bg_4:
                //年卡
                buyBean.setType("4");
                buyBean.setAllPrice(bean.getNiankaprice());
                buyBean.setMoonPrice(bean.getNiankaprice_noon());
                break;
        }

        CreateScheduleActivity.startMe(context, buyBean);

    }


    private void initData(PickUpServiceBean bean) {
        // The bean is stored before the views are filled, so createSchedule can use it once the
        // images show.
        this.bean = bean;
        tvIntroduce.setText(bean.getContent());
        // Prices are shown as the bean returns them with a ¥ prefix, without the two-place
        // rounding PayOrderActivity applies.
        tvPriceCi.setText("¥" + bean.getCikaprice());
        tvPriceYue.setText("¥" + bean.getYuekaprice());
        tvPriceJi.setText("¥" + bean.getJikaprice());
        tvPriceNian.setText("¥" + bean.getNiankaprice());
        tvDetailCi.setText(bean.getCikacon());
        tvDetailYue.setText(bean.getYuekacon());
        tvDetailJi.setText(bean.getJikacon());
        tvDetailNian.setText(bean.getNiankacon());

        //次卡
        GlideUtil.showWithUrl(bean.getCikaimg(), bg1);
        //月卡
        GlideUtil.showWithUrl(bean.getYuekaimg(), bg2);
        //季卡
        GlideUtil.showWithUrl(bean.getJikaimg(), bg3);
        //年卡
        GlideUtil.showWithUrl(bean.getNiankaimg(), bg4);
    }


}
