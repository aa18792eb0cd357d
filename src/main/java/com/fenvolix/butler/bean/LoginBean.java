/*
 * Read-only holder for five string values: there are getters but no setters, so code using this
 * class cannot change them through it, and each stays null unless filled when the object is built.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

/**
 * The signed-in user's values that userLogin answers.
 */
public class LoginBean extends BaseBean {

    private String userid;
    private String nickname;
    private String phone;
    private String img;
    private String communityName;

    public String getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getImg() {
        return img;
    }

    public String getCommunityName() {
        return communityName;
    }
}
