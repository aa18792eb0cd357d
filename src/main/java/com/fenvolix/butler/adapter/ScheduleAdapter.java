/*
 * Displays school-run schedules as read-only rows with origin, endpoint, date range, children,
 * price, a noon-pickup flag and a time line. The time line is laid out differently depending on
 * whether noon pickup is on.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.ScheduleBean;

import java.util.List;

public class ScheduleAdapter extends BaseRecycleViewAdapter<ScheduleBean> {
    public ScheduleAdapter(Context context, List<ScheduleBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void onBind(ScheduleBean scheduleBean, ViewHolder holder, int pos) {
        TextView tvAddress1 = holder.getView(R.id.tv_address_1);
        TextView tvAddress2 = holder.getView(R.id.tv_address_2);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvIsPick = holder.getView(R.id.tv_is_pick);

        tvAddress1.setText(scheduleBean.getOrigin());
        tvAddress2.setText(scheduleBean.getEndpoint());
        // Joins start and end dates with 至, e.g. 2 dates A and B give A至B.
        tvDate.setText(scheduleBean.getStart_use_date() + "至" + scheduleBean.getEnd_use_date());
        tvName.setText(scheduleBean.getChilds());
        // Prefixed with ¥ only; the money value is shown exactly as returned.
        tvPrice.setText("¥" + scheduleBean.getMoney());

        // Only the exact string "0" means no noon pickup; any other value, null included, takes
        // the else branch and shows 是. With reach 07:30, to school 08:00 and leave 17:00, no
        // pickup gives "07:30 08:00-17:00". With a noon leave of 11:30 and a noon return of 13:30,
        // pickup gives "07:30 08:00-11:30 13:30-17:00".
        if ("0".equals(scheduleBean.getIf_noonpick())) {
            tvIsPick.setText("否");
            tvTime.setText(scheduleBean.getReach_time() + " " + scheduleBean.getTo_school_time() + "-" + scheduleBean.getLeave_school_time());
        } else {
            tvIsPick.setText("是");
            tvTime.setText(scheduleBean.getReach_time() + " " + scheduleBean.getTo_school_time() + "-" + scheduleBean.getLeave_school_time_noon() + " " + scheduleBean.getTo_school_time_noon() + "-" + scheduleBean.getLeave_school_time());
        }
    }
}
