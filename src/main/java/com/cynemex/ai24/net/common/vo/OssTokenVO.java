package com.cynemex.ai24.net.common.vo;

/**
 * Reply of GET /alioss/token; nothing in the app reads its fields.
 */
public class OssTokenVO {
}
