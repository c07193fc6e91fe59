/*
 * Body for productList that selects products by one FeatureEnum value held in a public field.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;
import com.cynemex.ai24.net.constants.FeatureEnum;

public class ProductListDto extends BaseDto {

    public FeatureEnum feature;

    public ProductListDto(FeatureEnum feature) {
        this.feature = feature;
    }
}
