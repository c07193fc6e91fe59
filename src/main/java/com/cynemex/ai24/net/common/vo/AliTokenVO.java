/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for these string fields.
 */
package com.cynemex.ai24.net.common.vo;

import lombok.Data;

@Data
public class AliTokenVO {
    private String bucketName;
    private String endPoint;
    private String fileDir;
    private String getTokenUrl;
}
