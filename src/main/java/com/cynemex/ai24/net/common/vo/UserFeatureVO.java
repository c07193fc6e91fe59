package com.cynemex.ai24.net.common.vo;

import lombok.Data;

/**
 * A feature the user bought: limited by a remaining amount and/or an expiry time (epoch ms).
 */
@Data
public class UserFeatureVO {
    private String feature;
    private boolean limitAmount;
    /**
     * amount counts only when limitAmount is set, and expireTime only when limitExpireTime is.
     */
    private int amount;
    private boolean limitExpireTime;
    private long expireTime;
}
