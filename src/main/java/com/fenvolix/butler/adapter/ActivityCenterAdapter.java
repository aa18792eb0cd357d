/*
 * Binds each ActivityCenterBean to a row showing its cover, name, sign-up count and a read-count
 * line. It also sets a status flag picked by comparing the current time with the start and end
 * times. A tap opens ActivityCenterDetailActivity with the bean.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.ActivityCenterBean;
import com.fenvolix.butler.ui.first.ActivityCenterDetailActivity;
import com.fenvolix.butler.util.GlideUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ActivityCenterAdapter extends BaseRecycleViewAdapter<ActivityCenterBean> {
    /**
     * The same year-month-day hour:minute pattern is used to parse both time strings in onBind.
     */
    private final DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public ActivityCenterAdapter(Context context, List<ActivityCenterBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(final ActivityCenterBean activityCenterBean, ViewHolder holder, int position) {
        ImageView ivFace = holder.getView(R.id.iv_face);
        ImageView ivFlag = holder.getView(R.id.iv_flag);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvSignNum = holder.getView(R.id.tv_sign_num);
        TextView tvLookNum = holder.getView(R.id.tv_look_num);

        GlideUtil.showWithUrl(activityCenterBean.getFengmiantu(), ivFace);

        tvName.setText(activityCenterBean.getName());
        // The sign-up count is shown as the raw string, with no suffix and no hiding when it is
        // "0", unlike the read count below.
        tvSignNum.setText(activityCenterBean.getSignup_num());
        tvLookNum.setText(activityCenterBean.getCollection_num() + "人阅读了这项活动");

        try {
            Date startDate = df.parse(activityCenterBean.getActive_startTime());
            Date endDate = df.parse(activityCenterBean.getActive_endTime());
            Date now = new Date();
            // Before the start picks ic_ac_42, after the end picks ic_ac_51, and anything in
            // between picks ic_ac_49, including the exact start or end minute.
            if (now.before(startDate)) {
                GlideUtil.showWithRes(R.drawable.ic_ac_42, ivFlag);
            } else if (now.after(endDate)) {
                GlideUtil.showWithRes(R.drawable.ic_ac_51, ivFlag);
            } else {
                GlideUtil.showWithRes(R.drawable.ic_ac_49, ivFlag);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCenterDetailActivity.startMe(context, activityCenterBean);
            }
        });
    }
}
