/*
 * Plain holder for one parent contact: parentid, name, relation, phone and note, all strings with
 * a getter and setter each.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class ParentInfoBean extends BaseBean {

    private String parentid;
    private String name;
    /**
     * relation is free text; nothing here restricts it to a set of values.
     */
    private String relation;
    /**
     * phone is kept as text, so leading zeros or a plus sign survive, and no format is checked
     * here.
     */
    private String phone;
    private String note;

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
