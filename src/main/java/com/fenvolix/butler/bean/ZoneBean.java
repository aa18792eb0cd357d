package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class ZoneBean extends BaseBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
