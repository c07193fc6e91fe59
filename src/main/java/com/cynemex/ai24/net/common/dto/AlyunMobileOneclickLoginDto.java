/*
 * Body for loginSingle with a token and an encrypted secret key; the constructor takes the token
 * first, the reverse of the field order.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AlyunMobileOneclickLoginDto extends BaseDto {

    private String encyptedSecretKey;
    private String token;

    public AlyunMobileOneclickLoginDto(String token, String encyptedSecretKey) {
        this.token = token;
        this.encyptedSecretKey = encyptedSecretKey;
    }
}
