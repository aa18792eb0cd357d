/*
 * Lists recommended classes as FirstClassBean items in a two-column grid. It pages through
 * api.recommended using the page number and the base class's limit. The base list activity drives
 * loading, uses getItemLayout for each cell and getLayoutId for the screen. startMe opens it with
 * no extras.
 */
package com.fenvolix.butler.ui.first;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.FirstClassAdapter;
import com.fenvolix.butler.base.BaseListActivity;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.FirstClassBean;

import io.reactivex.Observable;

import java.util.List;

public class TuiJianClassActivity extends BaseListActivity<FirstClassBean, FirstClassAdapter> {
    public static void startMe(Context context) {
        context.startActivity(new Intent(context, TuiJianClassActivity.class));
    }

    @Override
    protected Observable<HttpResult<List<FirstClassBean>>> getApi(int page) {
        // page is supplied by the base class; limit is its page size.
        return api.recommended(page, limit);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_tuijian_class_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tui_jian_class;
    }
}
