/*
 * Builds and holds the one Retrofit implementation of Api. The private constructor sets up a 10 MB
 * disk cache, an OkHttp client whose three interceptors run in the order added, and 20-second
 * timeouts. It takes the base URL from the butler.host system property, else Api.HOST, then stores
 * the generated Api in a static field. getInstance triggers that construction once, and getApi
 * hands out the stored instance.
 */
package com.fenvolix.butler.api;

import com.fenvolix.butler.App;
import com.fenvolix.butler.util.LogUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiService {
    private static final int DEFAULT_TIMEOUT = 20; //超时时长（秒）
    private static Api api;

    private ApiService() {
        File cacheDirectory = new File(App.getAppInstance().getCacheDir(), "app_cache");
        Cache cache;
        try {
            // 10 × 1024 × 1024 = 10,485,760 bytes. If creation fails, the client is built with a
            // null cache and simply skips disk caching.
            cache = new Cache(cacheDirectory, 10 * 1024 * 1024);
        } catch (Exception e) {
            LogUtil.d("OKHttp Could not create http cache", e.toString());
            cache = null;
        }

        //初始化OKHttpClient
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(new CaheInterceptor(App.getAppInstance()))
                .addInterceptor(new UserIdInterceptor())
                .addInterceptor(new LogInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        //初始化Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("butler.host", Api.HOST))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Scalars first: Gson would claim a plain String body too.
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(Api.class);
    }

    private static class Holder {
        /**
         * The JVM initializes this only when Holder is first touched, inside getInstance, so
         * construction is lazy and runs once even under concurrent calls.
         */
        private static ApiService INSTANCE = new ApiService();
    }

    public static ApiService getInstance() {
        return Holder.INSTANCE;
    }

    public Api getApi() {
        return api;
    }
}
