/*
 * Lists schools by name and hands the tapped school to a SelectSchoolListener; the adapter keeps
 * no selection of its own.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.SchoolBean;

import java.util.List;

public class SchoolAdapter extends BaseRecycleViewAdapter<SchoolBean> {

    /**
     * Null until setListener is called; until then a tap does nothing.
     */
    private SelectSchoolListener listener;

    public SchoolAdapter(Context context, List<SchoolBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    public void setListener(SelectSchoolListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(final SchoolBean schoolBean, ViewHolder holder, int pos) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        tvName.setText(schoolBean.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener)
                    listener.selectSchool(schoolBean);
            }
        });
    }

    /**
     * Callback for a tapped row; it receives the same bean object that was bound to that row.
     */
    public interface SelectSchoolListener {
        void selectSchool(SchoolBean schoolBean);
    }
}
