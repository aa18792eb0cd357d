/*
 * Lists goods in a two-column grid, paged from api.dishesOrGoods. The query map parMap controls
 * which goods appear and in what order, and label picks, sort buttons and the search box edit it
 * before each reload. Beside the list the screen keeps a cart. getShopCarList fetches the server
 * cart into dataShop, a list that ShopCarPopupWindow also holds, and doResult then acts on
 * CARTYPE. Every cart change goes to the server first, and the cart is fetched again only from the
 * success callback, so the totals bar and the popup show server state.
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

public class FoodServiceActivity extends BaseListActivity<GoodsBean, GoodsAdapter> implements LabelPopupWindow.LabelSelectedListener, GoodsAdapter
        .AddListener, ShopCarAdapter.EditShoCarListener, PopupWindow.OnDismissListener, ShopCarPopupWindow.ClearCarListener, TextView
        .OnEditorActionListener {
    @BindView(R.id.tv_type)
    TextView tvLabel;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.iv_sale_num)
    ImageView ivSaleNum;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_buy_goods)
    TextView tvBuyGoods;
    @BindView(R.id.et_search)
    EditText etSearch;

    private LabelPopupWindow labelPopupWindow;
    /**
     * Query sent with every page request. init() sets its keys typeId, type, value (the search
     * text) and sort, and after that only their values change.
     */
    private Map<String, String> parMap;
    /**
     * The same list instance is handed to carPopupWindow, so it is cleared and refilled in place
     * and is only assigned once, in initShopCar.
     */
    private List<ShopCarBean> dataShop;
    private ShopCarPopupWindow carPopupWindow;

    private int CARTYPE = 0;// 0=初始化 1弹出购物车 2刷新购物车

    public static void startMe(Context context) {
        Intent intent = new Intent(context, FoodServiceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Direction toggles that flip before they are used. The first price click therefore sends
     * priceUp, and the first sales click sends salesDown.
     */
    private boolean priceDown = true;
    private boolean saleDown = false;
    private String type = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_service;
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so a RefreshShopCarEvent posted anywhere
        // reaches onRefreshShopCar while the screen exists.
        RxBusUtil.register(this);
        // getApi reads parMap, so it is filled before super.init(). The type value "1" is also the
        // cart type passed to shopList and emptyShop.
        parMap = new HashMap<>();
        parMap.put("typeId", "");
        parMap.put("type", type);
        parMap.put("value", "");
        parMap.put("sort", "sort");
        getLabels();
        super.init();
        // The adapter is only accessed after super.init(). It gets the same type, and this
        // activity as its add listener.
        adapter.setType(type);
        etSearch.setOnEditorActionListener(this);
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
        // The event object is not read, which is why add and onDismiss can pass null.
        CARTYPE = 0;
        getShopCarList();
    }

    private void getLabels() {
        api.dishes().compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<List<LabelBean>>(context) {
            @Override
            public void receiveResult(List<LabelBean> labelBeans) {
                initPopupWindow(labelBeans);
            }
        });
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_goods_layout;
    }

    @Override
    protected Observable<HttpResult<List<GoodsBean>>> getApi(int page) {
        return api.dishesOrGoods(page, limit, parMap);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    private void initPopupWindow(List<LabelBean> labels) {
        labelPopupWindow = new LabelPopupWindow(context, labels);
        labelPopupWindow.setListener(this);
    }

    @OnClick({R.id.tv_type, R.id.iv_type})
    public void selectType() {
        // Labels arrive asynchronously from getLabels, so clicks made before that response do
        // nothing.
        if (labelPopupWindow != null)
            labelPopupWindow.show(tvLabel);
    }

    @OnClick({R.id.rb_1, R.id.rb_2, R.id.rb_3})
    public void onRadioCheck(View v) {
        switch (v.getId()) {
            case R.id.rb_1:
                parMap.put("sort", "sort");
                break;
            case R.id.rb_2:
                priceDown = !priceDown;
                parMap.put("sort", priceDown ? "priceDown" : "priceUp");
                if (priceDown)
                    GlideUtil.showWithRes(R.drawable.gwsc_03, ivPrice);
                else
                    GlideUtil.showWithRes(R.drawable.jiantou_up, ivPrice);
                break;
            case R.id.rb_3:
                saleDown = !saleDown;
                parMap.put("sort", saleDown ? "salesDown" : "salesUp");
                if (saleDown)
                    GlideUtil.showWithRes(R.drawable.gwsc_03, ivSaleNum);
                else
                    GlideUtil.showWithRes(R.drawable.jiantou_up, ivSaleNum);
                break;
        }
        // Every case ends here, so the list is requested again through getApi with the new sort
        // value.
        onRefresh();
    }

    @OnClick(R.id.iv_week_menu)
    public void weekMenu() {
        WeekMenuActivity.startMe(context);
    }

    @Override
    public void onSelected(LabelBean label) {
        tvLabel.setText(label.getName());
        // Only the type filter changes; the sort and the search text stay in parMap.
        parMap.put("typeId", label.getTypeId());
        onRefresh();
    }

    @Override
    public void add(GoodsBean bean, int position) {
        // The grid count rises only after the server accepts the insert. The new count is the
        // change payload for that row, and then the totals are fetched again with CARTYPE 0.
        api.insertShop(bean.getGoodsId()).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver(context) {
            @Override
            public void receiveResult(Object o) {
                bean.setCount(bean.getCount() + 1);
                adapter.notifyItemChanged(position, bean.getCount());
                onRefreshShopCar(null);
            }
        });
    }

    @OnClick(R.id.iv_shop_car)
    public void showShopCar() {
        // The badge text serves as the cart size. The popup opens only if the last totals fetch
        // counted at least one item, and CARTYPE 1 makes the next fetch show it.
        if (Integer.parseInt(tvGoodNum.getText().toString()) > 0) {
            CARTYPE = 1;
            getShopCarList();
        }
    }

    @OnClick(R.id.tv_buy_goods)
    public void buyGoods() {
        BuyGoodsActivity.startMe(context, type);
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
                // Totals mode adds every entry's count and its price string as given. For prices
                // "12.5" and "3.333" the sum 15.833 is shown as "¥15.83", because the format keeps
                // at most two fraction digits, and grouping follows the device locale.
                double goodPrice = 0;
                int goodNum = 0;
                for (ShopCarBean bean : dataShop) {
                    goodNum += bean.getCount();
                    goodPrice += Double.valueOf(bean.getPrice());
                }
                NumberFormat nf = NumberFormat.getInstance();
                nf.setMaximumFractionDigits(2);
                tvPrice.setText("¥" + nf.format(goodPrice));
                tvGoodNum.setText(goodNum + "");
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
                // Popup edits set mode 2, so the open popup's list is redrawn while the totals bar
                // waits for onDismiss.
                carPopupWindow.refreshShopCar();
                break;
        }
    }

    private void initShopCar() {
        dataShop = new ArrayList<>();
        carPopupWindow = new ShopCarPopupWindow(context, dataShop);
        // The popup's row buttons call addGoods and delGoods, dismissing it calls onDismiss, and
        // its clear action calls onClear.
        carPopupWindow.adapter.setListener(this);
        carPopupWindow.getPopupWindow().setOnDismissListener(this);
        carPopupWindow.setListener(this);
    }

    @Override
    public void addGoods(ShopCarBean bean) {
        api.insertShop(bean.getGoodsId()).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver(context) {
            @Override
            public void receiveResult(Object o) {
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
        carPopupWindow.getPopupWindow().dismiss();
        // Restores full window opacity and removes the dimming. It then resets CARTYPE and fetches
        // again, so the totals bar catches up with edits made in the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        onRefreshShopCar(null);
    }

    @Override
    public void onClear() {
        api.emptyShop(type).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver(context) {
            @Override
            public void receiveResult(Object o) {
                // Clearing reuses the dismiss path: the popup closes and the totals are fetched
                // again, which disables the buy button if the server cart is now empty.
                onDismiss();
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. The trimmed text becomes the value filter
        // and returning true consumes the action; any other action returns false and gets default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String search = etSearch.getText().toString().trim();
            parMap.put("value", search);
            onRefresh();
            return true;
        }
        return false;
    }
}
