/*
 * Binds education course orders to rows of an order list. Each row shows the order number, a pay
 * status, a count-and-total line and one goods view built from the course image, name, price and
 * count. The order state decides which action buttons are visible. Delete, cancel and pay clicks
 * go to an AllOrderAdapter.OperateOrderListener given through setListener, and tapping the row
 * opens the order detail screen with the bean.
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

public class NiceActivityOrderAdapter extends BaseRecycleViewAdapter<EducationBean> {

    /**
     * Stays null until setListener is called; each button click checks for null first, so until
     * then the buttons do nothing.
     */
    private AllOrderAdapter.OperateOrderListener listener;
    /**
     * Indexed by the order state parsed as an integer: "0" gives 未付款, "1" 已付款 and "2" 全部.
     */
    private String[] status = {"未付款", "已付款", "全部"};
    /**
     * Filled with count, then price. For count 2 and price 30 it reads 共2件商品 总计: ¥30, because the
     * price goes in as given rather than multiplied by the count.
     */
    private String MONEYCOUNT = "共%s件商品 总计: ¥%s";

    public NiceActivityOrderAdapter(Context context, List<EducationBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    public void setListener(AllOrderAdapter.OperateOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(final EducationBean bean, ViewHolder holder, int pos) {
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
        tvCountMoney.setText(String.format(MONEYCOUNT,bean.getCount(),bean.getPrice()));
        // Integer.valueOf parses the state string, so the state has to be a decimal index inside
        // the status array.
        tvPayStatus.setText(status[Integer.valueOf(bean.getState())]);

        LinearLayoutCompat layout = holder.getView(R.id.rv);
        // The holder may be recycled from another order, so its container is emptied before the
        // single goods view is added; without this, goods views would pile up over repeated binds.
        layout.removeAllViews();

        // Inflated with no parent, so the XML root's layout params are dropped and addView gives
        // the view the container's default params.
        View goodsView = inflater.inflate(R.layout.item_order_goods_layout, null);
        ImageView ivFace = goodsView.findViewById(R.id.iv_face);
        TextView tvGoodsName = goodsView.findViewById(R.id.tv_goods_name);
        TextView tvGoodsPrice = goodsView.findViewById(R.id.tv_goods_price);
        TextView tvGoodsCount = goodsView.findViewById(R.id.tv_goods_count);
        GlideUtil.showWithUrl(bean.getCurriculum_img(), ivFace);
        tvGoodsName.setText(bean.getCurriculum_name());
        tvGoodsPrice.setText("¥" + bean.getPrice());
        tvGoodsCount.setText("X" + bean.getCount());
        layout.addView(goodsView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context is the one held by the base adapter; the whole bean goes to the detail
                // screen.
                EducationOrderDetailActivity.startMe(context, bean);
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener)
                    listener.delete(bean.getOrderid());
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener)
                    listener.cancel(bean.getOrderid());
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pay sends the order number, where delete and cancel send the order id, along
                // with the price and a fixed third argument "4".
                if (null != listener)
                    listener.pay(bean.getOrderNumber(),bean.getPrice(),"4");
            }
        });
    }
}
