package com.cynemex.ai24.net.common.vo;

import java.util.Map;

import lombok.Data;

/**
 * The confirmed (still unpaid) order and the parameters the pay client needs to start paying it.
 */
@Data
public class ConfirmOrderVO {
    private String orderNo;
    /**
     * Null when the reply carries no pay parameters.
     */
    private Map<String, String> payParams;
}
