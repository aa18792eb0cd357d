/*
 * Shows a paged message list from which a message can open the rider map. The adapter calls toMap
 * with an id. toMap requests fine and coarse location permission and launches LocationActivity
 * with that id only if both are granted.
 */
package com.fenvolix.butler.ui.first;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.MsgAdapter;
import com.fenvolix.butler.base.BaseListActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.MsgBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 消息列表
 */
public class MsgActivity extends BaseListActivity<MsgBean, MsgAdapter> implements MsgAdapter.LocationListener {

    public static void startMe(Context context) {
        Intent intent = new Intent(context, MsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        // Set after super.init, which runs the base list setup; without this listener the
        // adapter's map requests have no receiver.
        adapter.setListener(this);
    }

    @Override
    protected Observable<HttpResult<List<MsgBean>>> getApi(int page) {
        return api.messageList(page, limit);
    }

    @Override
    public void toMap(final String id) {
        // Requesting several permissions together emits a single Boolean, which is true only when
        // every one of them is granted.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new BaseObserver<Boolean>(context, false) {
                    @Override
                    public void receiveResult(Boolean data) {
                        // If permission is denied, nothing happens and no message is shown.
                        if (data)
                            LocationActivity.startMe(MsgActivity.this.context, id);

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_msg_layout;
    }
}
