/*
 * Holds one order row with jiazhengid, orderNumber, state, name, thumbnail, price, count and
 * zongjia, each a String with a getter and setter.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class FamilyOrderBean extends BaseBean {

    private String jiazhengid;
    private String orderNumber;
    /**
     * state is a plain string; callers compare it with equals and must allow for null.
     */
    private String state;
    private String name;
    private String thumbnail;
    /**
     * price, count and zongjia are stored separately and none is derived from another, so each
     * setter changes only its own field.
     */
    private String price;
    private String count;
    private String zongjia;

    public String getJiazhengid() {
        return jiazhengid;
    }

    public void setJiazhengid(String jiazhengid) {
        this.jiazhengid = jiazhengid;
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

    public String getZongjia() {
        return zongjia;
    }

    public void setZongjia(String zongjia) {
        this.zongjia = zongjia;
    }
}
