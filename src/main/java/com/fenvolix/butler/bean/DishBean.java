/*
 * Holds one dish entry: caipuid, name, price and thumbnail, each a String with a getter and
 * setter.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class DishBean extends BaseBean {

    private String caipuid;
    private String name;
    /**
     * price is text, so totals over several DishBean values need each one parsed, and a null price
     * must be handled.
     */
    private String price;
    private String thumbnail;

    public String getCaipuid() {
        return caipuid;
    }

    public void setCaipuid(String caipuid) {
        this.caipuid = caipuid;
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
}
