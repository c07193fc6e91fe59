// Stand-in for the splash-ad callback of the app's ad SDK wrapper (see ad.AdControl).
package callbacks;

public interface AdListener {
    void onAdTick(long millisUntilFinished);

    void onAdDismissed();

    void onAdPresent();

    void onAdFailed(String errorMsg);

    void onAdClick();
}
