/*
 * Converts objects to and from JSON text through a single Gson instance that both methods share.
 */
package com.miribex.model;

import com.google.gson.Gson;

/**
 * JSON 转换工具, 按 @SerializedName 的名字读写字段
 */
public final class JsonUtils {

    /**
     * Built once with default settings and reused for every call; a Gson instance can be shared
     * across threads.
     */
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
