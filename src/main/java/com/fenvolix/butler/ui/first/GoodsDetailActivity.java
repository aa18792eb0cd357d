/*
 * Shows one goods item as a web page, with a native cart bar and cart popup below it. The page URL
 * and the JS bridge depend on the id and type extras that startMe puts into the intent. Cart data
 * flows the same way as on the list screen: a server call, then getShopCarList refills the shared
 * dataShop, then doResult acts on CARTYPE. Totals are summed here with BigDecimal. Add and delete
 * actions from the page, and closing the popup, post RefreshShopCarEvent, which this activity also
 * receives in order to reload the page and the totals.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ShopCarAdapter;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.BaseWebViewActivity;
import com.fenvolix.butler.bean.ShopCarBean;
import com.fenvolix.butler.event.RefreshShopCarEvent;
import com.fenvolix.butler.js.GoodsJs;
import com.fenvolix.butler.js.WebJs;
import com.fenvolix.butler.ui.main.WebUrl;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.SpUtil;
import com.fenvolix.butler.widget.ShopCarPopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseWebViewActivity implements ShopCarAdapter.EditShoCarListener, PopupWindow.OnDismissListener,
        ShopCarPopupWindow.ClearCarListener, GoodsJs.OperatorShopCarListener {
    private Intent intent;
    private String id;
    private String type;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_good_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_buy_goods)
    TextView tvBuyGoods;

    private List<ShopCarBean> dataShop;
    private ShopCarPopupWindow carPopupWindow;
    /**
     * 0 redraws the totals, 1 opens the popup and 2 refreshes the open popup's list;
     * onRefreshShopCar resets it to 0.
     */
    private int CARTYPE = 0;

    public static void startMe(Context context, String id, String type) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void init() {
        RxBusUtil.register(this);
        // id and type are read before super.init() so that getUrl and getShopCarList have them.
        // getStringExtra gives null for either one if the activity was started without startMe.
        intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        super.init();
        initShopCar();
        getShopCarList();
    }

    @Subscribe
    public void onRefreshShopCar(RefreshShopCarEvent event) {
        // Reloads the page as well as the totals, because this event follows cart changes made
        // from the page and from the popup.
        myWebView.reload();
        CARTYPE = 0;
        getShopCarList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    private void initShopCar() {
        dataShop = new ArrayList<>();
        carPopupWindow = new ShopCarPopupWindow(context, dataShop);
        carPopupWindow.adapter.setListener(this);
        carPopupWindow.getPopupWindow().setOnDismissListener(this);
        carPopupWindow.setListener(this);
    }

    private void getShopCarList() {
        api.shopList(type).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<List<ShopCarBean>>(context) {
            @Override
            public void receiveResult(List<ShopCarBean> datas) {
                dataShop.clear();
                dataShop.addAll(datas);
                doResult();
            }
        });
    }

    private void doResult() {
        switch (CARTYPE) {
            case 0:
                // Exact decimal sum. Prices "12.5" and "3.333" add up to 15.833 and are shown as
                // "¥15.833", with no rounding or grouping, unlike the NumberFormat version.
                BigDecimal goodPrice = BigDecimal.ZERO;
                int goodNum = 0;
                for (ShopCarBean bean : dataShop) {
                    goodNum += bean.getCount();
                    goodPrice = goodPrice.add(new BigDecimal(bean.getPrice()));
                }
                tvPrice.setText("¥" + goodPrice);
                tvGoodsNum.setText(goodNum + "");
                if (goodNum > 0) {
                    tvBuyGoods.setEnabled(true);
                } else {
                    tvBuyGoods.setEnabled(false);
                }
                break;
            case 1:
                carPopupWindow.show(tvGoodsNum);
                break;
            case 2:
                carPopupWindow.refreshShopCar();
                break;
        }
    }

    @Override
    public String getUrl() {
        // Fills the placeholders of WebUrl.SHOPINFO in this order: goods id, stored user id, type.
        return String.format(WebUrl.SHOPINFO, id, SpUtil.getUserId(), type);
    }

    @Override
    public WebJs getWebJs() {
        // Builds a new bridge on each call, with this activity as its listener, so page actions
        // arrive at onAdd and onDelete.
        GoodsJs js = new GoodsJs(context, lifeSubject);
        js.setListener(this);
        return js;
    }

    @Override
    public void addGoods(ShopCarBean bean) {
        api.insertShop(bean.getGoodsId()).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver(context) {
            @Override
            public void receiveResult(Object o) {
                // Mode 2 only redraws the popup list; the totals bar is updated when the popup
                // closes.
                CARTYPE = 2;
                getShopCarList();
            }
        });
    }

    @Override
    public void delGoods(ShopCarBean bean) {
        api.delete(bean.getGoodsId()).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver(context) {
            @Override
            public void receiveResult(Object o) {
                CARTYPE = 2;
                getShopCarList();
            }
        });
    }

    @Override
    public void onDismiss() {
        // After restoring opacity and removing the dimming, it posts the refresh event instead of
        // calling onRefreshShopCar directly. Every registered subscriber, this activity included,
        // then refreshes its cart view.
        carPopupWindow.getPopupWindow().dismiss();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        RxBusUtil.postEvent(new RefreshShopCarEvent());
    }

    @Override
    public void onClear() {
        api.emptyShop(type).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver(context) {
            @Override
            public void receiveResult(Object o) {
                // After the server empties the cart, the popup closes through the same path, which
                // posts the refresh event.
                onDismiss();
            }
        });
    }

    @OnClick(R.id.tv_buy_goods)
    public void buyGoods() {
        BuyGoodsActivity.startMe(context, type);
    }

    @OnClick(R.id.iv_shop_car)
    public void showShopCar() {
        // Opens the popup only if the badge counted items at the last totals fetch.
        if (Integer.parseInt(tvGoodsNum.getText().toString()) > 0) {
            CARTYPE = 1;
            getShopCarList();
        }
    }

    @Override
    public void onDelete() {
        // Removal driven by the page uses this page's goods id rather than a cart entry. On
        // success, the event reloads both the page and the totals.
        api.delete(id).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver(context) {
            @Override
            public void receiveResult(Object o) {
                RxBusUtil.postEvent(new RefreshShopCarEvent());
            }
        });
    }

    @Override
    public void onAdd() {
        api.insertShop(id).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver(context) {
            @Override
            public void receiveResult(Object o) {
                RxBusUtil.postEvent(new RefreshShopCarEvent());
            }
        });
    }
}
