/*
 * Binds each CommentBean to a row showing the commenter's circular head image, nickname, creation
 * date string and comment text. This adapter sets no click listener.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.CommentBean;
import com.fenvolix.butler.util.GlideUtil;

import java.util.List;

public class CommentAdapter extends BaseRecycleViewAdapter<CommentBean> {
    public CommentAdapter(Context context, List<CommentBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(CommentBean commentBean, ViewHolder holder, int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvComment = holder.getView(R.id.tv_comment);
        ImageView ivHeader = holder.getView(R.id.iv_header);
        GlideUtil.showCircleImg(commentBean.getHeadimg(), ivHeader);
        tvName.setText(commentBean.getNickname());
        // The date is shown exactly as the bean holds it, with no parsing or formatting, unlike
        // the activity adapters that parse their time strings.
        tvDate.setText(commentBean.getCreateDate());
        tvComment.setText(commentBean.getContent());
    }
}
