/*
 * Holds one message entry: tongzhiid, stype, title, subtitle and createDate, each a String with a
 * getter and setter.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class MsgBean extends BaseBean {

    private String tongzhiid;
    /**
     * stype is text; branching on it needs equals and a null case.
     */
    private String stype;
    private String title;
    private String subtitle;
    /**
     * createDate is kept unparsed, so ordering messages by it means parsing first; string order
     * matches time order only for fixed-width formats.
     */
    private String createDate;

    public String getTongzhiid() {
        return tongzhiid;
    }

    public void setTongzhiid(String tongzhiid) {
        this.tongzhiid = tongzhiid;
    }

    public String getStype() {
        return stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
