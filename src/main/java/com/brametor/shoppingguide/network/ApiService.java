package com.brametor.shoppingguide.network;

import com.brametor.shoppingguide.model.response.ResponseAppVersion;
import com.brametor.shoppingguide.model.response.ResponseEveryRush;
import com.brametor.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.brametor.shoppingguide.model.response.ResponseFloatAd;
import com.brametor.shoppingguide.model.response.ResponseHalfFare;
import com.brametor.shoppingguide.model.response.ResponsePageUrl;
import com.brametor.shoppingguide.model.response.ResponseHotSearch;
import com.brametor.shoppingguide.model.response.ResponseTodayClassify;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 接口：路由由参数 r 指定（如 r=ddq/every）
 */
public interface ApiService {

    @GET(".")
    Observable<ResponseEveryRush> getEveryRushList(@QueryMap(encoded = true) Map<String, String> params);

    @GET(".")
    Observable<ResponseEveryRushIntentData> getEveryRushIntentData(@QueryMap(encoded = true) Map<String, String> params);

    @GET(".")
    Observable<ResponseHalfFare> getHalfFareList(@QueryMap(encoded = true) Map<String, String> params);

    @GET(".")
    Observable<ResponseAppVersion> getAppVersion(@QueryMap(encoded = true) Map<String, String> params);

    @GET(".")
    Observable<ResponsePageUrl> getPageUrl(@QueryMap(encoded = true) Map<String, String> params);

    @GET(".")
    Observable<ResponseTodayClassify> getTodayClassify(@QueryMap(encoded = true) Map<String, String> params);

    @GET(".")
    Observable<ResponseHotSearch> getHotSearch(@QueryMap(encoded = true) Map<String, String> params);

    @GET(".")
    Observable<ResponseFloatAd> getFloatAd(@QueryMap(encoded = true) Map<String, String> params);
}
