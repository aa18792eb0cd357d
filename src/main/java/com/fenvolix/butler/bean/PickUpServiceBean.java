/*
 * Holds eighteen string properties whose getters and setters pass values through unchanged;
 * nothing is initialised, so each getter yields null until its field is set. It repeats the
 * fourteen fields of BaseServiceBean (the cika, yueka, jika and nianka groups of img, con and
 * price, plus img and content) and adds a _noon price for each of the four prefixes, giving each
 * group two prices. It extends BaseBean directly rather than BaseServiceBean, so the two types are
 * not interchangeable and a change to a shared field must be made in both classes.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class PickUpServiceBean extends BaseBean {

    private String cikaimg;
    private String cikacon;
    private String niankacon;
    private String img;
    private String niankaimg;
    /**
     * Each _noon price sits beside the plain price of the same prefix; no method here chooses
     * between them, so callers must pick the getter by name.
     */
    private String cikaprice_noon;
    private String jikaprice;
    private String niankaprice_noon;
    private String yuekaprice_noon;
    private String jikaprice_noon;
    private String content;
    private String yuekacon;
    private String yuekaimg;
    private String jikaimg;
    private String yuekaprice;
    /**
     * Stored as a raw string with no default, so a missing price arrives as null or empty and must
     * be checked before it is parsed.
     */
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

    /**
     * Returns the stored string as is; no fallback to getCikaprice happens when this value is
     * absent.
     */
    public String getCikaprice_noon() {
        return cikaprice_noon;
    }

    public void setCikaprice_noon(String cikaprice_noon) {
        this.cikaprice_noon = cikaprice_noon;
    }

    public String getJikaprice() {
        return jikaprice;
    }

    public void setJikaprice(String jikaprice) {
        this.jikaprice = jikaprice;
    }

    public String getNiankaprice_noon() {
        return niankaprice_noon;
    }

    public void setNiankaprice_noon(String niankaprice_noon) {
        this.niankaprice_noon = niankaprice_noon;
    }

    public String getYuekaprice_noon() {
        return yuekaprice_noon;
    }

    public void setYuekaprice_noon(String yuekaprice_noon) {
        this.yuekaprice_noon = yuekaprice_noon;
    }

    public String getJikaprice_noon() {
        return jikaprice_noon;
    }

    public void setJikaprice_noon(String jikaprice_noon) {
        this.jikaprice_noon = jikaprice_noon;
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
