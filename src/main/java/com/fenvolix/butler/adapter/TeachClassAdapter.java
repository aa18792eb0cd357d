/*
 * Lists teaching classes with cover, title, teacher and price, and opens ClassDetailActivity with
 * the tapped class. Each bean is stamped with the adapter's type on bind, so the detail screen
 * gets that value inside the bean.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.TeachClassBean;
import com.fenvolix.butler.ui.first.ClassDetailActivity;
import com.fenvolix.butler.util.GlideUtil;

import java.util.List;

public class TeachClassAdapter extends BaseRecycleViewAdapter<TeachClassBean> {
    /**
     * Set from outside by setType; it stays null until then, and every bean bound before the call
     * gets null as its type.
     */
    private String type;

    public TeachClassAdapter(Context context, List<TeachClassBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onBind(final TeachClassBean teachClassBean, ViewHolder holder, int pos) {
        // Writes the current type into the bean on every bind, so a later setType reaches beans
        // only when their rows are bound again.
        teachClassBean.setType(type);

        ImageView ivFace = holder.getView(R.id.iv_face);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvMoney = holder.getView(R.id.tv_money);

        // The cover URL comes from getFengmiantu and is loaded into the row image through
        // GlideUtil.
        GlideUtil.showWithUrl(teachClassBean.getFengmiantu(), ivFace);
        tvTitle.setText(teachClassBean.getName());
        tvName.setText(teachClassBean.getTeacher());
        tvMoney.setText("¥" + teachClassBean.getPrice());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClassDetailActivity.startMe(context, teachClassBean);
            }
        });
    }
}
