/*
 * Builds one OkHttp client and one Retrofit instance on first use, then hands out service proxies
 * from them.
 */
package com.cynemex.ai24.net;

import com.blankj.utilcode.util.Utils;

import java.util.concurrent.TimeUnit;

import config.AppConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app backend's Retrofit: base address from the API_BASE_URL setting, replies unwrapped by
 * CommonCallAdapterFactory, and the login token sent as "Authorization: Bearer" once logged in.
 */
public class HttpUtils {
    /**
     * In seconds, for both connect and read.
     */
    private static final long TIME_OUT = 30;
    private static HttpUtils instance;
    private final Retrofit retrofit;

    private HttpUtils() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Checked on each request, so a login or logout after the client is built
                    // takes effect on the next call.
                    if (CacheUtils.isLogin()) {
                        request = request.newBuilder().header("Authorization", "Bearer " + CacheUtils.getLoginData().getToken()).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // The base address is read once, when the instance is first made; Retrofit rejects a base
        // address that does not end in "/".
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.getMetaData(Utils.getApp(), "API_BASE_URL"))
                .client(client)
                .addCallAdapterFactory(new CommonCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public <T> T getService(Class<T> service) {
        // Each call builds a new proxy over the shared client.
        return retrofit.create(service);
    }
}
