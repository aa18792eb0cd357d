/*
 * Holds a label pair, typeId and name, both strings with a getter and setter; either is null until
 * set.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class LabelBean extends BaseBean {

    private String typeId;
    private String name;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
