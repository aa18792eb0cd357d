/*
 * Holds a problemId and title, both strings with a getter and setter; either is null until set, so
 * display code must allow for it.
 */
package com.fenvolix.butler.bean;

import com.fenvolix.butler.base.BaseBean;

public class QuestionBean extends BaseBean {

    private String problemId;
    private String title;

    public String getProblemId() {
        return problemId;
    }

    public void setProblemId(String problemId) {
        this.problemId = problemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
