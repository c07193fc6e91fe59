/*
 * Body for findUserPasswordByOrder that pairs an order number with the new password; both fields
 * are public and set by the constructor.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

public class FindUserPasswordByOrderDto extends BaseDto {

    public String orderNo;
    public String newPassword;

    public FindUserPasswordByOrderDto(String orderNo, String newPassword) {
        this.orderNo = orderNo;
        this.newPassword = newPassword;
    }
}
