/*
 * Glide decoder that accepts every Drawable source and wraps it unchanged in a DrawableResource,
 * ignoring the requested width, height and options.
 */
package drawableresource;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps any {@link Drawable} as a resource without changing it.
 */
public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) {
        return true;
    }

    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable source, int width, int height,
                                     @NonNull Options options) {
        // create returns null only when given a null drawable.
        return DrawableResource.create(source);
    }
}
