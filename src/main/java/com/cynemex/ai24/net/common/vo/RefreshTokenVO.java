package com.cynemex.ai24.net.common.vo;

/**
 * A refreshed session has the shape of a login.
 */
public class RefreshTokenVO extends LoginVO {
}
