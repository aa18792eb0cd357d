/*
 * Plain holder for a butler entry with houseId, name, headimg and community_name, each a String
 * with a getter and setter.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class ButlerBean extends BaseBean {

    /**
     * houseId is a String, not a number, so matching ids needs equals; it is null until set.
     */
    private String houseId;
    private String name;
    private String headimg;
    private String community_name;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }
}
