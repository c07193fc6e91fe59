/*
 * Keyword search body whose private page index, page size and keyword are set only by the
 * constructor, with no default page size.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

/**
 * 搜索壁纸
 */
public class SearchWallPaperDto extends BaseDto {

    private int pageIndex;  //当前页
    private int pageSize; //分页的大小
    private String keyword;

    public SearchWallPaperDto(int pageIndex, int pageSize, String keyword) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.keyword = keyword;
    }

}
