/*
 * Holds thirteen string properties with plain getters and setters that pass values through
 * unchanged. Times, dates, money and the child count are all kept as strings, so no parsing, range
 * check or ordering check between start_use_date and end_use_date happens here. The _noon times
 * and if_noonpick form a second set beside to_school_time and leave_school_time, but nothing in
 * the class links them, so callers decide when the noon values apply.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class ScheduleBean extends BaseBean {

    private String reach_time;
    private String endpoint;
    private String end_use_date;
    private String money;
    private String leave_school_time;
    /**
     * child_count and childs are set independently; nothing keeps the count in step with the
     * contents of childs.
     */
    private String child_count;
    private String origin;
    private String to_school_time;
    private String childs;
    private String start_use_date;
    private String to_school_time_noon;
    /**
     * Kept as a raw string, so any test of this flag is a text comparison done by the caller.
     */
    private String if_noonpick;
    private String leave_school_time_noon;

    public String getReach_time() {
        return reach_time;
    }

    public void setReach_time(String reach_time) {
        this.reach_time = reach_time;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getEnd_use_date() {
        return end_use_date;
    }

    public void setEnd_use_date(String end_use_date) {
        this.end_use_date = end_use_date;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLeave_school_time() {
        return leave_school_time;
    }

    public void setLeave_school_time(String leave_school_time) {
        this.leave_school_time = leave_school_time;
    }

    public String getChild_count() {
        return child_count;
    }

    public void setChild_count(String child_count) {
        this.child_count = child_count;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getTo_school_time() {
        return to_school_time;
    }

    public void setTo_school_time(String to_school_time) {
        this.to_school_time = to_school_time;
    }

    public String getChilds() {
        return childs;
    }

    public void setChilds(String childs) {
        this.childs = childs;
    }

    public String getStart_use_date() {
        return start_use_date;
    }

    public void setStart_use_date(String start_use_date) {
        this.start_use_date = start_use_date;
    }

    public String getTo_school_time_noon() {
        return to_school_time_noon;
    }

    public void setTo_school_time_noon(String to_school_time_noon) {
        this.to_school_time_noon = to_school_time_noon;
    }

    public String getIf_noonpick() {
        return if_noonpick;
    }

    public void setIf_noonpick(String if_noonpick) {
        this.if_noonpick = if_noonpick;
    }

    public String getLeave_school_time_noon() {
        return leave_school_time_noon;
    }

    public void setLeave_school_time_noon(String leave_school_time_noon) {
        this.leave_school_time_noon = leave_school_time_noon;
    }
}
