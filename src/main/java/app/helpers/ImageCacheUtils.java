/*
 * Builds, but does not create, a jpg path in the app's external cache directory named after the
 * current milliseconds; calls made in the same millisecond get the same path.
 */
package app.helpers;

import com.blankj.utilcode.util.LogUtils;
import com.cynemex.ai24.MyApplication;

import java.io.File;

public class ImageCacheUtils {

    public static String getDefaultImageCachePath(){

        String imgFileName = System.currentTimeMillis() +"_100.jpg";
        String fileCache = MyApplication.getInstance().getExternalCacheDir() + File.separator + imgFileName;
        LogUtils.d("getDefaultImageCache = " + fileCache);
        return fileCache;
    }
}
