/*
 * Builds an ApiService through Retrofit, with Gson parsing the JSON bodies and the RxJava adapter
 * turning each call into an Observable. Every create call builds a new Retrofit instance.
 */
package com.brametor.shoppingguide.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口客户端。The system property "api.base.url", when set, replaces the address the caller
 * names (e.g. to reach a local server).
 */
public class ApiClient {

    public static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(host(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * The server address to use in place of the one the caller names.
     */
    public static String host(String baseUrl) {
        // Retrofit rejects a base address whose path does not end in "/", so a value set in the
        // property must end in "/" too.
        return System.getProperty("api.base.url", baseUrl);
    }
}
