/*
 * Gson fills these fields from the reply; callers test success() and show getMessage() when it is
 * false.
 */
package com.cynemex.ai24.net;

/**
 * Envelope of every backend reply: {"success":true,"code":0,"message":"","data":...}.
 */
public class ApiResponse<T> {
    protected boolean success;
    protected int code;
    protected String message;

    public boolean success() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
