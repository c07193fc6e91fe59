package com.cynemex.ai24.net.common.vo;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * The signed-in session: token and its expiry (epoch ms), the refresh token, the user's features
 * and the app's configs as the server sent them with the login.
 */
@Data
public class LoginVO {
    private String token;
    private long expireTime;
    private String encryptedRefreshToken;
    private String userName;
    private List<UserFeatureVO> userFeatures;
    private Map<String, String> configs;

    /**
     * Returns def when configs is null, the key is absent, or the key maps to null.
     */
    public String getConfig(String key, String def) {
        String value = configs == null ? null : configs.get(key);
        return value == null ? def : value;
    }

    public boolean getConfigBoolean(String key, boolean def) {
        String value = getConfig(key, null);
        // Only a present "true" (case ignored) reads as true: "yes" or "1" give false, and only an
        // absent key gives def.
        return value == null ? def : Boolean.parseBoolean(value);
    }
}
