/*
 * One community entry; RegisterActivity shows its name and sends getId() to register.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class ZoneBean extends BaseBean {

    /**
     * The id has only a getter, so this class offers no way to assign it.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
