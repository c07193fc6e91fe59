package config;

import android.content.Context;
import android.content.SharedPreferences;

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
     * Blocks; called on a worker thread at start for the given app and feature.
     */
    public static void initConfig(Context context, String app, String feature) {
        init(context);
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
