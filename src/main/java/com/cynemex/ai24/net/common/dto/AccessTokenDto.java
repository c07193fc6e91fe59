/*
 * Body for getBaiduToken holding product and feature; the constructor takes product first, and
 * both setters return this so calls can be chained.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

import lombok.Getter;

@Getter
public class AccessTokenDto extends BaseDto {
    private String product;
    private String feature;

    public AccessTokenDto(String product, String feature) {
        this.product = product;
        this.feature = feature;
    }

    public AccessTokenDto setFeature(String feature) {
        this.feature = feature;
        return this;
    }

    public AccessTokenDto setProduct(String product) {
        this.product = product;
        return this;
    }
}
