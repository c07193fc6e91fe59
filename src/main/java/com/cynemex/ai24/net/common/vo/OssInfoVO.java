package com.cynemex.ai24.net.common.vo;

/**
 * The same reply as AliTokenVO (both map /alioss/token_info).
 */
public class OssInfoVO extends AliTokenVO {
}
