package app.helpers;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.rruike.zhineti.R;

public class ImageLoader {
    public static void loadRoundImage(Context context, int resId, ImageView imageView, int radius) {
        // Same placeholder for loading and failure, high priority, a shared disk strategy and a
        // rounded transform with the given radius.
        f0.c_2 options = new f0.c_2()
                .c()
                .U(R.mipmap.placeholderimgs)//加载时的占位图
                .j(R.mipmap.placeholderimgs)//加载失败的占位图
                .V(Priority.HIGH)//Priority.HIGH高，NORMAL普通，LOW低
                .g(p.c_2.a)
                .g0(new r1.a_2(radius));
        com.bumptech.glide.b_2.t(context)
                .r(resId)
                .a(options)
                .h()
                .v0(imageView);
    }
}
