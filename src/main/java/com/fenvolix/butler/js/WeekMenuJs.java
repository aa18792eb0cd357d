/*
 * Exposes a single page call that opens the native weekly menu screen, using the context the
 * bridge was built with.
 */
package com.fenvolix.butler.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.fenvolix.butler.ui.first.WeekMenuActivity;
import com.fenvolix.butler.util.RxUtil;

import io.reactivex.subjects.BehaviorSubject;

public class WeekMenuJs extends WebJs {
    public WeekMenuJs(Context context, BehaviorSubject<RxUtil.LifeEvent> lifeSubject) {
        super(context, lifeSubject);
    }

    @JavascriptInterface
    public void jsCallWeekAction() {
        WeekMenuActivity.startMe(context);
    }
}
