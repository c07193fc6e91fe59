/*
 * An order number with its PayStatusEnum status; Lombok @Data generates the accessors.
 */
package com.cynemex.ai24.net.common.vo;

import com.cynemex.ai24.net.constants.PayStatusEnum;

import lombok.Data;

@Data
public class OrderVO {
    private String orderNo;
    private PayStatusEnum payStatus;
}
