/*
 * Holds one goods entry: string goodsId, name, price and thumbnail, plus an int count.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class GoodsBean extends BaseBean {

    private String goodsId;
    private String name;
    private String price;
    private String thumbnail;
    /**
     * count is the only int and starts at 0. Unlike price, it can be changed with arithmetic, as
     * in setCount(getCount() + 1). No bounds are checked here, so a negative value is accepted.
     */
    private int count;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
