/*
 * Plain holder for one address entry: addr_id, name, phone, area, addr and defau, all strings with
 * a getter and setter each.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class LocationBean extends BaseBean {

    private String addr_id;
    private String name;
    private String phone;
    private String area;
    private String addr;
    /**
     * defau is a String rather than a boolean, so code testing it must compare text with equals
     * and treat null as its own case.
     */
    private String defau;

    public String getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDefau() {
        return defau;
    }

    public void setDefau(String defau) {
        this.defau = defau;
    }
}
