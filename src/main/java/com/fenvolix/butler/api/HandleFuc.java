package com.fenvolix.butler.api;

import com.fenvolix.butler.base.HttpResult;

import io.reactivex.functions.Function;

/**
 * Unwraps a successful HttpResult to its data; a failed one becomes an ApiException with its msg.
 */
public class HandleFuc<T> implements Function<HttpResult<T>, T> {

    @Override
    public T apply(HttpResult<T> result) {
        if (!result.isSuccess()) {
            throw new ApiException(result.getMsg());
        }
        return result.getData();
    }
}
