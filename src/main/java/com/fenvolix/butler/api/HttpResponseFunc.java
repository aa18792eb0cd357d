package com.fenvolix.butler.api;

import com.fenvolix.butler.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Passes an error on (logged) so the BaseObserver at the end of the chain shows it.
 */
public class HttpResponseFunc<T> implements Function<Throwable, ObservableSource<T>> {

    @Override
    public ObservableSource<T> apply(Throwable throwable) {
        LogUtil.d("HttpResponseFunc", String.valueOf(throwable));
        return Observable.error(throwable);
    }
}
