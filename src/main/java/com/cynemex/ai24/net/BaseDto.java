package com.cynemex.ai24.net;

import android.content.Context;

import config.AppConfig;

/**
 * Base of every request body; it adds no fields of its own, so a bare BaseDto is sent as {}.
 */
public class BaseDto {

    /**
     * Static, so Gson sends nothing for it.
     */
    public static String metadata(Context context, String key) {
        return AppConfig.getMetaData(context, key);
    }
}
