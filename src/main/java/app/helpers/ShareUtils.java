/*
 * Builds ACTION_SEND intents and opens them through the system chooser. The two text shares send
 * the app name, a space and an address. The download address comes from the login config and falls
 * back to the app's store page. A file share passes a content uri from the app's FileProvider
 * together with the file's MIME type.
 */
package app.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cynemex.ai24.net.CacheUtils;

import java.io.File;

import appinfo.AppInfoUtils;
import config.AppConfig;

/**
 * Hands the app's address or a file to the system share sheet.
 */
public class ShareUtils {

    public static void shareApp(Activity activity) {
        shareText(activity, AppInfoUtils.getDefaultShareUrl(activity));
    }

    public static void shareDownloadUrl(Activity activity) {
        // Uses the "app_download_url" config value when one is set, and otherwise the store page
        // link as the default.
        shareText(activity, CacheUtils.getLoginData().getConfig("app_download_url", AppInfoUtils.getDefaultShareUrl(activity)));
    }

    public static void shareFile(Activity activity, String path) {
        // The authority is the package name plus ".FileProvider", so it must match the authority
        // the app declares for its FileProvider.
        Uri uri = MediaStoreUtils.getUri(activity, new File(path), activity.getPackageName() + ".FileProvider");
        String type = MediaStoreUtils.getMimeType(path);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(TextUtils.isEmpty(type) ? "*/*" : type)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    private static void shareText(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, AppConfig.getAppName(activity) + " " + url);
        activity.startActivity(Intent.createChooser(intent, "分享应用"));
    }
}
