/*
 * Groups a raw result string, a typed DataResponse and a success flag.
 */
package com.cynemex.ai24.entity;

import com.cynemex.ai24.net.DataResponse;

public class BaseMessageEvent<T> {
    public String result;
    public DataResponse<T> response;
    public boolean success;
}
