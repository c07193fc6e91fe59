/*
 * Reads the app's identity from its ApplicationInfo: the label resolved through the
 * PackageManager, the icon resource id, and meta-data values fetched with GET_META_DATA.
 */
package config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The app's name, logo and settings (the manifest's meta-data). */
public class AppConfig {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int getLogoResId(Context context) {
        // Returns 0 when the application declares no icon.
        return context.getApplicationInfo().icon;
    }

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Any value type becomes text through String.valueOf, e.g. an integer 5 gives "5"; a
            // missing bundle, key or package gives "".
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
