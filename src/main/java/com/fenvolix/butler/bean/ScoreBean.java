/*
 * Carries a title, description, price and creation date, all kept as strings with no parsing or
 * checks. Any numeric or date handling is left to callers.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class ScoreBean extends BaseBean {

    private String title;
    private String desc;
    /**
     * The price is kept as text, so a caller that computes with it must parse it first.
     */
    private String price;
    private String createDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
