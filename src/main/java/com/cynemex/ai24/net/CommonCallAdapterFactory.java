/*
 * Chooses a Retrofit call adapter from a service method's return type.
 */
package com.cynemex.ai24.net;

import android.util.Log;

import com.cynemex.ai24.net.common.dto.WeatherInfos;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class CommonCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {

        Linq.of(annotations).forEach(annotation -> {
        });

        final Class<?> rawType = getRawType(type);
        Log.d("lhp", "rawType:" + rawType.getName());


        // Exact comparison, so only the plain ApiResponse class matches; the later checks use the
        // raw type and so also match parameterized forms.
        if (type == ApiResponse.class) {
            return new ApiResponseCallAdapter<>();
        }
        if (rawType == DataResponse.class) {
            return new DataResponseCallAdapter<>(type);
        }
        if (rawType == WeatherInfos.class) {
            return new WeatherResponseCallAdapter<>(type);
        }

        // Null tells Retrofit this factory does not handle the type, so other factories are tried.
        return null;
    }
}
