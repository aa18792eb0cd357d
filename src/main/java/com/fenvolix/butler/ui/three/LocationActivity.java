/*
 * Lists the user's saved addresses and lets the user add or edit one, delete one or make one the
 * default. Row actions arrive through LcationEditListener, which init sets on the adapter. Add and
 * edit open AddLocationActivity, while default and delete call the API and post LocationEvent.
 * This activity subscribes to that same event on RxBus, so each successful change, and any
 * LocationEvent posted elsewhere, reloads the list through onRefresh.
 */
package com.fenvolix.butler.ui.three;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.LocationAdapter;
import com.fenvolix.butler.base.BaseListActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.LocationBean;
import com.fenvolix.butler.event.LocationEvent;
import com.fenvolix.butler.util.RxBusUtil;
import com.fenvolix.butler.util.RxUtil;

import io.reactivex.Observable;

import java.util.List;

public class LocationActivity extends BaseListActivity<LocationBean, LocationAdapter> implements LocationAdapter.LcationEditListener {

    public static void startMe(Context context) {
        Intent starter = new Intent(context, LocationActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        // Registered here and unregistered in onDestroy.
        RxBusUtil.register(this);
        return R.layout.activity_location;
    }

    @Override
    protected void init() {
        super.init();
        adapter.setListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    @Subscribe
    public void updateUI(LocationEvent event) {
        onRefresh();
    }

    @Override
    protected Observable<HttpResult<List<LocationBean>>> getApi(int start) {
        // addressList takes no offset, so a request at start 10 or beyond returns null instead of
        // calling it again; start 0 fetches, start 10 does not.
        if (start >= 10) {
            return null;
        }
        return api.addressList();
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void addLocation() {
        // The second argument is "1" only when the list is empty, the same value defaultLocation
        // reads as default; zero rows gives "1", three rows give "0".
        AddLocationActivity.startMe(context, data.size() == 0 ? "1" : "0", null);
    }


    @Override
    protected int getItemLayout() {
        return R.layout.item_location_layout;
    }

    @Override
    public void defaultLocation(LocationBean locationBean) {
        // 1 为默认
        if ("1".equals(locationBean.getDefau())) {
            // An address that is already the default needs no request.
            return;
        }
        api.updateDefault(locationBean.getAddr_id())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        // Posting the event, rather than refreshing directly, sends the reload
                        // through updateUI.
                        RxBusUtil.postEvent(new LocationEvent());
                    }
                });

    }

    @Override
    public void editLocation(LocationBean locationBean) {
        // Editing always passes "0" together with the existing bean.
        AddLocationActivity.startMe(context, "0", locationBean);
    }

    @Override
    public void deleteLocation(LocationBean locationBean) {
        // The address's current getDefau value is sent along with its id.
        api.deleteAddress(locationBean.getDefau(), locationBean.getAddr_id())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void receiveResult(Object o) {
                        RxBusUtil.postEvent(new LocationEvent());
                    }
                });
    }
}
