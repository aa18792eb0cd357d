/*
 * Holds a member's nickname and head-image value as two strings with plain accessors.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class SignMemberBean extends BaseBean {

    private String nickname;
    /**
     * Keeps whatever string it is given, with no format check.
     */
    private String headimg;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
