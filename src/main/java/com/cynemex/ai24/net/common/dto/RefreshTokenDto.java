/*
 * Body for refreshToken holding the encrypted refresh token and secret key; the constructor takes
 * the refresh token first, the reverse of the field order.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RefreshTokenDto extends BaseDto {

    private String encyptedSecretKey;
    private String encryptedRefreshToken;

    public RefreshTokenDto(String encryptedRefreshToken, String encyptedSecretKey) {
        this.encryptedRefreshToken = encryptedRefreshToken;
        this.encyptedSecretKey = encyptedSecretKey;
    }
}
