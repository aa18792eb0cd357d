/*
 * Shows a paged list of ActivityCenterBean items from api.newActivity. BaseListActivity does the
 * loading and paging, and this class supplies only the screen layout, the row layout and the page
 * request.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ActivityCenterAdapter;
import com.fenvolix.butler.base.BaseListActivity;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.ActivityCenterBean;

import io.reactivex.Observable;

import java.util.List;

public class GongGaoActivity extends BaseListActivity<ActivityCenterBean, ActivityCenterAdapter> {
    public static void startMe(Context context) {
        Intent intent = new Intent(context, GongGaoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gong_gao;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_activity_center_layout;
    }

    /**
     * The page number comes from the base class, and the inherited page size limit is passed on
     * unchanged.
     */
    @Override
    protected Observable<HttpResult<List<ActivityCenterBean>>> getApi(int page) {
        return api.newActivity(page, limit);
    }
}
