/*
 * The version route returns a status and a list of entries, each with a name, a numeric code and
 * an address. Only getters exist, so Gson sets the private fields directly, and data is null when
 * the key is absent.
 */
package com.brametor.shoppingguide.model.response;

import java.util.List;

/**
 * 应用最新版本（r=app/version, edition=old/pro）
 */
public class ResponseAppVersion {
    private int status;
    private List<Data> data;

    public int getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String version_name;
        private int version_code;
        private String url;

        public String getVersion_name() {
            return version_name;
        }

        public int getVersion_code() {
            return version_code;
        }

        public String getUrl() {
            return url;
        }
    }
}
