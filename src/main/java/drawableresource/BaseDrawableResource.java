package drawableresource;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A base {@link Resource} class for wrapped {@link Drawable} classes.
 *
 * @param <T> The type of {@link Drawable} to wrap.
 */
public abstract class BaseDrawableResource<T extends Drawable> implements Resource<T>, Initializable {

    public final T drawable;

    public BaseDrawableResource(T drawable) {
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    // Public API.
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public final T get() {
        // Without a constant state there is no way to clone, so the shared instance is returned
        // and callers mutate the cached drawable directly.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        } else {
            // A fresh drawable per call keeps bounds, alpha and tint changes by one view from
            // leaking into others sharing this resource.
            return (T) constantState.newDrawable();
        }
    }

    // pre fill the bitmap cache before drawable be displayed ui
    @Override
    public void initialize() {
        // Only bitmap-backed and GIF drawables are warmed up; any other drawable type is left
        // untouched.
        if(drawable instanceof BitmapDrawable){
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if(drawable instanceof GifDrawable){
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
