/*
 * Rebuilds its children from a list of ActivityCenterBean, one item_flipper_layout row per bean
 * showing its name, and flips between them. setViewLayout stops flipping and clears old rows
 * first, then restarts flipping only for two or more rows, so a single or empty list stays still.
 */
package com.fenvolix.butler.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenvolix.butler.R;
import com.fenvolix.butler.bean.ActivityCenterBean;

import java.util.List;

/**
 * Flips through activity names one line at a time.
 */
public class MyViewFlipper extends ViewFlipper {

    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3000 ms between flips.
        setFlipInterval(3000);
    }

    public void setViewLayout(List<ActivityCenterBean> beans) {
        stopFlipping();
        removeAllViews();
        for (ActivityCenterBean bean : beans) {
            // Inflated against this flipper without attaching, so the row keeps its layout params
            // when added.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_flipper_layout, this, false);
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(bean.getName());
            addView(view);
        }
        if (beans.size() > 1) {
            startFlipping();
        }
    }
}
