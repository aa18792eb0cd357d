/*
 * Shows exchangeable points items as a grid or list of image, name and point price; tapping one
 * opens ScoreDetailActivity with that item's bean.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.ScoreShopBean;
import com.fenvolix.butler.ui.three.ScoreDetailActivity;
import com.fenvolix.butler.util.GlideUtil;

import java.util.List;

/**
 * 积分兑换列表
 */

public class ScoreShopAdapter extends BaseRecycleViewAdapter<ScoreShopBean> {
    public ScoreShopAdapter(Context context, List<ScoreShopBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void onBind(final ScoreShopBean bean, ViewHolder holder, int pos) {
        ImageView ivFace = (ImageView) holder.getView(R.id.iv_face);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvScore = (TextView) holder.getView(R.id.tv_score);

        // The thumbnail address goes to GlideUtil to load into the row's image view, replacing
        // whatever a recycled row showed.
        GlideUtil.showWithUrl(bean.getThumbnail(), ivFace);
        tvTitle.setText(bean.getName());
        // The price is set as it comes, with no unit added.
        tvScore.setText(bean.getPrice());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captured per bind, so the row opens the item it currently displays.
                ScoreDetailActivity.startMe(context, bean);
            }
        });
    }
}
