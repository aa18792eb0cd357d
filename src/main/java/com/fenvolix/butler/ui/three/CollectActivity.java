/*
 * Shows the user's collected items in a two-column grid. It pages through the myCollection request
 * via BaseListActivity, with item_collect_layout rows inside activity_collect. It listens on the
 * RxBus between its layout request and onDestroy, and reloads when a CollectEvent arrives, so
 * changes made on other screens appear here.
 */
package com.fenvolix.butler.ui.three;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.CollectAdapter;
import com.fenvolix.butler.base.BaseListActivity;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.CollectBean;
import com.fenvolix.butler.event.CollectEvent;
import com.fenvolix.butler.util.RxBusUtil;

import io.reactivex.Observable;

import java.util.List;

public class CollectActivity extends BaseListActivity<CollectBean, CollectAdapter> {

    public static void startMe(Context context) {
        // Takes no arguments, because the list is loaded from the server rather than passed in.
        context.startActivity(new Intent(context, CollectActivity.class));
    }

    @Override
    protected Observable<HttpResult<List<CollectBean>>> getApi(int page) {
        // The base class supplies page, and limit is its inherited page size.
        return api.myCollection(page, limit);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The span count of 2 puts each item in one of two columns.
        return new GridLayoutManager(context, 2);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_collect_layout;
    }

    @Override
    protected int getLayoutId() {
        // Registering here ties the bus subscription to the layout request; onDestroy removes it.
        RxBusUtil.register(this);
        return R.layout.activity_collect;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    @Subscribe
    public void refreshUI(CollectEvent event) {
        // Any CollectEvent reloads the list, whatever it carries.
        onRefresh();
    }
}
