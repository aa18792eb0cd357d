/*
 * Binds each education order to a row with its order number, a status label, a count-and-total
 * line and one goods view built inside the row's container. The order's state string decides which
 * action buttons show and, parsed as an index, which status label is read. Tapping the row opens
 * the order detail screen with the bean. The delete, cancel and pay buttons forward to the
 * OperateOrderListener given through setListener.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.EducationBean;
import com.fenvolix.butler.ui.three.EducationOrderDetailActivity;
import com.fenvolix.butler.util.GlideUtil;

import java.util.List;

public class EducationAdapter extends BaseRecycleViewAdapter<EducationBean> {

    /**
     * Indexed by the parsed state, so state "0" reads the first label and "1" the second.
     */
    private String[] status = new String[]{"未付款", "已付款", "全部"};
    /**
     * Indexed by the parsed course type: type "0" gives the first label and "3" the fourth.
     */
    private String[] types = {"托辅课程", "", "活动中心", "特色课程"};

    /**
     * Filled with the count, then the price: count 2 and price 30 give "共2件商品 总计: ¥30".
     */
    private String MONEYCOUNT = "共%s件商品 总计: ¥%s";

    /**
     * Same listener type as AllOrderAdapter's; while it is null, taps on the three buttons do
     * nothing.
     */
    private AllOrderAdapter.OperateOrderListener listener;

    public EducationAdapter(Context context, List<EducationBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    public void setListener(AllOrderAdapter.OperateOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(final EducationBean bean, ViewHolder holder, int position) {
        TextView tv_order_number = holder.getView(R.id.tv_order_number);
        TextView tv_pay_status = holder.getView(R.id.tv_pay_status);
        TextView tv_count_money = holder.getView(R.id.tv_count_money);
        TextView tv_delete = holder.getView(R.id.tv_delete);
        TextView tv_cancel = holder.getView(R.id.tv_cancel);
        TextView tv_pay = holder.getView(R.id.tv_pay);
        // Any state other than "0" (unpaid) offers delete only, as "1" (paid) does, so a recycled row
        // keeps no button of the order it showed before.
        switch (bean.getState()) {
            case "0":
                tv_delete.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.VISIBLE);
                break;
            case "1":
            default:
                tv_cancel.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_delete.setVisibility(View.VISIBLE);
                break;
        }

        tv_order_number.setText("订单编号:" + bean.getOrderNumber());
        tv_count_money.setText(String.format(MONEYCOUNT, bean.getCount(), bean.getPrice()));
        tv_pay_status.setText(status[Integer.valueOf(bean.getState())]);
        LinearLayoutCompat rv = holder.getView(R.id.rv);
        // The holder is reused, so the goods view added by an earlier bind is removed first;
        // without this, each rebind would stack another goods view under the row.
        rv.removeAllViews();
        // Inflated without a parent and attached to rv only after its fields are filled.
        View view = inflater.inflate(R.layout.item_order_education_layout, null);

        ImageView iv_face = view.findViewById(R.id.iv_face);
        TextView tv_goods_name = view.findViewById(R.id.tv_goods_name);
        TextView tv_goods_price = view.findViewById(R.id.tv_goods_price);
        TextView tv_goods_count = view.findViewById(R.id.tv_goods_count);
        TextView tv_goods_type = view.findViewById(R.id.tv_goods_type);

        GlideUtil.showWithUrl(bean.getCurriculum_img(), iv_face);

        tv_goods_name.setText(bean.getCurriculum_name());
        tv_goods_price.setText("¥" + bean.getPrice());
        tv_goods_count.setText("X" + bean.getCount());
        tv_goods_type.setText(types[Integer.parseInt(bean.getType())]);
        rv.addView(view);

        // Every bind replaces the listeners, so each one captures the bean that the row shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EducationOrderDetailActivity.startMe(context, bean);
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Delete and cancel identify the order by its order id, while pay below uses
                    // the order number.
                    listener.delete(bean.getOrderid());
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel(bean.getOrderid());
                }
            }
        });

        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the order number and price, with the fixed literal "4" as the third
                    // argument where FamilyOrderAdapter passes "1".
                    listener.pay(bean.getOrderNumber(), bean.getPrice(), "4");
                }
            }
        });
    }
}
