/*
 * Paged search body that is built either empty and then filled through chaining setters, or
 * through the five-argument constructor. international and userUpload are Boolean, so they can
 * stay null when unset, while provinceId and countryId default to 0. Chain the setters declared
 * here before setPageIndex or setPageSize, which return PageBaseDto.
 */
package com.cynemex.ai24.net.common.dto;

import lombok.Getter;

/**
 * 搜索景点
 */
@Getter
public class SearchScenicSpotDto extends PageBaseDto {
    /**
     * 搜索关键字
     */
    private String keyword;
    /**
     * 搜索条件
     */
    private String tag;
    /**
     * 国外景点
     */
    private Boolean international;

    /**
     * 省ID
     */
    private long provinceId;

    /**
     * 国家ID
     */
    private long countryId;

    /**
     * 普通用户
     */
    private Boolean userUpload;

    /**
     * Leaves every filter unset: the Boolean fields are null, both ids are 0, and pageSize is the
     * 20 from PageBaseDto.
     */
    public SearchScenicSpotDto() {
    }

    public SearchScenicSpotDto setUserUpload(Boolean userUpload) {
        this.userUpload = userUpload;
        return this;
    }

    public SearchScenicSpotDto setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchScenicSpotDto setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public SearchScenicSpotDto setInternational(Boolean international) {
        this.international = international;
        return this;
    }

    public SearchScenicSpotDto setProvinceId(long provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public SearchScenicSpotDto setCountryId(long countryId) {
        this.countryId = countryId;
        return this;
    }

    /**
     * The boolean argument is boxed into international, so this path never leaves it null;
     * userUpload, provinceId and countryId keep their defaults.
     */
    public SearchScenicSpotDto(String keyword, String tag, boolean international, int pageIndex, int pageSize) {
        this.keyword = keyword;
        this.tag = tag;
        this.international = international;
        this.setPageIndex(pageIndex);
        this.setPageSize(pageSize);
    }
}
