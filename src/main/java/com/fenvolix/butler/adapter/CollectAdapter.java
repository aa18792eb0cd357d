/*
 * Binds each CollectBean to a row with cover, title, teacher, price and a type icon. On tap it
 * builds a minimal bean for the item's kind and opens the matching detail screen. The ctype string
 * drives both steps: it is the index into types for the icon and the switch key for navigation.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.ActivityBean;
import com.fenvolix.butler.bean.ActivityCenterBean;
import com.fenvolix.butler.bean.CollectBean;
import com.fenvolix.butler.bean.TeachClassBean;
import com.fenvolix.butler.ui.first.ActivityCenterDetailActivity;
import com.fenvolix.butler.ui.first.ClassDetailActivity;
import com.fenvolix.butler.ui.second.ActivityDetailActivity;
import com.fenvolix.butler.util.GlideUtil;

import java.util.List;

public class CollectAdapter extends BaseRecycleViewAdapter<CollectBean> {


    /**
     * One icon per ctype, indexed by its numeric value: 0 and 1 get their own drawables, while 2
     * and 3 share ic_collect_30.
     */
    private int[] types = {
            R.drawable.ic_collect_26,
            R.drawable.ic_collect_29,
            R.drawable.ic_collect_30,
            R.drawable.ic_collect_30
    };

    public CollectAdapter(Context context, List<CollectBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(final CollectBean collectBean, ViewHolder holder, int position) {
        ImageView ivFace = holder.getView(R.id.iv_face);
        ImageView ivType = holder.getView(R.id.iv_type);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvMoney = holder.getView(R.id.tv_money);
        GlideUtil.showWithUrl(collectBean.getFengmiantu(), ivFace);
        tvTitle.setText(collectBean.getCname());
        tvName.setText(collectBean.getTeacher());
        tvMoney.setText("¥" + collectBean.getPrice());
        // Parses ctype to pick the icon, so "1" reads types[1], which is ic_collect_29. Only the
        // values 0 to 3 fall inside types.
        int index = Integer.parseInt(collectBean.getCtype());
        GlideUtil.showWithRes(types[index], ivType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only ctype values "0" to "3" open a screen; any other string leaves the tap with
                // no effect.
                switch (collectBean.getCtype()) {
                    case "0":
                        // Types 0 and 1 both open ClassDetailActivity with a TeachClassBean
                        // carrying the id, the price and the same type string. Only the type
                        // differs between the two cases.
                        TeachClassBean singleBean = new TeachClassBean();
                        singleBean.setClassId(collectBean.getIds());
                        singleBean.setType("0");
                        singleBean.setPrice(collectBean.getPrice());
                        ClassDetailActivity.startMe(context, singleBean);
                        break;
                    case "1":
                        TeachClassBean groupBean = new TeachClassBean();
                        groupBean.setClassId(collectBean.getIds());
                        groupBean.setType("1");
                        groupBean.setPrice(collectBean.getPrice());
                        ClassDetailActivity.startMe(context, groupBean);
                        break;
                    case "2":
                        // Type 2 opens ActivityDetailActivity and type 3 opens
                        // ActivityCenterDetailActivity. Each gets a new bean holding just the id
                        // and price, and every other field is left as the bean's constructor sets
                        // it.
                        ActivityBean activityBean = new ActivityBean();
                        activityBean.setActivityid(collectBean.getIds());
                        activityBean.setPrice(collectBean.getPrice());
                        ActivityDetailActivity.startMe(context, activityBean);
                        break;
                    case "3":
                        ActivityCenterBean activityCenterBean = new ActivityCenterBean();
                        activityCenterBean.setActivityid(collectBean.getIds());
                        activityCenterBean.setPrice(collectBean.getPrice());
                        ActivityCenterDetailActivity.startMe(context, activityCenterBean);
                        break;
                }
            }
        });
    }
}
