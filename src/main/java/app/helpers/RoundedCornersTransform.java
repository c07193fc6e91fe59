/*
 * Glide bitmap transformation that redraws a bitmap with rounded corners, taking the radius in dp.
 * The constructor converts the radius to pixels once. transform then draws the source into a
 * same-size ARGB bitmap through a shader limited to a rounded rectangle.
 */
package app.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆角变换
 */
public class RoundedCornersTransform extends BitmapTransformation {
    /**
     * Per instance, so each transform keeps its own radius.
     */
    public float radius = 0f;
    //r:原图圆角度数 dp
    public RoundedCornersTransform(Context context, int r) {
        super();
        // Uses the system display density, e.g. r = 8 at density 2.0 gives a 16 px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * r;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result keeps the source's size.
        return roundCorners(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    public final Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The CLAMP shader paints the source pixel for pixel inside the rounded rectangle, leaving
        // the four corners transparent in the ARGB_8888 output; anti-aliasing smooths the curved
        // edges.
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rect = new RectF( 0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        return bitmap;
    }
}
