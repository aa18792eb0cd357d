/*
 * Describes a chosen service: id, name, thumbnail and unit price as strings, an int count, and a
 * separate sumPrice string.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class UpServiceBean extends BaseBean {

    private String serviceId;
    private String name;
    private String thumbnail;
    private String price;
    /**
     * Defaults to 0, and no lower bound is enforced.
     */
    private int count;
    /**
     * Stored on its own rather than computed from price and count, so changing either of those
     * does not update it.
     */
    private String sumPrice;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }
}
