/*
 * Lists value-added services with a thumbnail, name and price, and opens UpServiceDetailActivity
 * with the tapped service's bean.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.UpServiceBean;
import com.fenvolix.butler.ui.first.UpServiceDetailActivity;
import com.fenvolix.butler.util.GlideUtil;

import java.util.List;

public class UpServiceAdapter extends BaseRecycleViewAdapter<UpServiceBean> {
    public UpServiceAdapter(Context context, List<UpServiceBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void onBind(final UpServiceBean upServiceBean, ViewHolder holder, int pos) {
        ImageView ivFace = holder.getView(R.id.iv_face);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvScore = holder.getView(R.id.tv_score);

        GlideUtil.showWithUrl(upServiceBean.getThumbnail(), ivFace);
        tvTitle.setText(upServiceBean.getName());
        // Despite the tvScore name, the price is shown here as money with a ¥ prefix.
        tvScore.setText("¥" + upServiceBean.getPrice());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean captured at bind time is passed, so a recycled row opens the service it
                // currently shows.
                UpServiceDetailActivity.startMe(context, upServiceBean);
            }
        });
    }
}
