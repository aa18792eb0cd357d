/*
 * Shows one points record per row (title, creation date, amount and description) as plain text,
 * with no click handling.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.ScoreBean;

import java.util.List;

public class ScoreAdapter extends BaseRecycleViewAdapter<ScoreBean> {
    public ScoreAdapter(Context context, List<ScoreBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void onBind(ScoreBean bean, ViewHolder holder, int pos) {
        TextView tvType = (TextView) holder.getView(R.id.tv_type);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
        TextView tvScoreType = (TextView) holder.getView(R.id.tv_score_type);

        tvType.setText(bean.getTitle());
        tvDate.setText(bean.getCreateDate());
        // getPrice is set directly, so the amount shows with no currency sign or 积分 suffix, unlike
        // the order adapters.
        tvMoney.setText(bean.getPrice());
        tvScoreType.setText(bean.getDesc());
    }
}
