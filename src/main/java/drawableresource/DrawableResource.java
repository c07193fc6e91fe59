/*
 * Glide resource wrapper for any Drawable, adding a size estimate, the runtime class and a no-op
 * recycle on top of the base wrapper.
 */
package drawableresource;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link BaseDrawableResource} for general {@link Drawable}s.
 */
public final class DrawableResource extends BaseDrawableResource<Drawable> {
    public DrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Nullable
    public static Resource<Drawable> create(@Nullable Drawable drawable) {
        if (drawable != null) {
            return new DrawableResource(drawable);
        } else {
            return null;
        }
    }

    // Estimated size in bytes, never less than 1.
    @Override
    public int getSize() {
        // Counts four bytes per intrinsic pixel, e.g. 100x50 gives 20000; drawables reporting -1
        // dimensions give 4 or a negative product, and the floor turns a negative product into 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public void recycle() {
        // Generic drawables are not recycled.
    }
}
