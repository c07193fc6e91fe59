/*
 * Pairs a user name with a user key, both plain strings set by the constructor.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

public class UserNameDto extends BaseDto {
    public String userName;
    public String userKey;

    public UserNameDto(String userName, String userKey) {
        this.userName = userName;
        this.userKey = userKey;
    }
}
