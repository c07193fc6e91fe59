package appinfo;

import android.content.Context;

public class AppInfoUtils {

    /**
     * The app's page in the phone's app store, shared when no download address is configured.
     */
    public static String getDefaultShareUrl(Context context) {
        return "market://details?id=" + context.getPackageName();
    }
}
