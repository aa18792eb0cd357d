/*
 * Shows each parent entry as a name line plus a line of relation and phone. Tapping a row opens
 * AddParentInfoActivity with that entry's bean.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.ParentInfoBean;
import com.fenvolix.butler.ui.three.AddParentInfoActivity;

import java.util.List;

public class ParentInfoAdapter extends BaseRecycleViewAdapter<ParentInfoBean> {
    public ParentInfoAdapter(Context context, List<ParentInfoBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void onBind(final ParentInfoBean parentInfoBean, ViewHolder holder, int pos) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvSexAge = (TextView) holder.getView(R.id.tv_sex_age);

        tvName.setText(parentInfoBean.getName());
        // Relation and phone share the view with id tv_sex_age and are joined by three spaces; the
        // view holds these two fields, not a sex or age.
        tvSexAge.setText(parentInfoBean.getRelation() + "   " + parentInfoBean.getPhone());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean captured at bind time is passed, so a recycled row always opens the
                // entry it currently shows.
                AddParentInfoActivity.startMe(context, parentInfoBean);
            }
        });
    }
}
