/*
 * Carries one order line: order number, state, item name, thumbnail, price and count, plus the
 * jifenid field as given. Every value is a plain String with a getter and setter and no
 * validation.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class ScoreOrderBean extends BaseBean {

    private String jifenid;
    private String orderNumber;
    private String state;
    private String name;
    private String thumbnail;
    private String price;
    /**
     * This count is a String, unlike the int counts on ShopCarBean and UpServiceBean, so any
     * arithmetic needs it parsed first.
     */
    private String count;

    public String getJifenid() {
        return jifenid;
    }

    public void setJifenid(String jifenid) {
        this.jifenid = jifenid;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
