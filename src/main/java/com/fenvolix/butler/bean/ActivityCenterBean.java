/*
 * Plain holder for one activity entry. It has the same id, name, fengmiantu, time, signup and
 * price fields as ActivityBean plus collection_num, but no headimg list. It does not extend
 * ActivityBean, so the two types can't be swapped.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class ActivityCenterBean extends BaseBean {

    private String activityid;
    private String name;
    private String fengmiantu;
    /**
     * Start and end times are raw strings with no format checked here, so parsing and ordering
     * belong to callers.
     */
    private String active_startTime;
    private String active_endTime;
    /**
     * Both counts are strings too; a missing value reads as null, not 0.
     */
    private String signup_num;
    private String collection_num;
    private String price;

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

    public String getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(String collection_num) {
        this.collection_num = collection_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
