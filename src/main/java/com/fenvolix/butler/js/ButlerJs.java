package com.fenvolix.butler.js;

import android.content.Context;

import com.fenvolix.butler.util.RxUtil;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Bridge of the butler profile page; the page calls nothing beyond what WebJs offers.
 */
public class ButlerJs extends WebJs {

    public ButlerJs(Context context, BehaviorSubject<RxUtil.LifeEvent> lifeSubject) {
        super(context, lifeSubject);
    }
}
