/*
 * Shows a web page inside BaseWebViewActivity, with the URL built from the WebUrl.MYTASK format
 * and the stored user id, and gives the page a TaskJs bridge.
 */
package com.fenvolix.butler.ui.three;

import com.fenvolix.butler.R;
import com.fenvolix.butler.base.BaseWebViewActivity;
import com.fenvolix.butler.js.TaskJs;
import com.fenvolix.butler.js.WebJs;
import com.fenvolix.butler.ui.main.WebUrl;
import com.fenvolix.butler.util.SpUtil;

/**
 * 新手任务
 */
public class TaskActivity extends BaseWebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public String getUrl() {
        // The user id comes from SpUtil, as stored at sign-in.
        return String.format(WebUrl.MYTASK, SpUtil.getUserId());
    }

    @Override
    public WebJs getWebJs() {
        return new TaskJs(context, lifeSubject);
    }
}
