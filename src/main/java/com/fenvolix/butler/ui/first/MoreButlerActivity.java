/*
 * Lists butlers in a paged five-column grid. BaseListActivity drives the paging and calls getApi
 * with each page number, which is sent to houseKeeperList with the inherited limit. startMe
 * launches it with no extras.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ButlerAdapter;
import com.fenvolix.butler.base.BaseListActivity;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.ButlerBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 管家更多
 */
public class MoreButlerActivity extends BaseListActivity<ButlerBean, ButlerAdapter> {

    public static void startMe(Context context) {
        Intent intent = new Intent(context, MoreButlerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Observable<HttpResult<List<ButlerBean>>> getApi(int page) {
        return api.houseKeeperList(page, limit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_butler;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_butler_layout;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Five items per row, so a page of 20 results fills four rows.
        return new GridLayoutManager(context, 5);
    }
}
