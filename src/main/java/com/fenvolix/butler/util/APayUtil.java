/*
 * Sends an order string to the Alipay SDK and reports the outcome to a
 * PayOrderActivity.PayResultListener as success() or failed(). payMoney builds a one-item
 * Observable around the blocking payV2 call and switches threads before the listener runs, so the
 * listener may touch views.
 */
package com.fenvolix.butler.util;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.fenvolix.butler.ui.first.PayOrderActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 支付宝支付: the SDK's pay runs on a worker thread, its answer comes back on the main thread.
 */
public class APayUtil {

    public static void payMoney(final String orderInfo, final Activity activity, final PayOrderActivity.PayResultListener listener) {
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                emitter.onNext(new PayTask(activity).payV2(orderInfo, true));
                // One result and then completion, so the listener is called exactly once per
                // successful payV2 return.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> result) throws Exception {
                        // "9000": paid
                        if ("9000".equals(result.get("resultStatus"))) {
                            listener.success();
                        } else {
                            // Any other status lands here, including a map with no resultStatus
                            // key, since the lookup gives null, which never equals "9000".
                            listener.failed();
                        }
                    }
                });
    }
}
