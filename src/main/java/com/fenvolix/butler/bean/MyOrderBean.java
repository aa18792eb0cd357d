/*
 * Holds one order with its goods. The top level has orderid, orderNUmber, state, count and coupon
 * strings, plus a list of nested GoodsListBean lines. Each line has its own name, image, price and
 * count strings.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

import java.util.List;

public class MyOrderBean extends BaseBean {

    private String orderid;
    private String orderNUmber;
    private String state;
    /**
     * This count belongs to the whole order and is separate from each line's goods_count; nothing
     * here computes one from the others.
     */
    private String count;
    private String coupon;
    /**
     * Null until set; getGoodsList hands back this same list, so edits through it change the
     * order, and loops over it must check for null first.
     */
    private List<GoodsListBean> goodsList;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderNUmber() {
        return orderNUmber;
    }

    public void setOrderNUmber(String orderNUmber) {
        this.orderNUmber = orderNUmber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Static nested and extending BaseBean, so lines can be built and held without an enclosing
     * order; its goods_count is a String, unlike GoodsBean's int count.
     */
    public static class GoodsListBean extends BaseBean {

        private String goods_name;
        private String goods_img;
        private String goods_price;
        private String goods_count;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }
    }
}
