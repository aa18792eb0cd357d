/*
 * Shows sign-in members as a circular avatar and a nickname, with no click handling.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.SignMemberBean;
import com.fenvolix.butler.util.GlideUtil;

import java.util.List;

public class SignMemberAdapter extends BaseRecycleViewAdapter<SignMemberBean> {
    public SignMemberAdapter(Context context, List<SignMemberBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void onBind(final SignMemberBean bean, ViewHolder holder, int pos) {
        ImageView ivHeader = (ImageView) holder.getView(R.id.iv_header);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);

        // showCircleImg, unlike showWithUrl in the other adapters, loads the head image cropped to
        // a circle.
        GlideUtil.showCircleImg(bean.getHeadimg(),ivHeader);
        tvName.setText(bean.getNickname());
    }
}
