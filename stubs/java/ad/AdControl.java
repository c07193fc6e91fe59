// Stand-in for the app's wrapper around the ad SDK, which is not rebuilt here. It shows no ad:
// a banner call leaves its container empty, and a splash request tells its listener that no ad
// could be loaded (posted to the main thread, as the SDK reports), so the splash screen moves on.
package ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import callbacks.AdListener;

public class AdControl {
    public static boolean isGiveHaoping;

    public void showAd(ViewGroup container, Activity activity) {
    }

    public void loadSplashAd(Activity activity, ViewGroup container, View skipView, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("无广告"));
    }

    public void destroy() {
    }
}
