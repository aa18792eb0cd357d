/*
 * Plain holder for one comment: nickname, headimg, createDate and content, all strings with a
 * getter and setter each.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class CommentBean extends BaseBean {

    private String nickname;
    private String headimg;
    /**
     * createDate is raw text with no format enforced here, so display or sorting code must parse
     * it and allow for null.
     */
    private String createDate;
    private String content;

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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
