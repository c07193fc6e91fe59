package app.helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import density.DensityUtils;

/**
 * 水印工具类，可以在图片上添加自定义的水印
 */
public class WatermarkUtils {

    /**
     * 添加文字水印
     *
     * @param bitmap 源位图，即原图
     * @param text  字
     * @param paint  画笔 {@link Canvas#drawText(String, float, float, Paint)}
     * @param bounds 文字的边框矩形 {@link Paint#getTextBounds(String, int, int, Rect)}
     * @param x      字的x坐标
     * @param y      字的y坐标
     * @return 位图
     */
    public static Bitmap drawText(Bitmap bitmap, String text, Paint paint, Rect bounds, int x, int y) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        paint.setDither(true); // 获取跟清晰的图像采样
        paint.setFilterBitmap(true); // 过滤一些
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // Drawing happens on a mutable copy so the source bitmap stays unchanged; a missing config
        // falls back to ARGB_8888.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(text, x, y, paint);
        return bitmap;
    }


    public static Bitmap addWatermark(Bitmap bitmap, String mark, int textSize, int color, int marginRight, int marginBottom) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // Text size and margins are scaled through the same helper before use, so callers pass
        // unscaled values.
        textSize = DensityUtils.dp2px(textSize);
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(mark, 0, mark.length(), bounds);
        // Right-aligns the text; y is the baseline, so descenders may fall below the bottom
        // margin.
        int x = bitmap.getWidth() - bounds.width() - DensityUtils.dp2px(marginRight);
        int y =
                bitmap.getHeight() - DensityUtils.dp2px(marginBottom);
        return drawText(bitmap, mark, paint, bounds, x, y);
    }

}
