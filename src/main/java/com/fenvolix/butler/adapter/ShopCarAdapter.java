/*
 * Shows cart entries with name, price and count plus minus and plus icons. The adapter never
 * changes counts itself: both icons pass the bound entry to an EditShoCarListener, and the row
 * shows a new count only after it is bound again.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.ShopCarBean;

import java.util.List;

public class ShopCarAdapter extends BaseRecycleViewAdapter<ShopCarBean> {
    /**
     * Null until setListener is called; the icons do nothing until one is set.
     */
    private EditShoCarListener listener;
    public ShopCarAdapter(Context context, List<ShopCarBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    public void setListener(EditShoCarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(final ShopCarBean shopCarBean, ViewHolder holder, int pos) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        TextView tvCount = (TextView) holder.getView(R.id.tv_count);
        ImageView ivSub = (ImageView) holder.getView(R.id.iv_sub);
        ImageView ivAdd = (ImageView) holder.getView(R.id.iv_add);

        tvName.setText(shopCarBean.getName());
        // Adding "" turns the count into a String, so the CharSequence overload of setText runs.
        tvCount.setText(shopCarBean.getCount()+"");
        tvPrice.setText("¥" + shopCarBean.getPrice());

        // The minus icon reports delGoods with the whole bean, leaving the floor at zero or the
        // removal of the entry to the listener.
        ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener)
                    listener.delGoods(shopCarBean);
            }
        });

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener)
                    listener.addGoods(shopCarBean);
            }
        });
    }

    /**
     * delGoods and addGoods both receive the bean shown in the tapped row.
     */
    public interface EditShoCarListener{
        void delGoods(ShopCarBean cart);
        void addGoods(ShopCarBean cart);
    }
}
