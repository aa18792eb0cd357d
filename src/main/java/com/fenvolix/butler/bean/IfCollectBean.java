/*
 * Holds two string flags, ifshoucang and ifneedBaoming, with plain accessors that store values
 * unchanged, so callers compare them as text rather than as booleans.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class IfCollectBean extends BaseBean {

    private String ifshoucang;
    private String ifneedBaoming;

    public String getIfshoucang() {
        return ifshoucang;
    }

    public void setIfshoucang(String ifshoucang) {
        this.ifshoucang = ifshoucang;
    }

    public String getIfneedBaoming() {
        return ifneedBaoming;
    }

    public void setIfneedBaoming(String ifneedBaoming) {
        this.ifneedBaoming = ifneedBaoming;
    }
}
