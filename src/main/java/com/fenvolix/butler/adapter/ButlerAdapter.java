/*
 * Binds each ButlerBean to a row with a circular head image, the name and the community name.
 * Tapping the row opens ButlerDetailActivity for that bean's house id.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.ButlerBean;
import com.fenvolix.butler.ui.three.ButlerDetailActivity;
import com.fenvolix.butler.util.GlideUtil;

import java.util.List;

public class ButlerAdapter extends BaseRecycleViewAdapter<ButlerBean> {

    public ButlerAdapter(Context context, List<ButlerBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(final ButlerBean butlerBean, ViewHolder holder, int position) {
        ImageView ivHeader = holder.getView(R.id.iv_header);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvCommunity = holder.getView(R.id.tv_community);

        GlideUtil.showCircleImg(butlerBean.getHeadimg(), ivHeader);
        tvName.setText(butlerBean.getName());
        tvCommunity.setText(butlerBean.getCommunity_name());

        // The listener is set again on each bind and replaces the one from any earlier item on a
        // reused row, so a tap always refers to the bean bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ButlerDetailActivity.startMe(context, butlerBean.getHouseId());
            }
        });

    }
}
