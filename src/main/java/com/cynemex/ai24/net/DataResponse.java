package com.cynemex.ai24.net;

/**
 * An ApiResponse whose "data" the caller reads.
 */
public class DataResponse<T> extends ApiResponse<T> {
    private T data;

    public T getData() {
        return data;
    }
}
