/*
 * A dialog whose RecyclerView shows a SchoolAdapter over a private list. setData clears and
 * refills that same list object, notifies the adapter and shows the dialog, so it can be called
 * again to swap the schools.
 */
package com.fenvolix.butler.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.SchoolAdapter;
import com.fenvolix.butler.bean.SchoolBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists schools; the caller listens on {@link #adapter} and dismisses the dialog itself.
 */
public class SelectSchoolDialog extends Dialog {
    /**
     * Public so callers can attach their own item handling; created once in the constructor and
     * bound to the private list.
     */
    public SchoolAdapter adapter;
    private final List<SchoolBean> data = new ArrayList<>();

    public SelectSchoolDialog(Context context, boolean canceledOnTouchOutside) {
        super(context);
        setContentView(R.layout.dialog_select_school);
        // The caller chooses whether a tap outside closes the dialog.
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SchoolAdapter(context, data, R.layout.item_school_layout);
        rv.setAdapter(adapter);
    }

    /**
     * Replaces the listed schools and shows the dialog.
     */
    public void setData(List<SchoolBean> list) {
        // Copies the caller's items, so later changes to the caller's list do not reach the dialog
        // until setData is called again.
        data.clear();
        data.addAll(list);
        adapter.notifyDataSetChanged();
        show();
    }
}
