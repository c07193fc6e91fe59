package com.cynemex.ai24.net.common.vo;

/**
 * Data of a password reset by order number; callers only test that it succeeded.
 */
public class FindUserPasswordByOrderVO {
}
