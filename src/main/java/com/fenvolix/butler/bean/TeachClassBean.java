/*
 * Describes a class offering: class id, type, name, teacher, price and the fengmiantu field. Each
 * is a String with a plain getter and setter.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class TeachClassBean extends BaseBean {

    private String classId;
    /**
     * The type is an unconstrained string, and nothing in this class limits its values.
     */
    private String type;
    private String name;
    private String teacher;
    private String fengmiantu;
    /**
     * The price is text, not a number, so sorting or summing by it requires parsing.
     */
    private String price;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
