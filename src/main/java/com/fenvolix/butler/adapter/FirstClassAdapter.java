/*
 * Binds each class to a card with its cover picture, title, teacher, price and a type badge, and
 * opens the class detail screen when the card is tapped.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.FirstClassBean;
import com.fenvolix.butler.bean.TeachClassBean;
import com.fenvolix.butler.ui.first.ClassDetailActivity;
import com.fenvolix.butler.util.GlideUtil;

import java.util.List;

public class FirstClassAdapter extends BaseRecycleViewAdapter<FirstClassBean> {

    /**
     * Two drawable badges indexed by the parsed type, so only types "0" and "1" have an entry.
     */
    private int[] types = new int[]{R.drawable.ic_collect_26, R.drawable.ic_collect_29};

    public FirstClassAdapter(Context context, List<FirstClassBean> data, int layoutId) {
        super(context, data, layoutId);
    }


    @Override
    public void onBind(final FirstClassBean bean, ViewHolder holder, int position) {
        ImageView iv_face = holder.getView(R.id.iv_face);
        ImageView iv_type = holder.getView(R.id.iv_type);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_money = holder.getView(R.id.tv_money);

        GlideUtil.showWithUrl(bean.getFengmiantu(), iv_face);

        tv_title.setText(bean.getName());
        tv_name.setText(bean.getTeacher());
        tv_money.setText("¥" + bean.getPrice());
        // Type "1" parses to 1 and shows the second badge.
        int type = Integer.parseInt(bean.getType());
        GlideUtil.showWithRes(types[type], iv_type);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets a new TeachClassBean that carries only this class's
                // price, type and class id, not the other fields shown on the card.
                TeachClassBean classBean = new TeachClassBean();
                classBean.setPrice(bean.getPrice());
                classBean.setType(bean.getType());
                classBean.setClassId(bean.getClassId());
                ClassDetailActivity.startMe(context, classBean);
            }
        });
    }
}
