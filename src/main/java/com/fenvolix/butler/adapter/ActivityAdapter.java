/*
 * Binds each ActivityBean to one list row: date range, title, sign-up count, cover image, a row of
 * overlapping avatar images, and a status flag. The flag is chosen by comparing the current time
 * with the activity's start and end. Tapping a row opens ActivityDetailActivity with that bean.
 * The context used for new views and navigation is inherited from BaseRecycleViewAdapter.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.ActivityBean;
import com.fenvolix.butler.ui.second.ActivityDetailActivity;
import com.fenvolix.butler.util.GlideUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ActivityAdapter extends BaseRecycleViewAdapter<ActivityBean> {

    /**
     * Parses the start and end strings in onBind. Text that does not match the year-month-day
     * hour:minute pattern throws ParseException, and the flag is then not set for this bind.
     */
    private final DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public ActivityAdapter(Context context, List<ActivityBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(final ActivityBean activityBean, ViewHolder holder, int position) {
        ImageView ivFace = holder.getView(R.id.iv_face);
        ImageView ivFlag = holder.getView(R.id.iv_flag);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvSignNum = holder.getView(R.id.tv_sign_num);
        RelativeLayout rlHeads = holder.getView(R.id.rl_heads);


        tvDate.setText(activityBean.getActive_startTime() + "--" + activityBean.getActive_endTime());
        tvTitle.setText(activityBean.getName());

        // A count of exactly "0" hides the label with INVISIBLE, so it keeps its space in the
        // layout.
        if ("0".equals(activityBean.getSignup_num())) {
            tvSignNum.setVisibility(View.INVISIBLE);
        } else {
            tvSignNum.setVisibility(View.VISIBLE);
            tvSignNum.setText(activityBean.getSignup_num() + "人报名了这项活动");
        }

        GlideUtil.showWithUrl(activityBean.getFengmiantu(), ivFace);

        // Clears the avatars from the previous bind, since a reused row would otherwise stack this
        // item's heads on top of them.
        rlHeads.removeAllViews();
        for (int i = 0; i < activityBean.getHeadimg().size(); i++) {
            ActivityBean.HeadimgBean headBean = activityBean.getHeadimg().get(i);
            ImageView ivHead = new ImageView(context);
            ivHead.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(80, 80);
            // Each 80x80 head starts 20 px further left than the one before. For i = 0, 1, 2 the
            // left margins are 80, 60 and 40, so neighbours overlap by 60 px and later heads are
            // drawn over earlier ones.
            params.setMargins(80 - i * 20, 0, 0, 0);
            ivHead.setLayoutParams(params);
            GlideUtil.showCircleImg(headBean.getHeadimg(), ivHead);
            rlHeads.addView(ivHead);
        }

        try {
            Date startDate = df.parse(activityBean.getActive_startTime());
            Date endDate = df.parse(activityBean.getActive_endTime());
            Date now = new Date();
            // A moment equal to the start or the end counts as in progress, since neither before
            // nor after holds, and falls to the last branch.
            if (now.before(startDate)) {
                GlideUtil.showWithRes(R.drawable.activity_06, ivFlag);
            } else if (now.after(endDate)) {
                GlideUtil.showWithRes(R.drawable.activity_08, ivFlag);
            } else {
                GlideUtil.showWithRes(R.drawable.activity_03, ivFlag);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityDetailActivity.startMe(context, activityBean);
            }
        });
    }
}
