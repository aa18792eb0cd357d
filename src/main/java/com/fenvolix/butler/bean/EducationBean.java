/*
 * Plain holder for one order row: orderid, orderNumber, state, type, curriculum name and image,
 * price and count, all strings with a getter and setter each.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class EducationBean extends BaseBean {

    /**
     * orderid and orderNumber are two separate fields; nothing here ties one to the other.
     */
    private String orderid;
    private String orderNumber;
    /**
     * state and type are free strings; code branching on them needs equals and a path for null or
     * unknown values.
     */
    private String state;
    private String type;
    private String curriculum_name;
    private String curriculum_img;
    /**
     * price and count are both text, so a line total needs both parsed; price "12.5" and count "2"
     * give 25.0.
     */
    private String price;
    private String count;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurriculum_name() {
        return curriculum_name;
    }

    public void setCurriculum_name(String curriculum_name) {
        this.curriculum_name = curriculum_name;
    }

    public String getCurriculum_img() {
        return curriculum_img;
    }

    public void setCurriculum_img(String curriculum_img) {
        this.curriculum_img = curriculum_img;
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
