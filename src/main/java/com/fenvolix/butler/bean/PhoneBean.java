/*
 * Plain holder for ten String values with a getter and setter each; none is derived from another,
 * so each setter changes only its own field.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class PhoneBean extends BaseBean {

    /**
     * introduce and jianjie are two separate text fields; nothing here makes one fall back to the
     * other.
     */
    private String name;
    private String introduce;
    /**
     * headimg and img are likewise separate image values, and either may be null.
     */
    private String headimg;
    private String jianjie;
    private String img;
    /**
     * The four number fields, phone, desk_phone, hotline and tousu_phone, are kept as text so
     * leading zeros survive. Each may be null on its own, so a screen showing them must check each
     * one.
     */
    private String phone;
    private String desk_phone;
    private String hotline;
    private String tousu_phone;
    /**
     * company_style_id is a String, so matching it needs equals, not ==.
     */
    private String company_style_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDesk_phone() {
        return desk_phone;
    }

    public void setDesk_phone(String desk_phone) {
        this.desk_phone = desk_phone;
    }

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public String getTousu_phone() {
        return tousu_phone;
    }

    public void setTousu_phone(String tousu_phone) {
        this.tousu_phone = tousu_phone;
    }

    public String getCompany_style_id() {
        return company_style_id;
    }

    public void setCompany_style_id(String company_style_id) {
        this.company_style_id = company_style_id;
    }
}
