package com.cynemex.ai24.net;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Runs the call at once and returns the weather body, or null when it failed.
 */
public class WeatherResponseCallAdapter<R> implements CallAdapter<R, R> {
    private final Type type;

    public WeatherResponseCallAdapter(Type type) {
        this.type = type;
    }

    @Override
    public Type responseType() {
        return type;
    }

    @Override
    public R adapt(Call<R> call) {
        try {
            // Blocks the calling thread. body() is null for an HTTP error, so a failed reply also
            // yields null.
            return call.execute().body();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
