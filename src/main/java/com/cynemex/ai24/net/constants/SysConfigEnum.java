/*
 * Each keyName equals its constant's name(), so either works as a lookup key, but renaming a
 * constant would leave its keyName unchanged.
 */
package com.cynemex.ai24.net.constants;

/**
 * Keys of the server's configs (/config/configs).
 */
public enum SysConfigEnum {
    FREE_TRIALS("FREE_TRIALS"),
    AITOOL_CONTINUOUS_CHAT_COUNT("AITOOL_CONTINUOUS_CHAT_COUNT"),
    NEED_SMS_VERIFICATION_CODE("NEED_SMS_VERIFICATION_CODE"),
    NEED_PAY("NEED_PAY");

    public final String keyName;

    SysConfigEnum(String keyName) {
        this.keyName = keyName;
    }
}
