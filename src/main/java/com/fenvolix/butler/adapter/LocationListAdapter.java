/*
 * Lists addresses so one can be picked. Each row shows the name, phone, full address and a default
 * tag. Tapping a row posts that LocationBean through RxBusUtil and closes the screen.
 */
package com.fenvolix.butler.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.LocationBean;
import com.fenvolix.butler.util.RxBusUtil;

import java.util.List;

public class LocationListAdapter extends BaseRecycleViewAdapter<LocationBean> {
    public LocationListAdapter(Context context, List<LocationBean> data, int layoutId) {
        super(context, data, layoutId);
    }


    @Override
    public void onBind(final LocationBean bean, ViewHolder holder, int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_phone = holder.getView(R.id.tv_phone);
        TextView tv_default = holder.getView(R.id.tv_default);
        TextView tv_location = holder.getView(R.id.tv_location);

        tv_name.setText(bean.getName());
        tv_phone.setText(bean.getPhone());
        tv_location.setText(bean.getArea() + " " + bean.getAddr());
        // Only "1" shows the tag; "0", null or any other value hides it with GONE, so its space
        // collapses.
        if ("1".equals(bean.getDefau())) {//是否是默认地址，0非默认，1默认
            tv_default.setVisibility(View.VISIBLE);
        } else {
            tv_default.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before the screen finishes. The cast on the next line needs
                // the adapter to be built with an Activity as its context.
                RxBusUtil.postEvent(bean);
                ((Activity) context).finish();
            }
        });
    }
}
