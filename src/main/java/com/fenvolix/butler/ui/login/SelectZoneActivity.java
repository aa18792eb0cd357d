/*
 * Fetches the community list in init, then builds a ZoneAdapter and attaches it to the
 * RecyclerView inside the success callback. The search watcher is added in that same callback.
 * Text typed before the list arrives therefore filters nothing, and it is not applied when the
 * adapter appears; only a later edit filters.
 */
package com.fenvolix.butler.ui.login;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ZoneAdapter;
import com.fenvolix.butler.base.BackActivity;
import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.bean.ZoneBean;
import com.fenvolix.butler.util.RxUtil;

import java.util.List;

/**
 * 选择小区: lists getZoneList through ZoneAdapter, narrowed by its filter as the search field
 * changes. Tapping a community posts it and closes the screen (ZoneAdapter).
 */
public class SelectZoneActivity extends BackActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, SelectZoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_zone;
    }

    @Override
    protected void init() {
        // The layout manager is set before the request, so the list can render as soon as an
        // adapter is attached.
        rv.setLayoutManager(new LinearLayoutManager(context));
        api.getZoneList()
                .compose(RxUtil.<List<ZoneBean>>io_main(lifeSubject))
                .subscribe(new BaseObserver<List<ZoneBean>>(context) {
                    @Override
                    public void receiveResult(List<ZoneBean> list) {
                        // Declared final so the anonymous TextWatcher can capture it.
                        final ZoneAdapter adapter = new ZoneAdapter(context, list, R.layout.item_zone_layout);
                        rv.setAdapter(adapter);
                        etSearch.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Each edit hands the whole current text to the adapter's filter,
                                // and ZoneAdapter decides how it matches.
                                adapter.getFilter().filter(s);
                            }
                        });
                    }
                });
    }
}
