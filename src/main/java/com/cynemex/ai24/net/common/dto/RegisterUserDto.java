package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

/**
 * Callers pass the RSA-encrypted user name and password.
 */
public class RegisterUserDto extends BaseDto {
    public String userName;
    public String password;

    /**
     * Sent under the JSON keys userName and password.
     */
    public RegisterUserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
