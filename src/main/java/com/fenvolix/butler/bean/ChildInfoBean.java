/*
 * Plain holder for one child's details, each kept as a String except checked, with a getter and
 * setter per field.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class ChildInfoBean extends BaseBean {

    /**
     * kidID is held as a String, null until set, so comparisons need equals and a null check.
     */
    private String kidID;
    private String name;
    private String sex;
    /**
     * age and grade are text, so sorting or comparing them as numbers requires parsing by the
     * caller.
     */
    private String age;
    private String grade;
    private String love;
    private String special;
    private String notice;
    /**
     * checked is the only non-String field and starts false, so a bean never set reads as
     * unchecked; setChecked flips it without touching the other values.
     */
    private boolean checked;

    public String getKidID() {
        return kidID;
    }

    public void setKidID(String kidID) {
        this.kidID = kidID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getLove() {
        return love;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
