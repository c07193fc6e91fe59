/*
 * A function name with its count; Lombok @Data adds the accessors, and an unset count reads as 0.
 */
package com.cynemex.ai24.net.common.vo;

import lombok.Data;

@Data
public class FreeUseCountVO {
    private String functionName;
    private int count;
}
