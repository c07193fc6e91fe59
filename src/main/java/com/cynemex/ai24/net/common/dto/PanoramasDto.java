/*
 * Search body with a title, an international flag and paging, keeping its own pageIndex and
 * pageSize rather than extending PageBaseDto. Java runs the field initializer before the
 * constructor body, so the pageSize argument replaces the 20, for example 50 stays 50. Lombok adds
 * getters and setters for every field.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PanoramasDto extends BaseDto {

    public PanoramasDto(String title, boolean international, int pageIndex, int pageSize) {
        this.title = title;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.international = international;
    }

    /**
     * 搜索关键字
     */
    private String title;
    /**
     * 搜索条件
     */
    private boolean international;
    /**
     * 页码
     */
    private int pageIndex;
    /**
     * 页大小
     */
    private int pageSize = 20;// 默认20条


}
