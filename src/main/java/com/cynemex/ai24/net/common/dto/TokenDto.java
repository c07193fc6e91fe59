/*
 * Holds a single public token string and does not extend BaseDto.
 */
package com.cynemex.ai24.net.common.dto;

public class TokenDto {
    public String token;

    public TokenDto(String token) {
        this.token = token;
    }
}
