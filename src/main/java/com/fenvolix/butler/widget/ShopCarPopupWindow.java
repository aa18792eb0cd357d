/*
 * Builds a full-width focusable PopupWindow around a RecyclerView whose ShopCarAdapter reads the
 * caller's list, plus a tv_clear row that calls the clear listener. show() rebinds the rows, dims
 * the host activity and opens the popup at the bottom. refreshShopCar only rebinds, for use after
 * the caller changes the list while the popup is open. getPopupWindow exposes the window, for
 * instance to attach a dismiss listener.
 */
package com.fenvolix.butler.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.ShopCarAdapter;
import com.fenvolix.butler.bean.ShopCarBean;

import java.util.List;

/**
 * The cart popup over a list the caller owns and refills. +/- go through {@link #adapter}'s
 * listener and clearing through {@link ClearCarListener}; the caller makes the server calls and
 * undims the window when the popup closes.
 */
public class ShopCarPopupWindow {
    /**
     * Bound to the list given to the constructor, so changes must go into that same list object
     * before refreshShopCar or show.
     */
    public ShopCarAdapter adapter;
    private final Context context;
    private final PopupWindow popupWindow;
    private ClearCarListener listener;

    public ShopCarPopupWindow(Context context, List<ShopCarBean> data) {
        // Kept only so show() can reach the activity window for dimming.
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_shop_car_layout, null);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ShopCarAdapter(context, data, R.layout.item_shop_car_layout);
        rv.setAdapter(adapter);
        // Clear only calls out; the list and the rows are not changed here.
        view.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClear();
                }
            }
        });
        // Full screen width and as tall as its content; focusable true lets it take touches and
        // the back key, and with the background set below a tap outside closes it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setListener(ClearCarListener listener) {
        this.listener = listener;
    }

    /**
     * Opens at the bottom of the anchor's window and dims the activity behind it.
     */
    public void show(View anchor) {
        // Rebinding first means items added since the last show appear as soon as the popup opens.
        adapter.notifyDataSetChanged();
        if (context instanceof Activity) {
            // The dim is set on the activity's own window at alpha 0.5 and stays after the popup
            // closes; when context is not an Activity, no dimming happens at all.
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 0.5f;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(lp);
        }
        // Gravity.BOTTOM with zero offsets places it at the bottom edge of the window the anchor
        // belongs to; the anchor supplies only that window.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void refreshShopCar() {
        adapter.notifyDataSetChanged();
    }

    public interface ClearCarListener {
        void onClear();
    }
}
