/*
 * Shows each label's name as a row and passes the tapped LabelBean to the ItemClickListener set
 * through setListener; with no listener set, taps are ignored.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.LabelBean;

import java.util.List;

public class LabelAdapter extends BaseRecycleViewAdapter<LabelBean> {

    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public LabelAdapter(Context context, List<LabelBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    /**
     * One callback that receives the whole bean of the tapped row, not its position.
     */
    public interface ItemClickListener {
        void onItemClickListener(LabelBean labelBean);
    }

    @Override
    public void onBind(final LabelBean bean, ViewHolder holder, int position) {
        TextView text = holder.getView(R.id.item_text);
        text.setText(bean.getName());
        // Replaced on every bind, so a recycled row reports the bean it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickListener(bean);
                }
            }
        });
    }
}
