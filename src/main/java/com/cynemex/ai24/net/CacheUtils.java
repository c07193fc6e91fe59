/*
 * Static holder of session state. init loads the login data and configs from shared preferences
 * into memory, setters update both, and getters read memory or preferences. Configs that arrive
 * with a login replace the cached ones, and feature checks walk the login's feature list. The OSS
 * token lives only in memory and is lost after a restart.
 */
package com.cynemex.ai24.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cynemex.ai24.net.common.vo.AliTokenVO;
import com.cynemex.ai24.net.common.vo.LoginVO;
import com.cynemex.ai24.net.common.vo.UserFeatureVO;
import com.cynemex.ai24.net.constants.FeatureEnum;
import com.cynemex.ai24.net.constants.SysConfigEnum;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * The session and the server's settings, kept in memory and in shared preferences: login data,
 * user name and password, configs, service tokens per type, the OSS token info and the collected
 * flag.
 */
public class CacheUtils {
    private static final Gson GSON = new Gson();
    /**
     * Null until init runs; any method that touches preferences needs init called first, or it
     * throws NullPointerException.
     */
    private static SharedPreferences prefs;
    private static LoginVO loginData;
    private static Map<String, String> configs = new HashMap<>();
    private static AliTokenVO aliToken;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("net_cache", Context.MODE_PRIVATE);
        // Gson returns null for a null string, so on a first run loginData stays null.
        loginData = GSON.fromJson(prefs.getString("login_data", null), LoginVO.class);
        Map<String, String> saved = GSON.fromJson(prefs.getString("configs", null), new TypeToken<Map<String, String>>() {
        }.getType());
        // Keeps configs non-null when nothing was saved.
        configs = saved != null ? saved : new HashMap<>();
    }

    /** Never null: while logged out an empty session carrying the cached configs. */
    public static LoginVO getLoginData() {
        if (loginData != null) {
            return loginData;
        }
        LoginVO empty = new LoginVO();
        empty.setConfigs(configs);
        return empty;
    }

    public static void setLoginData(LoginVO data) {
        loginData = data;
        // A login without configs leaves the cached configs as they are.
        if (data != null && data.getConfigs() != null) {
            setConfigs(data.getConfigs());
        }
        // A null login is saved as the text "null", which init reads back as null.
        prefs.edit().putString("login_data", GSON.toJson(data)).apply();
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getLoginData().getToken());
    }

    public static boolean isTokenValid() {
        // Expiry is compared with System.currentTimeMillis, so it is in epoch milliseconds; an
        // expiry of 0 counts as invalid.
        return isLogin() && getLoginData().getExpireTime() > System.currentTimeMillis();
    }

    public static void exitLogin() {
        loginData = null;
        // Configs and service tokens survive logout; only the session and the credentials are
        // removed.
        prefs.edit().remove("login_data").remove("user_name").remove("password").apply();
    }

    public static class UserPassword {
        private final String userName;
        private final String password;

        public UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }

    /** Never null; empty strings while logged out. */
    public static UserPassword getUserPassword() {
        return new UserPassword(prefs.getString("user_name", ""), prefs.getString("password", ""));
    }

    public static void setUserPassword(String userName, String password) {
        prefs.edit().putString("user_name", userName).putString("password", password).apply();
    }

    public static void setConfigs(Map<String, String> values) {
        // The map is copied, so later changes to the caller's map don't alter the cache.
        configs = new HashMap<>(values);
        prefs.edit().putString("configs", GSON.toJson(configs)).apply();
    }

    public static int getConfigInt(SysConfigEnum key) {
        try {
            // A missing key passes null, which parseInt rejects, so both missing and non-numeric
            // values give 0.
            return Integer.parseInt(configs.get(key.keyName));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getConfig(String keyName, String def) {
        String value = configs.get(keyName);
        return value == null ? def : value;
    }

    public static boolean getConfigBoolean(String keyName, boolean def) {
        String value = configs.get(keyName);
        // Only "true", in any letter case, gives true; "1" or "yes" give false.
        return value == null ? def : Boolean.parseBoolean(value);
    }

    public static boolean isNeedPay() {
        return getConfigBoolean(SysConfigEnum.NEED_PAY.keyName, false);
    }

    /**
     * True when the signed-in user holds the feature with amount left (where limited) and not yet
     * expired (where limited).
     */
    public static boolean canUse(FeatureEnum feature) {
        if (!isLogin() || getLoginData().getUserFeatures() == null) {
            return false;
        }
        for (UserFeatureVO userFeature : getLoginData().getUserFeatures()) {
            // Matched by the enum's name. An amount limit needs an amount above 0, and an expiry
            // limit needs a time still ahead; for example, a limited amount of 0 fails even if the
            // feature has not expired.
            if (feature.name().equals(userFeature.getFeature())
                    && (!userFeature.isLimitAmount() || userFeature.getAmount() > 0)
                    && (!userFeature.isLimitExpireTime() || userFeature.getExpireTime() > System.currentTimeMillis())) {
                return true;
            }
        }
        return false;
    }

    public static String getBaiduToken(String type) {
        // One entry per type: type "x" uses the key baidu_token_x, and the value is empty when
        // unset.
        return prefs.getString("baidu_token_" + type, "");
    }

    public static void setBaiduToken(String type, String token) {
        prefs.edit().putString("baidu_token_" + type, token).apply();
    }

    public static long getBaiduTokenTime(String type) {
        // Returns 0 when never set, which reads as a time long past.
        return prefs.getLong("baidu_token_time_" + type, 0);
    }

    public static void setBaiduTokenTime(String type, long time) {
        prefs.edit().putLong("baidu_token_time_" + type, time).apply();
    }

    public static AliTokenVO getAliToken() {
        return aliToken;
    }

    public static void setAliToken(AliTokenVO token) {
        // Kept in memory only; not written to preferences.
        aliToken = token;
    }

    public static String getCity() {
        return prefs.getString("city", "");
    }

    public static int getrouteID() {
        return prefs.getInt("route_id", 0);
    }

    public static void setrouteID(int routeID) {
        prefs.edit().putInt("route_id", routeID).apply();
    }
}
