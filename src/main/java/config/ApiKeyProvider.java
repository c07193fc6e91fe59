package config;

import android.content.Context;

import com.cynemex.ai24.net.BaseDto;
import com.cynemex.ai24.net.CacheUtils;
import com.cynemex.ai24.net.DataResponse;
import com.cynemex.ai24.net.HttpUtils;
import com.cynemex.ai24.net.common.CommonApiService;

import java.util.Map;

/**
 * The image service key and the ad and pay switches: entries of the app's backend config, which
 * CacheUtils keeps (fetched by initConfig). Until they come the key is empty and the switches are off.
 */
public class ApiKeyProvider {

    /** Nothing to load: the values are read from CacheUtils, which the application initialises. */
    public static void init(Context context) {
    }

    /**
     * Blocks; called on a worker thread at start for the given app and feature. A failed fetch
     * keeps the stored values.
     */
    public static void initConfig(Context context, String app, String feature) {
        // The request carries an empty BaseDto and waits for the reply on the calling thread.
        DataResponse<Map<String, String>> response =
                HttpUtils.getInstance().getService(CommonApiService.class).configs(new BaseDto());
        // A successful reply without data counts as a failure, so it never wipes the stored
        // configs.
        if (response.success() && response.getData() != null) {
            CacheUtils.setConfigs(response.getData());
        }
    }

    public static String getApiKey() {
        // Empty until the configs arrive or when the key is missing, so treat empty as "no key".
        return CacheUtils.getConfig("API_KEY", "");
    }

    public static boolean isAdEnabled() {
        return CacheUtils.getConfigBoolean("AD_ENABLED", false);
    }

    public static boolean isPayEnabled() {
        // The keys here are plain strings, not SysConfigEnum constants, and must match the
        // backend's config keys exactly.
        return CacheUtils.getConfigBoolean("PAY_ENABLED", false);
    }
}
