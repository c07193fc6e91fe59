/*
 * An immutable result of a sign-in attempt; NetManager posts it with success false and the
 * exception message when the call throws.
 */
package com.cynemex.ai24.net.event;

public class AutoLoginEvent {
    private final boolean success;
    private final String msg;

    public AutoLoginEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
