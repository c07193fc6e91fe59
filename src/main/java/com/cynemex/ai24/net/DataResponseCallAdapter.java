/*
 * Adapts a call so that it returns a DataResponse: Retrofit converts the body as the stored type,
 * and on failure an empty DataResponse carries the error text.
 */
package com.cynemex.ai24.net;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * As ApiResponseCallAdapter, for replies whose data is read.
 */
public class DataResponseCallAdapter<R> implements CallAdapter<R, DataResponse<?>> {
    /**
     * The full reply type Retrofit converts the body into.
     */
    private final Type type;

    public DataResponseCallAdapter(Type type) {
        this.type = type;
    }

    @Override
    public Type responseType() {
        return type;
    }

    @Override
    public DataResponse<?> adapt(Call<R> call) {
        return ApiResponseCallAdapter.execute(call, new DataResponse<>());
    }
}
