/*
 * Holds a school's id and name as two strings on top of BaseBean, each with a plain getter and
 * setter and no checks.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class SchoolBean extends BaseBean {

    private String schoolId;
    private String name;

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
