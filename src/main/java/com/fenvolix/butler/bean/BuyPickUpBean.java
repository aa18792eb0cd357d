/*
 * Carries a type and two price strings; both price setters turn a null or empty argument into "0",
 * so a price read after its setter has run is never empty.
 */
package com.fenvolix.butler.bean;

import android.text.TextUtils;

import com.fenvolix.butler.base.BaseBean;

public class BuyPickUpBean extends BaseBean {

    private String type;
    private String allPrice;
    private String moonPrice;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        // For example setAllPrice(null) and setAllPrice("") both store "0", but " " is kept
        // because isEmpty checks only length.
        this.allPrice = TextUtils.isEmpty(allPrice) ? "0" : allPrice;
    }

    public String getMoonPrice() {
        return moonPrice;
    }

    public void setMoonPrice(String moonPrice) {
        this.moonPrice = TextUtils.isEmpty(moonPrice) ? "0" : moonPrice;
    }
}
