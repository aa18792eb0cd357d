/*
 * Binds each MyOrderBean to an order row: order number, pay status label, a total line, one
 * inflated sub-view per goods item, and delete, cancel and pay buttons whose visibility follows
 * the order state. Button taps are forwarded to an optional OperateOrderListener with the order
 * id, or, for pay, with the order number and amount. A tap on the row itself opens
 * GFOrderDetailActivity with the bean.
 */
package com.fenvolix.butler.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseBean;
import com.fenvolix.butler.base.BaseRecycleViewAdapter;
import com.fenvolix.butler.base.ViewHolder;
import com.fenvolix.butler.bean.MyOrderBean;
import com.fenvolix.butler.ui.three.GFOrderDetailActivity;
import com.fenvolix.butler.util.GlideUtil;

import java.util.List;

public class AllOrderAdapter extends BaseRecycleViewAdapter<MyOrderBean> {

    /**
     * Indexed by the numeric order state: "0" gives 未付款, "1" gives 已付款 and "2" gives 全部.
     */
    private String[] status = new String[]{"未付款", "已付款", "全部"};

    /**
     * Format for the total line. The first slot takes the count and the second takes the getCoupon
     * value, so count 3 and value 59.90 give 共3件商品 总计: ¥59.90.
     */
    private String MONEYCOUNT = "共%s件商品 总计: ¥%s";

    /**
     * Stays null until setListener is called. Each button click checks for null, so taps do
     * nothing without a listener.
     */
    private OperateOrderListener listener;

    public AllOrderAdapter(Context context, List<MyOrderBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    public void setListener(OperateOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(final MyOrderBean bean, ViewHolder holder, int position) {
        TextView tvOrderNumber = holder.getView(R.id.tv_order_number);
        TextView tvPayStatus = holder.getView(R.id.tv_pay_status);
        TextView tvCountMoney = holder.getView(R.id.tv_count_money);
        TextView tvDelete = holder.getView(R.id.tv_delete);
        TextView tvCancel = holder.getView(R.id.tv_cancel);
        TextView tvPay = holder.getView(R.id.tv_pay);

        // Any state other than "0" (unpaid) offers delete only, as "1" (paid) does, so a recycled row
        // keeps no button of the order it showed before.
        switch (bean.getState()) {
            case "0":
                tvDelete.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                break;
            case "1":
            default:
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                break;
        }

        tvOrderNumber.setText("订单编号:" + bean.getOrderNUmber());
        tvCountMoney.setText(String.format(MONEYCOUNT, bean.getCount(), bean.getCoupon()));
        // The state string is parsed as an int and used as an index into status, so state "1"
        // reads status[1].
        tvPayStatus.setText(status[Integer.valueOf(bean.getState())]);
        LinearLayoutCompat llGoods = holder.getView(R.id.rv);
        // Goods sub-views from a previous bind are removed before this order's goods are inflated
        // and added, one per entry in goodsList.
        llGoods.removeAllViews();
        List<MyOrderBean.GoodsListBean> goodsList = bean.getGoodsList();
        for (int i = 0; i < goodsList.size(); i++) {
            final MyOrderBean.GoodsListBean goodsBean = goodsList.get(i);
            // Inflated with a null parent, so the sub-view gets LinearLayoutCompat's default
            // layout params when it is added.
            View orderView = inflater.inflate(R.layout.item_order_goods_layout, null);
            ImageView ivFace = orderView.findViewById(R.id.iv_face);
            TextView tvGoodsName = orderView.findViewById(R.id.tv_goods_name);
            TextView tvGoodsPrice = orderView.findViewById(R.id.tv_goods_price);
            TextView tvGoodsCount = orderView.findViewById(R.id.tv_goods_count);
            GlideUtil.showWithUrl(goodsBean.getGoods_img(), ivFace);
            tvGoodsName.setText(goodsBean.getGoods_name());
            tvGoodsPrice.setText("¥" + goodsBean.getGoods_price());
            tvGoodsCount.setText("X" + goodsBean.getGoods_count());
            llGoods.addView(orderView);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GFOrderDetailActivity.startMe(context, bean);
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.delete(bean.getOrderid());
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.cancel(bean.getOrderid());
                }
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Pay passes the order number rather than the order id, passes the getCoupon
                    // value as the fee, and uses a fixed pay type of "3".
                    listener.pay(bean.getOrderNUmber(), bean.getCoupon(), "3");
                }
            }
        });
    }


    /**
     * Receives the three order actions: delete and cancel get the order id, while pay gets the
     * order number, fee and pay type.
     */
    public interface OperateOrderListener<B extends BaseBean> {

        void delete(String id);

        void cancel(String id);

        void pay(String id, String fee, String payType);
    }

}
