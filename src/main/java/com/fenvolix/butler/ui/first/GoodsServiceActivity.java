/*
 * Shows a two-column, paged product list filtered by category label, search text and sort order,
 * above a cart bar with the item count and the total price. Every list request reads the shared
 * parMap, so the label popup, the sort buttons and the search box each change one key and then
 * call onRefresh to reload. Cart contents are fetched by getShopCarList into dataShop, a list also
 * handed to the cart popup. The CARTYPE value set before each fetch decides whether the result
 * updates the bar (0), opens the popup (1) or refreshes the open popup (2). A RefreshShopCarEvent
 * on the bus or a popup dismissal resets CARTYPE to 0 and refetches.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.GoodsAdapter;
import com.fenvolix.butler.adapter.ShopCarAdapter;
import com.fenvolix.butler.base.BaseListActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.GoodsBean;
import com.fenvolix.butler.bean.LabelBean;
import com.fenvolix.butler.bean.ShopCarBean;
import com.fenvolix.butler.event.RefreshShopCarEvent;
import com.fenvolix.butler.util.GlideUtil;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.widget.LabelPopupWindow;
import com.fenvolix.butler.widget.ShopCarPopupWindow;

import io.reactivex.Observable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsServiceActivity extends BaseListActivity<GoodsBean, GoodsAdapter> implements LabelPopupWindow.LabelSelectedListener,
        GoodsAdapter.AddListener, ShopCarAdapter.EditShoCarListener, PopupWindow.OnDismissListener, ShopCarPopupWindow.ClearCarListener, TextView.OnEditorActionListener {
    @BindView(R.id.tv_type)
    TextView tvLabel; //类型
    @BindView(R.id.iv_price)
    ImageView ivPrice; //价格
    @BindView(R.id.iv_sale_num)
    ImageView ivSaleNum; //销量
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum; //商品数量
    @BindView(R.id.tv_price)
    TextView tvPrice; //总价
    @BindView(R.id.tv_buy_goods)
    TextView tvBuyGoods; //结算
    @BindView(R.id.et_search)
    EditText etSearch;
    private LabelPopupWindow labelPopupWindow;
    /**
     * Query sent with every page request. All four keys are seeded in init before super.init,
     * which may start the first load through getApi.
     */
    private Map<String, String> parMap;
    private ShopCarPopupWindow carPopupWindow;
    /**
     * The same list instance is given to ShopCarPopupWindow, and getShopCarList refills it in
     * place, so a popup keeping this reference sees each new result.
     */
    private List<ShopCarBean> dataShop;

    /**
     * Mode read by doResult after each cart fetch: 0 updates the count and total, 1 shows the
     * popup, 2 refreshes it, and any other value does nothing.
     */
    private int CARTYPE = 0;

    /**
     * Each flag is flipped before it is used, so the first price tap sends priceUp (true becomes
     * false) and the first sales tap sends salesDown (false becomes true).
     */
    private boolean priceDown = true;
    private boolean saleDown = false;
    /**
     * Goods type sent with the list, cart and clear requests, and also passed to the adapter and
     * to BuyGoodsActivity.
     */
    private String type = "2";

    public static void startMe(Context context) {
        Intent intent = new Intent(context, GoodsServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Needed for onRefreshShopCar to receive bus events; onDestroy unregisters.
        RxBusUtil.register(this);

        parMap = new HashMap<>();
        parMap.put("typeId", "");
        parMap.put("type", type);
        parMap.put("value", "");
        parMap.put("sort", "sort");
        // Labels arrive asynchronously; until then labelPopupWindow stays null and selectType
        // ignores taps.
        getLabels();

        super.init();
        adapter.setType(type);

        etSearch.setOnEditorActionListener(this);

        // initShopCar must run first, because the fetch result calls clear on dataShop, which is
        // null until initShopCar creates it.
        initShopCar();
        getShopCarList();
        adapter.setListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    @Subscribe
    public void onRefreshShopCar(RefreshShopCarEvent event) {
        // Forces mode 0 so this fetch only updates the bottom bar, even if the popup was opened
        // last.
        CARTYPE = 0;
        getShopCarList();
    }

    private void getLabels() {
        api.goods().compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<LabelBean>>(context) {

                    @Override
                    public void receiveResult(List<LabelBean> data) {
                        initPopupWindow(data);
                    }
                });
    }

    @Override
    protected Observable<HttpResult<List<GoodsBean>>> getApi(int page) {
        return api.dishesOrGoods(page, limit, parMap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_service;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_goods_layout;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two products per row.
        return new GridLayoutManager(context, 2);
    }

    private void initPopupWindow(List<LabelBean> list) {
        labelPopupWindow = new LabelPopupWindow(context, list);
        labelPopupWindow.setListener(this);
    }

    @OnClick({R.id.tv_type, R.id.iv_type})
    public void selectType() {
        if (labelPopupWindow != null) {
            labelPopupWindow.show(tvLabel);
        }
    }

    @OnClick({R.id.rb_1, R.id.rb_2, R.id.rb_3})
    public void onRadioCheck(View view) {
        // rb_1 restores the default "sort" key without touching either arrow. rb_2 and rb_3 each
        // flip only their own flag, so switching back to price continues from its last direction.
        // Example: priceDown is false, a tap on rb_2 makes it true, sends "priceDown" and shows
        // the gwsc_03 image.
        switch (view.getId()) {
            case R.id.rb_1:
                parMap.put("sort", "sort");
                break;
            case R.id.rb_2:
                priceDown = !priceDown;
                parMap.put("sort", priceDown ? "priceDown" : "priceUp");
                if (priceDown) {
                    GlideUtil.showWithRes(R.drawable.gwsc_03, ivPrice);
                } else {
                    GlideUtil.showWithRes(R.drawable.jiantou_up, ivPrice);
                }

                break;
            case R.id.rb_3:
                saleDown = !saleDown;
                parMap.put("sort", saleDown ? "salesDown" : "salesUp");
                if (saleDown) {
                    GlideUtil.showWithRes(R.drawable.gwsc_03, ivSaleNum);
                } else {
                    GlideUtil.showWithRes(R.drawable.jiantou_up, ivSaleNum);
                }
                break;
        }
        // Every branch, including an unknown id, reloads the list with whatever sort is now in
        // parMap.
        onRefresh();
    }

    @Override
    public void onSelected(LabelBean labelBean) {
        // Only typeId changes; the search text and sort order stay as they were.
        tvLabel.setText(labelBean.getName());
        parMap.put("typeId", labelBean.getTypeId());
        onRefresh();
    }

    @Override
    public void add(GoodsBean bean, int position) {
        // After a successful insert, the row's badge is redrawn and the totals refetched in mode 0.
        api.insertShop(bean.getGoodsId()).compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object data) {
                        bean.setCount(bean.getCount() + 1);
                        // The new count is sent as a payload, so the adapter can update just that
                        // part of the row instead of rebinding it.
                        adapter.notifyItemChanged(position, bean.getCount());
                        onRefreshShopCar(null);
                    }
                });
    }

    @OnClick(R.id.iv_shop_car)
    public void showShopCar() {
        // Reads the count that doResult last wrote in mode 0; with zero items no fetch is made and
        // the popup stays closed.
        if (Integer.parseInt(tvGoodNum.getText().toString()) <= 0) {
            return;
        }
        // Mode 1 makes the fresh cart list open the popup, anchored on the count view.
        CARTYPE = 1;
        getShopCarList();
    }

    @OnClick(R.id.tv_buy_goods)
    public void buyGoods() {
        BuyGoodsActivity.startMe(context, type);
    }

    /**
     * 获取购物车列表
     */
    private void getShopCarList() {
        api.shopList(type).compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<List<ShopCarBean>>(context) {
                    @Override
                    public void receiveResult(List<ShopCarBean> data) {
                        // Replaced in place. An empty response in mode 0 gives a count of 0, a
                        // total of ¥0 and a disabled checkout button.
                        dataShop.clear();
                        dataShop.addAll(data);
                        doResult();
                    }
                });
    }

    private void doResult() {
        switch (CARTYPE) {
            case 0:
                int goodNum = 0;
                double goodPrice = 0;
                // Adds up the counts and the returned prices. Example: rows (count 2, price "9.5")
                // and (count 1, price "3") give goodNum 3 and goodPrice 12.5. Double.valueOf
                // throws if a price is not numeric.
                for (ShopCarBean bean : dataShop) {
                    goodNum = goodNum + bean.getCount();
                    goodPrice = goodPrice + Double.valueOf(bean.getPrice());
                }
                // Uses the default locale, so grouping separators appear and at most two decimals
                // are kept. In an English locale, 1234.567 displays as "¥1,234.57".
                NumberFormat format = NumberFormat.getInstance();
                format.setMaximumFractionDigits(2);
                tvPrice.setText("¥" + format.format(goodPrice));
                tvGoodNum.setText(goodNum + "");
                // Checkout can be tapped only while at least one item is in the cart.
                if (goodNum > 0) {
                    tvBuyGoods.setEnabled(true);
                } else {
                    tvBuyGoods.setEnabled(false);
                }
                break;
            case 1:
                carPopupWindow.show(tvGoodNum);
                break;
            case 2:
                carPopupWindow.refreshShopCar();
                break;
        }
    }

    private void initShopCar() {
        dataShop = new ArrayList<>();
        carPopupWindow = new ShopCarPopupWindow(context, dataShop);
        // Routes the popup's plus and minus buttons to addGoods and delGoods, its dismissal to
        // onDismiss, and its clear action to onClear.
        carPopupWindow.adapter.setListener(this);
        carPopupWindow.getPopupWindow().setOnDismissListener(this);
        carPopupWindow.setListener(this);
    }

    @Override
    public void addGoods(ShopCarBean bean) {
        api.insertShop(bean.getGoodsId()).compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object data) {
                        // Mode 2 refreshes the open popup but leaves the bar alone; the bar
                        // catches up when the popup closes and onDismiss refetches in mode 0.
                        CARTYPE = 2;
                        getShopCarList();
                    }
                });
    }

    @Override
    public void delGoods(ShopCarBean bean) {
        api.delete(bean.getGoodsId()).compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object data) {
                        CARTYPE = 2;
                        getShopCarList();
                    }
                });
    }

    @Override
    public void onDismiss() {
        carPopupWindow.getPopupWindow().dismiss();
        // Resets window alpha to 1 and removes the dim flag, so the screen is back to full
        // brightness after the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // Refetches in mode 0 so the bar reflects any adds or deletes made inside the popup.
        onRefreshShopCar(null);
    }

    @Override
    public void onClear() {
        api.emptyShop(type).compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object data) {
                        // Reuses the dismiss path to close the popup, restore the window and
                        // refetch the totals.
                        onDismiss();
                    }
                });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled, and returning true consumes it; any other
        // action returns false and falls through to default handling. Blank input sends "", the
        // same value the list starts with.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String value = etSearch.getText().toString().trim();
            parMap.put("value", value);
            onRefresh();
            return true;
        }
        return false;
    }

}
