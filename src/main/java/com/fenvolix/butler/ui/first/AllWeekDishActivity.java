/*
 * Shows the whole week's dishes in a three-column grid, fetching each page through the base list
 * activity with the inherited page size.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.DishAdapter;
import com.fenvolix.butler.base.BaseListActivity;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.DishBean;

import io.reactivex.Observable;

import java.util.List;

public class AllWeekDishActivity extends BaseListActivity<DishBean, DishAdapter> {

    /**
     * Starts the screen without extras; nothing is passed in.
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, AllWeekDishActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_week_dish;
    }

    @Override
    protected Observable<HttpResult<List<DishBean>>> getApi(int page) {
        // The third argument is always sent empty.
        return api.ifShouYeShow(page, limit, "");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Three columns, e.g. seven dishes fill two full rows and put one item on a third.
        return new GridLayoutManager(context, 3);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_dish_layout;
    }
}
