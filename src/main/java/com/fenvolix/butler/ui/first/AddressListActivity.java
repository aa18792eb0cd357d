/*
 * Lists the user's saved addresses, re-fetches them whenever a LocationEvent arrives on the bus,
 * and opens the location editor from the action bar's right text.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.LocationListAdapter;
import com.fenvolix.butler.base.BaseListActivity;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.LocationBean;
import com.fenvolix.butler.event.LocationEvent;
import com.fenvolix.butler.ui.three.LocationActivity;
import com.fenvolix.butler.util.RxBusUtil;

import io.reactivex.Observable;

import java.util.List;

public class AddressListActivity extends BaseListActivity<LocationBean, LocationListAdapter> {
    public static void startMe(Context context) {
        Intent intent = new Intent(context, AddressListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Registration sits in getLayoutId, so the bus subscription starts when the layout is
        // requested; onDestroy removes it.
        RxBusUtil.register(this);
        return R.layout.activity_address_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    @Subscribe
    public void updateUI(LocationEvent event) {
        // Any LocationEvent, whatever its content, triggers a full reload of the list.
        onRefresh();
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void editLocation() {
        LocationActivity.startMe(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_select_location_layout;
    }

    @Override
    protected Observable<HttpResult<List<LocationBean>>> getApi(int page) {
        // addressList takes no page, so every page below 10 requests the same list; from page 10
        // on, null is returned instead.
        if (page >= 10) return null;
        return api.addressList();
    }
}
