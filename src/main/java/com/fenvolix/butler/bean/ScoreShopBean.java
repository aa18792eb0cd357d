/*
 * Describes one shop item by goods id, name, thumbnail and price, all as strings with bare getters
 * and setters.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class ScoreShopBean extends BaseBean {

    private String goodsid;
    private String name;
    private String thumbnail;
    /**
     * The price stays textual, and nothing in this class converts or checks it.
     */
    private String price;

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
