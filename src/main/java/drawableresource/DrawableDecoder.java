package drawableresource;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import n.e_2;
import p.j_2;

/**
 * Wraps any {@link Drawable} as a resource without changing it.
 */
public class DrawableDecoder implements com.bumptech.glide.load.b_2<Drawable, Drawable> {

    @Override
    public boolean a(@NonNull Drawable source, @NonNull e_2 options) {
        // Every source is accepted; options are ignored.
        return true;
    }

    @Nullable
    @Override
    public j_2<Drawable> b(@NonNull Drawable source, int width, int height,
                                     @NonNull e_2 options) {
        // Width and height are ignored; the drawable is wrapped as is, so the result is never
        // resized.
        return DrawableResource.create(source);
    }
}
