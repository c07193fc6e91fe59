/*
 * Body for cutdownFeatureAmout naming one feature and an int amount; Lombok generates getters and
 * setters for both fields.
 */
package com.cynemex.ai24.net.common.dto;

import com.cynemex.ai24.net.BaseDto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CutdownFeatureAmountDto extends BaseDto {
    private String feature;
    private int amount;

    public CutdownFeatureAmountDto(String feature,int amount) {
        this.feature = feature;
        this.amount = amount;
    }

}
