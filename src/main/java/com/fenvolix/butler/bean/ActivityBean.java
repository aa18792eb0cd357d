/*
 * Holds one activity's values as plain fields with a getter and setter each, plus a nested list of
 * HeadimgBean entries that each wrap a single headimg string. Every value, including times, signup
 * count and price, is kept as a String, so any arithmetic or date handling happens in the code
 * that reads it.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

import java.util.List;

public class ActivityBean extends BaseBean {

    private String activityid;
    private String name;
    private String fengmiantu;
    private String active_startTime;
    private String active_endTime;
    private String signup_num;
    private String price;
    /**
     * Null until set; getHeadimg returns this same list object, so changes made through it change
     * the bean.
     */
    private List<HeadimgBean> headimg;

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFengmiantu() {
        return fengmiantu;
    }

    public void setFengmiantu(String fengmiantu) {
        this.fengmiantu = fengmiantu;
    }

    public String getActive_startTime() {
        return active_startTime;
    }

    public void setActive_startTime(String active_startTime) {
        this.active_startTime = active_startTime;
    }

    public String getActive_endTime() {
        return active_endTime;
    }

    public void setActive_endTime(String active_endTime) {
        this.active_endTime = active_endTime;
    }

    public String getSignup_num() {
        return signup_num;
    }

    public void setSignup_num(String signup_num) {
        this.signup_num = signup_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<HeadimgBean> getHeadimg() {
        return headimg;
    }

    public void setHeadimg(List<HeadimgBean> headimg) {
        this.headimg = headimg;
    }

    /**
     * Static nested, so entries exist without an outer ActivityBean; its headimg string is
     * distinct from the outer list field of the same name.
     */
    public static class HeadimgBean extends BaseBean {

        private String headimg;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }
    }
}
