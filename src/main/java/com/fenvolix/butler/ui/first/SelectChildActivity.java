/*
 * Paged, checkable list of the user's children. Confirm joins the names and ids of every checked
 * row into comma-separated strings, posts them in a SelectChildEvent and closes the screen. The
 * activity registers on the RxBus so that a ChildEvent reloads the list, and it unregisters in
 * onDestroy.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.SelectChildAdapter;
import com.fenvolix.butler.base.BaseListActivity;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.ChildInfoBean;
import com.fenvolix.butler.event.ChildEvent;
import com.fenvolix.butler.event.SelectChildEvent;
import com.fenvolix.butler.ui.three.AddChildInfoActivity;
import com.fenvolix.butler.util.RxBusUtil;

import io.reactivex.Observable;

import java.util.List;

public class SelectChildActivity extends BaseListActivity<ChildInfoBean, SelectChildAdapter> {

    public static void startMe(Context context) {
        Intent i = new Intent(context, SelectChildActivity.class);
        context.startActivity(i);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_select_child_layout;
    }

    @Override
    protected int getLayoutId() {
        // Registers on the bus whenever the base class asks for the layout id, so the ChildEvent
        // subscriber is active while the screen exists.
        RxBusUtil.register(this);
        return R.layout.activity_select_child;
    }

    @Override
    protected Observable<HttpResult<List<ChildInfoBean>>> getApi(int page) {
        return api.childInfo(page,limit);
    }


    @OnClick(R.id.tv_action_bar_right_text)
    public void addChildInfo() {
        // Opens AddChildInfoActivity; the refresh subscriber below reloads this list when a
        // ChildEvent arrives.
        AddChildInfoActivity.startMe(context);
    }

    @OnClick(R.id.tv_confirm)
    public void selectChild() {
        StringBuilder nameBuilder = new StringBuilder();
        StringBuilder idBuilder = new StringBuilder();
        // data is the list BaseListActivity has loaded so far; only checked rows are collected, in
        // list order.
        for (ChildInfoBean bean : data) {
            if (bean.isChecked()) {
                nameBuilder.append(bean.getName() + ",");
                idBuilder.append(bean.getKidID() + ",");
            }

        }

        // Each append leaves a trailing comma, which is cut off here: checked children "Ann" and
        // "Bo" with ids 3 and 7 give "Ann,Bo" and "3,7". With nothing checked no event is posted,
        // but the screen still closes.
        if (nameBuilder.length() > 0) {
            String names = nameBuilder.toString();
            String kidIds = idBuilder.toString();
            names = names.substring(0, names.length() - 1);
            kidIds = kidIds.substring(0, kidIds.length() - 1);
            RxBusUtil.postEvent(new SelectChildEvent(names, kidIds));
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    @Subscribe
    public void refresh(ChildEvent event) {
        // Reloads the list through BaseListActivity's onRefresh.
        onRefresh();
    }

}
