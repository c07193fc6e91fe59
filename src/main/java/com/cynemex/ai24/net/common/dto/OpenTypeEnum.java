/*
 * Plain enum of three constants with no fields or methods; ordinals follow declaration order, so
 * reordering the constants changes them.
 */
package com.cynemex.ai24.net.common.dto;

public enum OpenTypeEnum {
    GOOGLE,
    BAIDU,
    URL
}
