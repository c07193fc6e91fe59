/*
 * Two boolean flags, each followed by the fields paired with it by name; Lombok @Data generates
 * isLimitAmount-style getters for the booleans.
 */
package com.cynemex.ai24.net.common.vo;

import com.cynemex.ai24.net.constants.ExpireUnitEnum;

import lombok.Data;

@Data
public class ProductFeatureVO {
    private boolean limitAmount;
    private String amountDesc;
    private boolean limitExpireTime;
    private int expireLength;
    private ExpireUnitEnum expireUnit;
}
