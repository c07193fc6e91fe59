/*
 * Body for orderStatus, carrying only the order number given to the constructor.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

public class OrderStatusDto extends BaseDto {

    /**
     * 该参数为订单编号
     */
    public String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
