/*
 * Holds a single headimg string, with a getter and setter and nothing else added to BaseBean.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class UpdateHeaderImgBean extends BaseBean {

    private String headimg;

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
