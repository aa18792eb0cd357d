/*
 * Lists messages with date, title and subtitle. Only messages with stype "1" or "2" show the
 * detail area and react to a tap, which hands the message's tongzhiid to the LocationListener's
 * toMap. Taps on other messages are ignored.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.MsgBean;

import java.util.List;

public class MsgAdapter extends BaseRecycleViewAdapter<MsgBean> {
    /**
     * While this is null, even taps on messages of stype "1" or "2" do nothing.
     */
    private LocationListener listener;

    public MsgAdapter(Context context, List<MsgBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    public interface LocationListener {
        void toMap(String id);
    }

    @Override
    public void onBind(final MsgBean msgBean, ViewHolder holder, int position) {
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_subtitle = holder.getView(R.id.tv_subtitle);
        View ll_detail = holder.getView(R.id.ll_detail);

        // INVISIBLE keeps the detail area's space, so the row keeps its size; a null stype falls
        // to this branch.
        if ("1".equals(msgBean.getStype()) || "2".equals(msgBean.getStype())) {
            ll_detail.setVisibility(View.VISIBLE);
        } else {
            ll_detail.setVisibility(View.INVISIBLE);
        }

        tv_date.setText(msgBean.getCreateDate());
        tv_title.setText(msgBean.getTitle());
        tv_subtitle.setText(msgBean.getSubtitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same check is repeated at tap time, so rows without the detail area do
                // nothing when tapped.
                if ("1".equals(msgBean.getStype()) || "2".equals(msgBean.getStype())) {
                    if (listener != null) {
                        listener.toMap(msgBean.getTongzhiid());
                    }
                }
            }
        });
    }

}
