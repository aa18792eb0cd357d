/*
 * Holds an order number, price and type given once to the constructor; with no setters, those
 * three values cannot be changed afterwards through this class.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class PayResultBean extends BaseBean {

    private String orderNumber;
    private String price;
    private String type;

    public PayResultBean(String orderNumber, String price, String type) {
        this.orderNumber = orderNumber;
        this.price = price;
        this.type = type;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }
}
