/*
 * Binds each DishBean to a row with its name, its price prefixed by ¥, and its thumbnail. Tapping
 * the image opens GoodsDetailActivity for the dish's caipuid.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.DishBean;
import com.fenvolix.butler.ui.first.GoodsDetailActivity;
import com.fenvolix.butler.util.GlideUtil;

import java.util.List;

public class DishAdapter extends BaseRecycleViewAdapter<DishBean> {

    public DishAdapter(Context context, List<DishBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(final DishBean dishBean, ViewHolder holder, int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPrice = holder.getView(R.id.tv_price);
        ImageView ivFace = holder.getView(R.id.iv_face);
        tvName.setText(dishBean.getName());
        tvPrice.setText("¥" + dishBean.getPrice());
        GlideUtil.showWithUrl(dishBean.getThumbnail(),ivFace);

        // Only the image carries the click listener, not the whole row as in the other adapters.
        // The fixed "1" is passed as the third argument to GoodsDetailActivity.startMe.
        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsDetailActivity.startMe(context, dishBean.getCaipuid(), "1");
            }
        });
    }
}
