/*
 * Loads a drawable resource into an ImageView through Glide with rounded corners, using
 * RoundedCornersTransform with the radius given in dp.
 */
package app.helpers;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rruike.zhineti.R;

public class ImageLoader {
    public static void loadRoundImage(Context context, int resId, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.placeholderimgs)//加载时的占位图
                .error(R.mipmap.placeholderimgs)//加载失败的占位图
                .priority(Priority.HIGH)//Priority.HIGH高，NORMAL普通，LOW低
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCornersTransform(context, radius));
        // dontAnimate drops Glide's default transition, and the same image shows while loading and
        // on failure; DiskCacheStrategy.ALL caches both the original data and the transformed
        // result.
        Glide.with(context)
                .load(resId)
                .apply(options)
                .dontAnimate()
                .into(imageView);
    }
}
