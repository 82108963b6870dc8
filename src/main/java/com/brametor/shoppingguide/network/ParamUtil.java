/*
 * Builds the string parameter map sent with API requests. Callers URL-encode each value with
 * encode first, then pass the map to buildParams, which turns every value into its string form in
 * a new map.
 */
package com.brametor.shoppingguide.network;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 接口请求参数：每个值先 URL 编码，再组成请求参数表
 */
public class ParamUtil {

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this checked exception is turned into an
            // unchecked one rather than passed on to callers.
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> buildParams(Map<String, Object> params, Context context) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // String.valueOf turns a number such as a page code into its digits and a null value
            // into the text null.
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return result;
    }
}
