/*
 * Serves as the end of a request chain. onNext branches on the runtime type of each item: success
 * data goes to receiveResult, and a failed HttpResult's msg goes to showError, which toasts only
 * when showToast is set. onError logs the throwable, then shows an ApiException's own message, or
 * a fixed message for any other throwable. onSubscribe keeps no Disposable, so the observer cannot
 * cancel its own subscription.
 */
package com.fenvolix.butler.base;

import android.content.Context;

import com.fenvolix.butler.api.ApiException;
import com.fenvolix.butler.util.LogUtil;
import com.fenvolix.butler.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives either an HttpResult (unwrapped: data on success, the server's msg toasted on failure)
 * or a plain value. Errors are toasted too. showToast false keeps failures silent.
 */
public abstract class BaseObserver<T> implements Observer<Object> {
    protected Context context;
    private boolean showToast;

    public BaseObserver(Context context) {
        this(context, true);
    }

    public BaseObserver(Context context, boolean showToast) {
        this.context = context;
        this.showToast = showToast;
    }

    public abstract void receiveResult(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object o) {
        if (o instanceof HttpResult) {
            HttpResult<T> result = (HttpResult<T>) o;
            if (result.isSuccess()) {
                receiveResult(result.getData());
            } else {
                showError(result.getMsg());
            }
        } else {
            // Plain values, such as the ticks of Observable.intervalRange, are cast to T without a
            // check. A value of the wrong type only fails, with a ClassCastException, once the
            // subclass's receiveResult is called.
            receiveResult((T) o);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.d("BaseObserver", String.valueOf(e));
        showError(e instanceof ApiException ? e.getMessage() : "网络异常");
    }

    @Override
    public void onComplete() {
    }

    private void showError(String msg) {
        if (showToast) {
            ToastUtil.showShortToast(msg);
        }
    }
}
