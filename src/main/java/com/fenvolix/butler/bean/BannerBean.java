/*
 * Holds one banner's img, type and url as strings; type is free text here, so whatever acts on it
 * must compare with equals and handle null.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class BannerBean extends BaseBean {

    private String img;
    private String type;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
