/*
 * An immutable outcome of an account deletion: a success flag and a message, both fixed at
 * construction.
 */
package com.cynemex.ai24.net.event;

public class DeleteUserEvent {
    private final boolean success;
    private final String msg;

    public DeleteUserEvent(boolean success, String msg) {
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
