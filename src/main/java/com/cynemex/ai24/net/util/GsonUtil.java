/*
 * Parses JSON with one shared Gson instance, which is thread-safe, so every caller can use it at
 * the same time.
 */
package com.cynemex.ai24.net.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    /**
     * Returns null for null or malformed input.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return json == null ? null : GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
