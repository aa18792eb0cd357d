/*
 * Binds each family service order to a row with its order number, a status label, a
 * count-and-total line and one goods view with thumbnail, name, unit price and quantity. The
 * order's state string picks both the visible buttons and, parsed as an index, the status label.
 * Tapping the row opens the family order detail screen. Delete, cancel and pay go to the
 * OperateOrderListener set through setListener, and are ignored while none is set.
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
import com.fenvolix.butler.bean.FamilyOrderBean;
import com.fenvolix.butler.ui.three.FamilyOrderDetailActivity;
import com.fenvolix.butler.util.GlideUtil;

import java.util.List;

public class FamilyOrderAdapter extends BaseRecycleViewAdapter<FamilyOrderBean> {

    /**
     * Indexed by the parsed state, so "0" reads the first label and "1" the second.
     */
    private String[] status = new String[]{"未付款", "已付款", "全部"};

    /**
     * Filled with the count, then the total: count 3 and zongjia 90 give "共3件商品 总计: ¥90".
     */
    private String MONEYCOUNT = "共%s件商品 总计: ¥%s";

    private AllOrderAdapter.OperateOrderListener listener;

    public FamilyOrderAdapter(Context context, List<FamilyOrderBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    public void setListener(AllOrderAdapter.OperateOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(final FamilyOrderBean bean, ViewHolder holder, int position) {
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
        // The total comes from getZongjia, while the goods line below shows getPrice, so the two
        // lines can show different amounts.
        tv_count_money.setText(String.format(MONEYCOUNT, bean.getCount(), bean.getZongjia()));
        tv_pay_status.setText(status[Integer.valueOf(bean.getState())]);
        LinearLayoutCompat rv = holder.getView(R.id.rv);
        // Clears the goods view from the holder's previous bind so that only one goods view is
        // ever inside rv.
        rv.removeAllViews();
        // Inflated without a parent and added to rv once its views are filled.
        View view = inflater.inflate(R.layout.item_order_family_layout, null);

        ImageView iv_face = view.findViewById(R.id.iv_face);
        TextView tv_goods_name = view.findViewById(R.id.tv_goods_name);
        TextView tv_goods_price = view.findViewById(R.id.tv_goods_price);
        TextView tv_goods_count = view.findViewById(R.id.tv_goods_count);

        GlideUtil.showWithUrl(bean.getThumbnail(), iv_face);

        tv_goods_name.setText(bean.getName());
        tv_goods_price.setText("¥" + bean.getPrice());
        tv_goods_count.setText("X" + bean.getCount());
        rv.addView(view);

        // Rebound on every bind so a recycled row opens the order it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FamilyOrderDetailActivity.startMe(context, bean);
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Delete and cancel key on jiazhengid, while pay keys on the order number.
                    listener.delete(bean.getJiazhengid());
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel(bean.getJiazhengid());
                }
            }
        });

        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The amount paid is the total from getZongjia, not the unit price, with the
                    // fixed literal "1" as the third argument.
                    listener.pay(bean.getOrderNumber(), bean.getZongjia(), "1");
                }
            }
        });
    }
}
