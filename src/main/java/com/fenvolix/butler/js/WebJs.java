/*
 * Base for every page bridge here: holds the host context, the lifecycle subject and the shared
 * api from ApiService, so subclasses can start screens and run requests.
 */
package com.fenvolix.butler.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.fenvolix.butler.api.Api;
import com.fenvolix.butler.api.ApiService;
import com.fenvolix.butler.util.RxUtil;

import io.reactivex.subjects.BehaviorSubject;

public class WebJs {
    protected Context context;
    protected Api api;
    protected BehaviorSubject<RxUtil.LifeEvent> lifeEvent;

    public WebJs(Context context, BehaviorSubject<RxUtil.LifeEvent> lifeSubject) {
        this.context = context;
        this.lifeEvent = lifeSubject;
        api = ApiService.getInstance().getApi();
    }

    @JavascriptInterface
    public void aa() {

    }
}
