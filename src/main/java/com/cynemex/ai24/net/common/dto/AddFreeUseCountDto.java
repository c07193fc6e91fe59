/*
 * Carries the single functionName sent to addUseCount, with no accessor or setter.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

public class AddFreeUseCountDto extends BaseDto {
    private String functionName;

    public AddFreeUseCountDto(String functionName) {
        this.functionName = functionName;
    }
}
