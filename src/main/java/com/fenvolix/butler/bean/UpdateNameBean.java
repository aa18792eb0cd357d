/*
 * Carries one new nickname, which UpdateNameActivity fills and posts on RxBus after a successful
 * save.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class UpdateNameBean extends BaseBean {

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
