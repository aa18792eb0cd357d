/*
 * Holds two String values, integral and cnum, each with a getter and setter; both are null until
 * set and need parsing before arithmetic.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class CollectScoreBean extends BaseBean {

    private String integral;
    private String cnum;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getCnum() {
        return cnum;
    }

    public void setCnum(String cnum) {
        this.cnum = cnum;
    }
}
