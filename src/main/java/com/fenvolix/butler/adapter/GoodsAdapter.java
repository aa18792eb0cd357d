/*
 * Lists goods with name, price, thumbnail and a count badge. The add icon hands the bean and its
 * position to an AddListener. Tapping the picture opens the goods detail screen with the goods id
 * and the type given through setType. A rebind that carries a payload refreshes only the count
 * badge, so a caller can update a count without redrawing the whole row.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.GoodsBean;
import com.fenvolix.butler.ui.first.GoodsDetailActivity;
import com.fenvolix.butler.util.GlideUtil;

import java.util.List;

public class GoodsAdapter extends BaseRecycleViewAdapter<GoodsBean> {

    /**
     * Passed unchanged to the detail screen; it stays null until setType is called.
     */
    private String type;

    private AddListener listener;

    public void setType(String type) {
        this.type = type;
    }

    public void setListener(AddListener listener) {
        this.listener = listener;
    }

    public GoodsAdapter(Context context, List<GoodsBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    public interface AddListener {
        void add(GoodsBean bean, int postion);
    }

    @Override
    public void onBind(final GoodsBean goodsBean, ViewHolder holder, final int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_price = holder.getView(R.id.tv_price);
        ImageView iv_face = holder.getView(R.id.iv_face);
        ImageView iv_add = holder.getView(R.id.iv_add);
        TextView tv_good_num = holder.getView(R.id.tv_good_num);

        tv_name.setText(goodsBean.getName());
        tv_price.setText("¥" + goodsBean.getPrice());
        // A recycled row shows this bean's count, not the one it was bound to before.
        tv_good_num.setText("" + goodsBean.getCount());
        // INVISIBLE rather than GONE keeps the badge's space, so a count of 0 does not shift the
        // row's layout.
        tv_good_num.setVisibility(goodsBean.getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        GlideUtil.showWithUrl(goodsBean.getThumbnail(), iv_face);

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one captured at this bind.
                    listener.add(goodsBean, position);
                }
            }
        });

        iv_face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.startMe(context, goodsBean.getGoodsId(), type);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind through the two-argument path. Any non-empty
        // list, whatever it holds, refreshes only the count badge from data at this position.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            TextView tv_good_num = holder.getView(R.id.tv_good_num);
            GoodsBean bean = data.get(position);
            if (bean.getCount() > 0) {
                tv_good_num.setVisibility(View.VISIBLE);
                tv_good_num.setText("" + bean.getCount());
            } else {
                // Unlike the full bind, the text is left as it was when the count drops to 0,
                // because the badge is hidden.
                tv_good_num.setVisibility(View.INVISIBLE);
            }
        }
    }

}
