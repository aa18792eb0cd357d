/*
 * Shows points-shop products in a two-column grid, page by page, with a top-right button that
 * opens the points orders.
 */
package com.fenvolix.butler.ui.three;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.OnClick;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ScoreShopAdapter;
import com.fenvolix.butler.base.BaseListActivity;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.ScoreShopBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 积分商城
 */
public class ScoreShopActivity extends BaseListActivity<ScoreShopBean, ScoreShopAdapter> {

    public static void startMe(Context context) {
        context.startActivity(new Intent(context, ScoreShopActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_shop;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_score_shop_layout;
    }

    @Override
    protected Observable<HttpResult<List<ScoreShopBean>>> getApi(int page) {
        // Each page of products is requested with the inherited limit.
        return api.detailsShop(page, limit);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns per row.
        return new GridLayoutManager(context, 2);
    }

    /**
     * Bound to iv_right, which opens ScoreOrderActivity with its three order tabs.
     */
    @OnClick(R.id.iv_right)
    public void scoreOrder() {
        ScoreOrderActivity.startMe(context);
    }
}
