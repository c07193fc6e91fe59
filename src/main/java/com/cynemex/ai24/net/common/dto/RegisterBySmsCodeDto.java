/*
 * All four fields are Strings set in the order user name, password, phone, SMS code, so swapped
 * arguments still compile.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

public class RegisterBySmsCodeDto extends BaseDto {
    public String userName;
    public String password;
    public String phone;
    public String smsCode;

    public RegisterBySmsCodeDto(String userName, String password, String phone, String smsCode) {
        this.userName = userName;
        this.password = password;
        this.phone = phone;
        this.smsCode = smsCode;
    }
}
