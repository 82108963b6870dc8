/*
 * Every method requests the base address itself, and the server picks the route from the r query
 * parameter; anything else a route needs goes in the same map. With encoded = true, keys and
 * values are sent as given without percent-encoding, so callers must encode values that hold
 * reserved characters. The methods differ only in the class Gson parses into, so the r in the map
 * must match the method called. Each Observable is cold: nothing is sent until it is subscribed.
 */
package com.brametor.shoppingguide.network;

import com.brametor.shoppingguide.model.CommonDoubleElevenBean;
import com.brametor.shoppingguide.model.RushBuyBannerBean;
import com.brametor.shoppingguide.model.TodayNewBannerBean;
import com.brametor.shoppingguide.model.db.Ad_Popularize_Data;
import com.brametor.shoppingguide.model.response.ResponseAppVersion;
import com.brametor.shoppingguide.model.response.ResponseEveryRush;
import com.brametor.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.brametor.shoppingguide.model.response.ResponseFloatAd;
import com.brametor.shoppingguide.model.response.ResponseGoodsList;
import com.brametor.shoppingguide.model.response.ResponseHalfFare;
import com.brametor.shoppingguide.model.response.ResponseHotSearch;
import com.brametor.shoppingguide.model.response.ResponsePageUrl;
import com.brametor.shoppingguide.model.response.ResponseRushRounds;
import com.brametor.shoppingguide.model.response.ResponseTodayClassify;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 接口：路由由参数 r 指定（如 r=ddq/every）
 */
public interface ApiService {

    /**
     * "." resolves against the base address, so the request goes to that exact path with the query
     * appended.
     */
    @GET(".")
    Observable<ResponseEveryRush> getEveryRushList(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * data here is one object, not a list.
     */
    @GET(".")
    Observable<ResponseEveryRushIntentData> getEveryRushIntentData(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * Uses the same route as getEveryRushList; only the rob value in the map picks which JSON
     * shape comes back.
     */
    @GET(".")
    Observable<ResponseHalfFare> getHalfFareList(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * data is a list of version entries, even for a single version.
     */
    @GET(".")
    Observable<ResponseAppVersion> getAppVersion(@QueryMap(encoded = true) Map<String, String> params);

    @GET(".")
    Observable<ResponsePageUrl> getPageUrl(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * The result fills the today categories, each with a numeric cid.
     */
    @GET(".")
    Observable<ResponseTodayClassify> getTodayClassify(@QueryMap(encoded = true) Map<String, String> params);

    @GET(".")
    Observable<ResponseHotSearch> getHotSearch(@QueryMap(encoded = true) Map<String, String> params);

    @GET(".")
    Observable<ResponseFloatAd> getFloatAd(@QueryMap(encoded = true) Map<String, String> params);

    /** r=goods/new: today's new goods. */
    @GET(".")
    Observable<ResponseGoodsList<TodayNewBannerBean>> getNewGoods(@QueryMap(encoded = true) Map<String, String> params);

    /** r=goods/category with cid, sort. */
    @GET(".")
    Observable<ResponseGoodsList<Ad_Popularize_Data>> getCategoryGoods(@QueryMap(encoded = true) Map<String, String> params);

    /** r=goods/tag with tag, sort. */
    @GET(".")
    Observable<ResponseGoodsList<CommonDoubleElevenBean>> getTagGoods(@QueryMap(encoded = true) Map<String, String> params);

    /** r=goods/recommend or r=goods/yesterday with tag: banner of picture addresses. */
    @GET(".")
    Observable<ResponseGoodsList<String>> getRecommendGoods(@QueryMap(encoded = true) Map<String, String> params);

    /** r=ddq/goods with round. */
    @GET(".")
    Observable<ResponseGoodsList<RushBuyBannerBean>> getRoundGoods(@QueryMap(encoded = true) Map<String, String> params);

    /** r=ddq/round. */
    @GET(".")
    Observable<ResponseRushRounds> getRushRounds(@QueryMap(encoded = true) Map<String, String> params);
}
