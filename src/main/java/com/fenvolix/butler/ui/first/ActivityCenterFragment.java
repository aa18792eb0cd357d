/*
 * Paged list of activity center entries: the base list fragment supplies the page number and
 * limit, and this class only names the layouts and the request.
 */
package com.fenvolix.butler.ui.first;

import android.support.v7.widget.RecyclerView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ActivityCenterAdapter;
import com.fenvolix.butler.base.BaseListFragment;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.ActivityCenterBean;

import io.reactivex.Observable;

import java.util.List;

public class ActivityCenterFragment extends BaseListFragment<ActivityCenterBean, ActivityCenterAdapter> {

    @Override
    protected int getViewId() {
        return R.layout.my_recycle_layout;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_activity_center_layout;
    }

    @Override
    protected Observable<HttpResult<List<ActivityCenterBean>>> getApi(int page) {
        // Both page and the inherited limit go straight into the server request.
        return api.activityContent(page, limit);
    }
}
