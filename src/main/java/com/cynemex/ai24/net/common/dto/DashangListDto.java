/*
 * Paging body with a sort key and a page index as public fields; pageIndex is 0 unless it is set.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

/**
 * 打赏列表
 */
public class DashangListDto extends BaseDto {
    public String orderBy;
    public int pageIndex;
}
