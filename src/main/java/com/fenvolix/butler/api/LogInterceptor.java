/*
 * Lets each call finish, logs its method, URL and status code, and returns the response untouched.
 */
package com.fenvolix.butler.api;

import com.fenvolix.butler.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        LogUtil.d("LogInterceptor", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
