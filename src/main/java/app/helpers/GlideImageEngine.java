/*
 * Adapts Glide to the picture-selector library's ImageEngine interface so the selector can load
 * previews, album covers and grid thumbnails. Each loading method first asks ActivityCompatHelper
 * whether the context can still take a request and returns without loading when it cannot. The
 * loads differ only in their size, crop, corner and placeholder options. pauseRequests and
 * resumeRequests forward to Glide's request manager for the given context and make no such check.
 * One shared instance comes from getInstance.
 */
package app.helpers;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.rruike.zhineti.R;

public class GlideImageEngine implements ImageEngine {

    public static GlideImageEngine instance;

    public GlideImageEngine() {
    }

    /**
     * Lazily creates the shared instance; the second null check inside the class lock stops two
     * threads that both saw null from building two engines.
     */
    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 不加载任何内容
     *
     * @param context   上下文
     * @param imageView 要加载图片的View
     * @param url       图片加载地址
     * @param maxWidth  图片的预期宽度
     * @param maxHeight 图片的预期高度
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Loads the url at the view's own size with no placeholder or transformation.
        Glide.with(context)
            .load(url)
            .into(imageView);
    }

    /**
     * 加载相册目录封面
     *
     * @param context   上下文
     * @param url       图片加载地址
     * @param imageView 承载图片的ImageView
     */
    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // 如果Activity被finish或者销毁了，就不do加载了
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The 180x180 override combined with sizeMultiplier(0.5f) gives a 90x90 decode target;
        // CenterCrop runs before RoundedCorners, so the 8 px corners are cut on the already square
        // image.
        Glide.with(context)
                .asBitmap()
                // 指定将要加载的url
                .load(url)
                // 指定将图片调整为180x180像素
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                // 预览图
                .placeholder(R.drawable.ps_image_placeholder)
                // 将图片应用到imageView
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       图片加载地址
     * @param imageView 承载图片的ImageView
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells request a 200x200 centre-cropped image and show the same placeholder as album
        // covers while loading.
        Glide.with(context)
                .load(url)
                // 设置图片加载的尺寸
                .override(200, 200)
                .centerCrop()
                // 设置占位符图片
                .placeholder(R.drawable.ps_image_placeholder)
                // 将图片应用到imageView
                .into(imageView);
    }

    /**
     * 暂停加载
     *
     * @param context 上下文
     */
    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复加载
     *
     * @param context 上下文
     */
    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }


}
