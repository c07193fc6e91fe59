/*
 * A product id, its price as BigDecimal so decimal amounts stay exact, and its feature list.
 */
package com.cynemex.ai24.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class ProductVO {
    private String id;
    private BigDecimal price;
    private List<ProductFeatureVO> productFeatures;
}
