package com.fenvolix.butler.api;

import com.fenvolix.butler.util.SpUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the signed-in user's id (SpUtil.getUserId()) with every request as the header "userId".
 */
public class UserIdInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("userId", SpUtil.getUserId())
                .build());
    }
}
