/*
 * Lists saved addresses for managing them. Each row shows the name and phone, the area and
 * address, and a radio button for the default flag. The edit link, the radio button and the delete
 * link each hand the row's LocationBean to the matching LcationEditListener callback. The adapter
 * changes no data itself, so setting a default or deleting is left to the listener's owner.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.LocationBean;
import com.fenvolix.butler.widget.MyRadioButton;

import java.util.List;

public class LocationAdapter extends BaseRecycleViewAdapter<LocationBean> {

    private LcationEditListener listener;

    public LocationAdapter(Context context, List<LocationBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    public void setListener(LcationEditListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback receives the whole bean rather than an id.
     */
    public interface LcationEditListener {
        void editLocation(LocationBean bean);

        void defaultLocation(LocationBean bean);

        void deleteLocation(LocationBean bean);
    }

    @Override
    public void onBind(final LocationBean locationBean, ViewHolder holder, int position) {
        MyRadioButton rb_default_location = holder.getView(R.id.rb_default_location);
        TextView tv_name_phone = holder.getView(R.id.tv_name_phone);
        TextView tv_location = holder.getView(R.id.tv_location);
        TextView tv_edit = holder.getView(R.id.tv_edit);
        TextView tv_delete = holder.getView(R.id.tv_delete);

        tv_name_phone.setText(locationBean.getName() + "  " + locationBean.getPhone());
        tv_location.setText(locationBean.getArea() + " " + locationBean.getAddr());
        // Any value other than "0", null included, checks the radio. The explicit false clears a
        // check left over from a recycled row.
        if ("0".equals(locationBean.getDefau())) {//0 非默认
            rb_default_location.setChecked(false);
        } else {
            rb_default_location.setChecked(true);
        }

        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.editLocation(locationBean);
                }
            }
        });
        // A tap on the radio only reports the bean; the listener's owner decides which address
        // becomes the default.
        rb_default_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.defaultLocation(locationBean);
                }
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.deleteLocation(locationBean);
                }
            }
        });
    }
}
