/*
 * Holds fourteen string properties, each with a getter and setter that store and return the value
 * unchanged; nothing is initialised, so a getter yields null until its field is set. The fields
 * form four parallel groups with the prefixes cika, yueka, jika and nianka, each having an img, a
 * con and a price field, plus a standalone img and content. Prices are kept as strings, so any
 * arithmetic must parse them first.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class BaseServiceBean extends BaseBean {

    private String cikaimg;
    private String cikacon;
    private String niankacon;
    private String img;
    private String niankaimg;
    /**
     * Unlike the price setters in BuyPickUpBean, no empty-to-zero default is applied here, so a
     * null or empty price reaches callers as is and must be handled before parsing.
     */
    private String jikaprice;
    private String content;
    private String yuekacon;
    private String yuekaimg;
    private String jikaimg;
    private String yuekaprice;
    private String cikaprice;
    private String jikacon;
    private String niankaprice;

    public String getCikaimg() {
        return cikaimg;
    }

    public void setCikaimg(String cikaimg) {
        this.cikaimg = cikaimg;
    }

    public String getCikacon() {
        return cikacon;
    }

    public void setCikacon(String cikacon) {
        this.cikacon = cikacon;
    }

    public String getNiankacon() {
        return niankacon;
    }

    public void setNiankacon(String niankacon) {
        this.niankacon = niankacon;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNiankaimg() {
        return niankaimg;
    }

    public void setNiankaimg(String niankaimg) {
        this.niankaimg = niankaimg;
    }

    public String getJikaprice() {
        return jikaprice;
    }

    public void setJikaprice(String jikaprice) {
        this.jikaprice = jikaprice;
    }



    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getYuekacon() {
        return yuekacon;
    }

    public void setYuekacon(String yuekacon) {
        this.yuekacon = yuekacon;
    }

    public String getYuekaimg() {
        return yuekaimg;
    }

    public void setYuekaimg(String yuekaimg) {
        this.yuekaimg = yuekaimg;
    }

    public String getJikaimg() {
        return jikaimg;
    }

    public void setJikaimg(String jikaimg) {
        this.jikaimg = jikaimg;
    }

    public String getYuekaprice() {
        return yuekaprice;
    }

    public void setYuekaprice(String yuekaprice) {
        this.yuekaprice = yuekaprice;
    }

    public String getCikaprice() {
        return cikaprice;
    }

    public void setCikaprice(String cikaprice) {
        this.cikaprice = cikaprice;
    }

    public String getJikacon() {
        return jikacon;
    }

    public void setJikacon(String jikacon) {
        this.jikacon = jikacon;
    }

    public String getNiankaprice() {
        return niankaprice;
    }

    public void setNiankaprice(String niankaprice) {
        this.niankaprice = niankaprice;
    }
}
