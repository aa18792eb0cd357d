/*
 * Binds each ShopCarBean to a row of goods being bought, showing its name, the quantity as X
 * followed by the count, the price with a ¥ sign, and the thumbnail. No click listener is set on
 * the row or its views.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.ShopCarBean;
import com.fenvolix.butler.util.GlideUtil;

import java.util.List;

public class BuyGoodsAdapter extends BaseRecycleViewAdapter<ShopCarBean> {

    public BuyGoodsAdapter(Context context, List<ShopCarBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(ShopCarBean shopCarBean, ViewHolder holder, int position) {
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        TextView tvItemMoney = holder.getView(R.id.tv_item_money);
        TextView tvCount = holder.getView(R.id.tv_count);
        ImageView ivFace = holder.getView(R.id.iv_face);

        tvGoodsName.setText(shopCarBean.getName());
        // Count 2 and price 9.5 show as X2 and ¥9.5. The values are concatenated as given, with no
        // number formatting.
        tvCount.setText("X" + shopCarBean.getCount());
        tvItemMoney.setText("¥" + shopCarBean.getPrice());

        GlideUtil.showWithUrl(shopCarBean.getThumbnail(), ivFace);
    }
}
