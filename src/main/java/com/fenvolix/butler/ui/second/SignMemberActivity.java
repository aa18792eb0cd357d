/*
 * A paged grid of the members who signed up for one item. `BaseListActivity` runs the loading and
 * calls `getApi()` with each page; this class supplies the id from `startMe()`, a five-column grid
 * and the item layout.
 */
package com.fenvolix.butler.ui.second;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.SignMemberAdapter;
import com.fenvolix.butler.base.BaseListActivity;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.SignMemberBean;

import io.reactivex.Observable;

import java.util.List;

public class SignMemberActivity extends BaseListActivity<SignMemberBean, SignMemberAdapter> {
    private String id;

    public static void startMe(Context context, String id) {
        Intent intent = new Intent(context, SignMemberActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // `id` is read while the layout is chosen, so it is set before `getApi()` uses it.
        id = getIntent().getStringExtra("id");
        return R.layout.activity_sign_member;
    }

    @Override
    protected Observable<HttpResult<List<SignMemberBean>>> getApi(int page) {
        // `page` comes from the base class, and `limit` is the base class's page size.
        return api.signUp(page, limit, id);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Five members are shown per row.
        return new GridLayoutManager(context, 5);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_sign_member_layout;
    }
}
