// Stand-in for uCrop's DensityUtil (com.yalantis.ucrop.util), which no registry here serves.
package com.yalantis.ucrop.util;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
