/*
 * Plain holder for one collected item: ids, ctype, cname, teacher, fengmiantu and price, all
 * strings with getters and setters.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class CollectBean extends BaseBean {

    private String ids;
    /**
     * ctype is a String, so any branching on it must use equals rather than ==, and a null value
     * matches no case.
     */
    private String ctype;
    private String cname;
    private String teacher;
    private String fengmiantu;
    /**
     * price stays text; a caller that sums or formats it has to parse it first.
     */
    private String price;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getFengmiantu() {
        return fengmiantu;
    }

    public void setFengmiantu(String fengmiantu) {
        this.fengmiantu = fengmiantu;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
