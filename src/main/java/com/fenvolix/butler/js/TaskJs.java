/*
 * Gives a task web page native actions. One call opens profile editing, and one performs the
 * check-in request and toasts the server's message. The remaining five each open a service
 * ordering screen. All of them use the context and api prepared by the base bridge.
 */
package com.fenvolix.butler.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.fenvolix.butler.base.BaseObserver;
import com.fenvolix.butler.ui.first.FamilyServiceActivity;
import com.fenvolix.butler.ui.first.FoodServiceActivity;
import com.fenvolix.butler.ui.first.GoodsServiceActivity;
import com.fenvolix.butler.ui.first.PickUpActivity;
import com.fenvolix.butler.ui.first.TeachServiceActivity;
import com.fenvolix.butler.ui.three.PersonInfoActivity;
import com.fenvolix.butler.util.RxUtil;
import com.fenvolix.butler.util.ToastUtil;

import io.reactivex.subjects.BehaviorSubject;

public class TaskJs extends WebJs {

    public TaskJs(Context context, BehaviorSubject<RxUtil.LifeEvent> lifeSubject) {
        super(context, lifeSubject);
    }

    @JavascriptInterface
    public void jsCallWanShanUserMsgAction() {
        // The page sends no arguments; the screen is started from the context given to the
        // constructor.
        PersonInfoActivity.startMe(context);
    }

    @JavascriptInterface
    public void checkInAction() {
        // io_main receives lifeEvent, the subject handed in by the host screen, and the result
        // reaches receiveResult as a String that is shown as a short toast.
        api.userCheckIn()
                .compose(RxUtil.<String>io_main(lifeEvent))
                .subscribe(new BaseObserver<String>(context) {
                    @Override
                    public void receiveResult(String s) {
                        ToastUtil.showShortToast(s);
                    }
                });
    }

    @JavascriptInterface
    public void jsCallJieSongBuyAction() {
        // Each of the buy calls only opens its screen and passes nothing on from the page.
        PickUpActivity.startMe(context);
    }

    @JavascriptInterface
    public void jsCallJiaoYuBuyAction() {
        TeachServiceActivity.startMe(context);
    }

    @JavascriptInterface
    public void jsCallJiaZhengBuyAction() {
        FamilyServiceActivity.startMe(context);
    }

    @JavascriptInterface
    public void jsCallChaoShiBuyAction() {
        GoodsServiceActivity.startMe(context);
    }

    @JavascriptInterface
    public void jsCallCanYinBuyAction() {
        FoodServiceActivity.startMe(context);
    }
}
