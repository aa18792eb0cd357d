/*
 * Paged list of ScheduleBean items drawn with ScheduleAdapter. BaseListActivity calls getApi with
 * the page it needs and uses the two layout ids for the screen and for each row.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ScheduleAdapter;
import com.fenvolix.butler.base.BaseListActivity;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.ScheduleBean;

import io.reactivex.Observable;

import java.util.List;

public class PickServiceListActivity extends BaseListActivity<ScheduleBean,ScheduleAdapter> {

    public static void startMe(Context context) {
        Intent i = new Intent(context, PickServiceListActivity.class);
        context.startActivity(i);
    }

    @Override
    protected Observable<HttpResult<List<ScheduleBean>>> getApi(int page) {
        // Requests the route list for the given page, using the page size limit inherited from
        // BaseListActivity.
        return api.myRoute(page,limit);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_schedule_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_service_list;
    }


}
