/*
 * Paged body that adds a country id; the constructor sets only the page index, so pageSize stays
 * at 20 and countryId at 0.
 */
package com.cynemex.ai24.net.common.dto;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ProvinceListDto extends PageBaseDto {

    /**
     * 国家ID
     */
    private long countryId;

    public ProvinceListDto(int pageIndex) {
        this.setPageIndex(pageIndex);
    }

    public ProvinceListDto setCountryId(long countryId) {
        this.countryId = countryId;
        return this;
    }
}
