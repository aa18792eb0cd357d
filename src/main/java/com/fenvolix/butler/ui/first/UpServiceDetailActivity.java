/*
 * Shows an upgrade service's details page in a web view, with a price bar below it. The
 * UpServiceBean arrives as a serializable extra from startMe and is read before super.init, so it
 * is already set when getUrl and getWebJs read it. The ServiceJs bridge is given the unit price
 * and tvPrice. confirm reads the total back from tvPrice to work out the count for the order.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseWebViewActivity;
import com.fenvolix.butler.bean.UpServiceBean;
import com.fenvolix.butler.js.ServiceJs;
import com.fenvolix.butler.js.WebJs;
import com.fenvolix.butler.ui.main.WebUrl;

import java.math.BigDecimal;

/**
 * 首页 升级服务 详情
 */
public class UpServiceDetailActivity extends BaseWebViewActivity {
    @BindView(R.id.tv_price)
    TextView tvPrice;

    public static void startMe(Context context, UpServiceBean upServiceBean) {
        Intent intent = new Intent(context, UpServiceDetailActivity.class);
        intent.putExtra("bean", upServiceBean);
        context.startActivity(intent);
    }

    private UpServiceBean upServiceBean;

    @Override
    protected void init() {
        upServiceBean = (UpServiceBean) getIntent().getSerializableExtra("bean");
        super.init();
        // The bar starts at the unit price, prefixed with ¥.
        tvPrice.setText("¥" + upServiceBean.getPrice());
    }

    @Override
    public String getUrl() {
        // WebUrl.UPGRADEDETAILS is a format pattern filled in with the service id.
        return String.format(WebUrl.UPGRADEDETAILS, upServiceBean.getServiceId());
    }

    @Override
    public WebJs getWebJs() {
        ServiceJs serviceJs = new ServiceJs(context, lifeSubject);
        serviceJs.setPrice(upServiceBean.getPrice());
        serviceJs.setTvPrice(tvPrice);
        return serviceJs;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_service_detail;
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // Strips the ¥ sign so the remaining text parses as a decimal.
        String sumPrice = tvPrice.getText().toString().replace("¥", "");
        // The count is total divided by unit price, truncated by intValue. For example, a total of
        // 60 and a price of 20 give a count of 3, which is stored on the bean along with the
        // total.
        int count = new BigDecimal(sumPrice).divide(new BigDecimal(upServiceBean.getPrice())).intValue();
        upServiceBean.setCount(count);
        upServiceBean.setSumPrice(sumPrice);
        CreateUpServiceOrderActivity.startMe(context, upServiceBean);
    }
}
