package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynemex.ai24.net.BaseDto;
import com.cynemex.ai24.net.DataResponse;
import com.cynemex.ai24.net.HttpUtils;
import com.cynemex.ai24.net.common.CommonApiService;

import java.util.Map;

/**
 * The image service key and the ad and pay switches. They come from the app's backend config
 * (fetched by initConfig) and are kept in preferences; until then the key is empty and the
 * switches are off.
 */
public class ApiKeyProvider {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("api_config", Context.MODE_PRIVATE);
    }

    /**
     * Blocks; called on a worker thread at start for the given app and feature. A failed fetch
     * keeps the stored values.
     */
    public static void initConfig(Context context, String app, String feature) {
        init(context);
        DataResponse<Map<String, String>> response =
                HttpUtils.getInstance().getService(CommonApiService.class).configs(new BaseDto());
        Map<String, String> configs = response.getData();
        if (!response.success() || configs == null) {
            return;
        }
        prefs.edit().putBoolean("adEnabled", "true".equals(configs.get("AD_ENABLED")))
                .putBoolean("payEnabled", "true".equals(configs.get("PAY_ENABLED")))
                .putString("apiKey", configs.containsKey("API_KEY") ? configs.get("API_KEY") : getApiKey())
                .apply();
    }

    public static String getApiKey() {
        return prefs == null ? "" : prefs.getString("apiKey", "");
    }

    public static boolean isAdEnabled() {
        return prefs != null && prefs.getBoolean("adEnabled", false);
    }

    public static boolean isPayEnabled() {
        return prefs != null && prefs.getBoolean("payEnabled", false);
    }
}
