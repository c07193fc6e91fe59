/*
 * Paged category body whose public fields are set by the constructor; unlike PageBaseDto it has no
 * default page size, so callers must pass one.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

public class WallPaperByCategoryDto extends BaseDto {

    public int pageIndex; //当前页
    public int pageSize; //分页的大小
    public String category;

    public WallPaperByCategoryDto(int pageIndex, int pageSize, String category) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.category = category;
    }
}
