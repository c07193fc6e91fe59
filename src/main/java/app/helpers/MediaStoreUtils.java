/*
 * Makes a saved image file visible in the system gallery. Empty paths, a null context and missing
 * or empty files are ignored. Up to Android Q, a MediaStore row holding the file path is inserted
 * and a scan broadcast is sent; later versions ask MediaScannerConnection to scan the path.
 */
package app.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 保存图片到相册
 */
public class MediaStoreUtils {

    public static void saveImageToGallery(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath) || context == null) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists() || file.length() == 0) {
            return;
        }
        String mimeType = getMimeType(filePath);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // 保存图片信息到系统库
            ContentValues values = new ContentValues(2);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, TextUtils.isEmpty(mimeType) ? "image/jpeg" : mimeType);
            values.put(MediaStore.Images.ImageColumns.DATA, filePath);
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // 发送系统广播更新系统图库
            Uri uri = getUri(context, file,  context.getPackageName()+".FileProvider");
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
        } else {
            MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{mimeType}, null);
        }
    }

    public static Uri getUri(Context context, File file, String providerName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, providerName, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * The type comes from the path's extension, e.g. "/x/a.png" gives "image/png"; an unrecognised
     * extension yields null, which is why the insert falls back to image/jpeg.
     */
    public static String getMimeType(String filePath) {
        String name = MimeTypeMap.getFileExtensionFromUrl(filePath);
        if (name != null) {
            name = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name);
        } else {
            name = "image/jpeg";
        }
        return name;
    }
}
