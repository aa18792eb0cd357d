/*
 * Wraps a focusable PopupWindow around a RecyclerView of LabelAdapter rows. The popup registers
 * itself as the adapter's click listener, so a tapped label reaches onItemClickListener, which
 * closes the popup and then hands the label to the LabelSelectedListener if one is set. show drops
 * the list below the given anchor view.
 */
package com.fenvolix.butler.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.LabelAdapter;
import com.fenvolix.butler.bean.LabelBean;

import java.util.List;

/**
 * Drops a list of labels below its anchor; the tapped label goes to the listener and the list closes.
 */
public class LabelPopupWindow implements LabelAdapter.ItemClickListener {
    private final PopupWindow popupWindow;
    private LabelSelectedListener listener;

    public LabelPopupWindow(Context context, List<LabelBean> labels) {
        // Inflated with no parent because the PopupWindow supplies the container.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_label_layout, null);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        LabelAdapter adapter = new LabelAdapter(context, labels, R.layout.item_label_layout);
        adapter.setListener(this);
        rv.setAdapter(adapter);
        // Full screen width and as tall as the list; focusable true lets the popup take touches
        // and the back key.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Together with the background drawable, a tap outside the popup closes it.
        popupWindow.setOutsideTouchable(true);
    }

    public void setListener(LabelSelectedListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    @Override
    public void onItemClickListener(LabelBean labelBean) {
        // Dismissed before the callback, so whatever the listener opens does not appear under the
        // popup.
        popupWindow.dismiss();
        if (listener != null) {
            listener.onSelected(labelBean);
        }
    }

    public interface LabelSelectedListener {
        void onSelected(LabelBean label);
    }
}
