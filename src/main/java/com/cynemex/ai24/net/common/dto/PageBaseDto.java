/*
 * Base for paged bodies, where pageIndex defaults to 0 and pageSize to 20. The setters return
 * PageBaseDto, so in a chain any subclass setters must come before them.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

import lombok.Getter;

public class PageBaseDto extends BaseDto {

    @Getter
    private int pageIndex;
    @Getter
    private int pageSize = 20;// 默认20条




    public PageBaseDto setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public PageBaseDto setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
