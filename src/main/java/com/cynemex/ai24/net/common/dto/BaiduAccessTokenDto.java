/*
 * Body for baiduAccessToken; its constructor takes feature before product, the reverse of
 * AccessTokenDto, so argument order needs care.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

public class BaiduAccessTokenDto extends BaseDto {

    private String feature;
    private String product;

    public BaiduAccessTokenDto(String feature, String product) {
        this.feature = feature;
        this.product = product;
    }

}
