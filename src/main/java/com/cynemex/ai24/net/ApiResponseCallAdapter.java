package com.cynemex.ai24.net;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * Runs the call at once on the calling thread and returns the envelope; a failed transport or
 * HTTP error becomes an unsuccessful reply carrying the error text.
 */
public class ApiResponseCallAdapter<R> implements CallAdapter<R, ApiResponse> {

    @Override
    public Type responseType() {
        // Retrofit parses the body into raw ApiResponse, so no data field is read.
        return ApiResponse.class;
    }

    @Override
    public ApiResponse adapt(Call<R> call) {
        // Blocks until the reply arrives, so it must not run on the main thread.
        return execute(call, new ApiResponse<>());
    }

    static <T extends ApiResponse<?>> T execute(Call<?> call, T failure) {
        try {
            Response<?> response = call.execute();
            if (response.isSuccessful() && response.body() != null) {
                // Unchecked: the body's type is whatever responseType declared.
                return (T) response.body();
            }
            // For example "HTTP 500"; success stays false.
            failure.message = "HTTP " + response.code();
        } catch (Exception e) {
            // This can be null when the exception has no message.
            failure.message = e.getMessage();
        }
        return failure;
    }
}
