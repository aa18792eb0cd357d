/*
 * A user's profile: nickname, image, sex, phone and birthday, all strings with plain accessors.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class UserInfoBean extends BaseBean {

    private String nickname;
    private String img;
    /**
     * The sex is free text, and no set of allowed values is checked here.
     */
    private String sex;
    private String phone;
    /**
     * The birthday is held as an unparsed string, so its format is whatever the caller stores.
     */
    private String birthday;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
