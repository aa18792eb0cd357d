/*
 * Lists each ChildInfoBean as name, grade, and sex with age. Tapping a row opens
 * AddChildInfoActivity with that bean.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.ChildInfoBean;
import com.fenvolix.butler.ui.three.AddChildInfoActivity;

import java.util.List;

public class ChildInfoAdapter extends BaseRecycleViewAdapter<ChildInfoBean> {

    public ChildInfoAdapter(Context context, List<ChildInfoBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(final ChildInfoBean childInfoBean, ViewHolder holder, int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvClass = holder.getView(R.id.tv_class);
        TextView tvSexAge = holder.getView(R.id.tv_sex_age);

        tvName.setText(childInfoBean.getName());
        // Sex and age are joined by two spaces with 岁 appended, so sex 男 and age 8 show as 男  8岁.
        tvSexAge.setText(childInfoBean.getSex() + " " + " " + childInfoBean.getAge() + "岁");
        tvClass.setText(childInfoBean.getGrade());
        // The listener captures the bean bound here and replaces the row's previous listener on
        // each bind, so a reused row never opens the earlier child.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddChildInfoActivity.startMe(context, childInfoBean);
            }
        });
    }
}
