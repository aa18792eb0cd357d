/*
 * Binds points-exchange orders to order-list rows in the same way the education order adapter
 * does. Each row shows the order number, pay status, a count-and-total line in points and a goods
 * view labelled 积分兑换. The state picks the visible buttons, their clicks go to an
 * AllOrderAdapter.OperateOrderListener set through setListener, and tapping the row opens
 * ScoreOrderDetailActivity with the bean.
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
import com.fenvolix.butler.bean.ScoreOrderBean;
import com.fenvolix.butler.ui.three.ScoreOrderDetailActivity;
import com.fenvolix.butler.util.GlideUtil;

import java.util.List;

public class ScoreOrderAdapter extends BaseRecycleViewAdapter<ScoreOrderBean> {

    /**
     * Null until setListener is called; every click checks for it, so buttons do nothing before
     * then.
     */
    private AllOrderAdapter.OperateOrderListener listener;
    /**
     * Indexed by the parsed state: "0" gives 未付款, "1" 已付款 and "2" 全部.
     */
    private String[] status = {"未付款", "已付款", "全部"};
    /**
     * Count then price are inserted. For count 1 and price 500 it reads 共1件商品 总计: 500积分, with the
     * price used as given and not multiplied by the count.
     */
    private String MONEYCOUNT = "共%s件商品 总计: %s积分";

    public ScoreOrderAdapter(Context context, List<ScoreOrderBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    public void setListener(AllOrderAdapter.OperateOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(final ScoreOrderBean bean, ViewHolder holder, int pos) {
        TextView tvOrderNumber = holder.getView(R.id.tv_order_number);
        TextView tvPayStatus = holder.getView(R.id.tv_pay_status);
        TextView tvCountMoney = holder.getView(R.id.tv_count_money);
        TextView tvDelete = holder.getView(R.id.tv_delete);
        TextView tvCancel = holder.getView(R.id.tv_cancel);
        TextView tvPay = holder.getView(R.id.tv_pay);

        // Any state other than "0" (unpaid) offers delete only, as "1" (paid) does, so a recycled row
        // keeps no button of the order it showed before.
        switch (bean.getState()) {
            case "0"://未付款
                tvDelete.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                break;

            case "1"://已付款
            default:
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                break;
        }

        tvOrderNumber.setText("订单编号:" + bean.getOrderNumber());
        tvCountMoney.setText(String.format(MONEYCOUNT, bean.getCount(), bean.getPrice()));
        // Integer.valueOf parses the state, so it has to be a decimal index inside the status
        // array.
        tvPayStatus.setText(status[Integer.valueOf(bean.getState())]);

        LinearLayoutCompat layout = holder.getView(R.id.rv);
        // Recycled holders still hold the previous order's goods view, so the container is cleared
        // before this order's single view is added.
        layout.removeAllViews();

        // This layout, unlike the education order adapter's, has a tv_goods_type view, filled
        // below with a fixed label. Inflating with no parent drops the XML root's layout params.
        View goodsView = inflater.inflate(R.layout.item_order_education_layout, null);
        ImageView ivFace = goodsView.findViewById(R.id.iv_face);
        TextView tvGoodsName = goodsView.findViewById(R.id.tv_goods_name);
        TextView tvGoodsPrice = goodsView.findViewById(R.id.tv_goods_price);
        TextView tvGoodsCount = goodsView.findViewById(R.id.tv_goods_count);
        TextView tvGoodsType = goodsView.findViewById(R.id.tv_goods_type);
        GlideUtil.showWithUrl(bean.getThumbnail(), ivFace);
        tvGoodsName.setText(bean.getName());
        tvGoodsPrice.setText(bean.getPrice() + "积分");
        tvGoodsCount.setText("X" + bean.getCount());
        tvGoodsType.setText("积分兑换");
        layout.addView(goodsView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScoreOrderDetailActivity.startMe(context, bean);
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.delete(bean.getJifenid());
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.cancel(bean.getJifenid());
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.pay(bean.getOrderNumber(), bean.getPrice(), "");
            }
        });
    }
}
