/*
 * Holds the product id and the chosen pay type, alongside whatever BaseDto holds, as fields for
 * confirming an order.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;
import com.cynemex.ai24.net.constants.PayTypeEnum;

public class ConfirmOrderDto extends BaseDto {
    public String productId;
    public PayTypeEnum payType;

    public ConfirmOrderDto(String productId, PayTypeEnum payType) {
        this.productId = productId;
        this.payType = payType;
    }
}
