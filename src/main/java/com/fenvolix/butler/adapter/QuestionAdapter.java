/*
 * Lists questions by title. Tapping a row opens WebViewActivity, titled 问题详情, on that question's
 * details page.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.QuestionBean;
import com.fenvolix.butler.ui.main.WebViewActivity;

import java.util.List;

public class QuestionAdapter extends BaseRecycleViewAdapter<QuestionBean> {
    public QuestionAdapter(Context context, List<QuestionBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void onBind(final QuestionBean questionBean, ViewHolder holder, int pos) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvTitle.setText(questionBean.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address is a fixed server URL whose one %s placeholder takes the question's
                // problemId, so each row opens its own question.
                WebViewActivity.startMe(context,"问题详情",String.format("https://203.0.113.1/guanjia/problemApp/getProblemDetails?problemId=%s",questionBean.getProblemId()));
            }
        });
    }
}
