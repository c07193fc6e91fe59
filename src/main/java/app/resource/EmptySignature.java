/*
 * Provides a Glide Transformation that changes nothing: transform hands back the same resource,
 * and nothing is added to the disk cache key.
 */
package app.resource;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class EmptySignature<T> implements Transformation<T> {
    public static final Transformation<?> EMPTY = new EmptySignature<>();

    @NonNull
    public static <T> EmptySignature<T> getInstance() {
        // This unchecked cast lets the one stateless instance serve every T.
        return (EmptySignature<T>) EMPTY;
    }

    /**
     * Because nothing is written here, applying this transformation leaves cache keys as they
     * would be without it.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @NonNull
    @Override
    public Resource<T> transform(
            @NonNull Context context,
            @NonNull Resource<T> resource,
            int requestedWidth,
            int requestedHeight) {
        return resource;
    }
}
