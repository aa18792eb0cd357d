/*
 * Shows the user's questions (我的问答) as a paged list, supplying only the screen layout, the row
 * layout and the request for one page.
 */
package com.fenvolix.butler.ui.three;

import com.fenvolix.butler.R;
import com.fenvolix.butler.adapter.QuestionAdapter;
import com.fenvolix.butler.base.BaseListActivity;
import com.fenvolix.butler.base.HttpResult;
import com.fenvolix.butler.bean.QuestionBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 我的问答
 */
public class QuestionActivity extends BaseListActivity<QuestionBean, QuestionAdapter> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_question_layout;
    }

    @Override
    protected Observable<HttpResult<List<QuestionBean>>> getApi(int page) {
        // The page number is passed through unchanged, and limit is inherited from the list base
        // class.
        return api.myProblem(page, limit);
    }
}
