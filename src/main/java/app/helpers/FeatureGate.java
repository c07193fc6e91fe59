/*
 * Gates a feature behind login, a CacheUtils entitlement check and a free-trial allowance, then
 * either runs the caller's callback or sends the user to pay or log in. checkFeatureAccess is the
 * entry point: a logged-out user gets a login dialog, while a logged-in user goes through
 * hasFeatureAccess, which asks CacheUtils first and then the trial counters kept in PrefsUtils
 * under the feature's enum name. On denial it launches the pay screen through the given launcher
 * or, without one, shows a VIP dialog. PrefsUtils must be initialized before any trial count is
 * read.
 */
package app.helpers;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.cynemex.ai24.dialog.PublicDialog;
import com.cynemex.ai24.entity.IDialogCallBack;
import com.cynemex.ai24.net.CacheUtils;
import com.cynemex.ai24.net.constants.FeatureEnum;
import com.cynemex.ai24.net.constants.SysConfigEnum;
import com.cynemex.ai24.ui.LoginActivity;
import com.cynemex.ai24.ui.PayActivity;
import com.cynemex.ai24.util.AppUtil;
import login.OneKeyLoginUtils;

/**
 * 统一控制：
 * 付费校验 + 免费次数 + dialog 弹窗
 */
public class FeatureGate {
    /**
     * Passes no result launcher, so a denial here always falls back to the VIP dialog.
     */
    public static void requireFeature(FragmentActivity activity,
                                      FeatureEnum featureEnum,
                                      FeatureCallback callback) {
        checkFeatureAccess(activity, featureEnum, callback, null);
    }

    /**
     * Each call that reaches the trial branch consumes one trial whether or not access is granted;
     * e.g. with FREE_TRIALS 3, calls that see counts 0, 1 and 2 return true, and the fourth sees 3
     * and returns false while the count moves to 4.
     */
    public static boolean hasFeatureAccess(FeatureEnum featureEnum) {
        if (CacheUtils.canUse(featureEnum)) {
            return true;
        }
        int trialLimit = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS);
        if (trialLimit > 0) {
            boolean b = trialLimit > getTrialCount(featureEnum);
            incrementTrialCount(featureEnum);
            return b;
        }
        return false;
    }

    /**
     * The callback runs only when access is granted; the login and pay paths never call it.
     */
    public static void checkFeatureAccess(final FragmentActivity activity,
                                          final FeatureEnum featureEnum,
                                          final FeatureCallback callback,
                                          ActivityResultLauncher<Intent> launcher) {
        if (CacheUtils.isLogin()) {
            if (hasFeatureAccess(featureEnum)){
                callback.onGranted();
            } else {
                if (launcher != null) {
                    launcher.launch(PayActivity.getIntent(activity, featureEnum));
                } else {
                    showVipDialog(activity, featureEnum, callback);
                }
            }
        } else {
            // For a logged-out user no access check is made and no trial is consumed; confirming
            // the dialog starts login.
            PublicDialog dialog = PublicDialog.createWithType(7);
            dialog.setCallBack(new IDialogCallBack() {
                @Override
                public void ok(String extra) {
                    if (AppUtil.isHuaweiChannel(activity)) {
                        // The one-key login helper is created on first need and kept in the static
                        // field so later prompts reuse it.
                        if (loginHelper == null) {
                            loginHelper = new OneKeyLoginUtils();
                        }
                        loginHelper.login(activity);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        ActivityUtils.startActivity(intent);
                    }
                }
            });
            dialog.show(activity.getSupportFragmentManager(), "PublicDialog18");
        }
    }

    public interface FeatureCallback {
        void onGranted();
    }

    public static OneKeyLoginUtils loginHelper;

    public static int getTrialCount(FeatureEnum featureEnum) {
        String name = featureEnum.name();
        Log.e("11111", "feature.name() = " + name);
        // Counts are stored as ints keyed by the enum name; a missing key reads as 0.
        return (int) PrefsUtils.get(name, 0);
    }

    public static void incrementTrialCount(FeatureEnum featureEnum) {
        int current = getTrialCount(featureEnum);
        String name = featureEnum.name();
        Log.e("11111", "feature.name() = " + name);
        PrefsUtils.put(name, current + 1);
    }

    public static void showVipDialog(final FragmentActivity activity,
                                     FeatureEnum featureEnum,
                                     FeatureCallback callback) {
        // Nothing is shown once the activity is gone, since the dialog needs a live activity's
        // fragment manager.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PublicDialog dialog = PublicDialog.createWithType(19);
        dialog.setCallBack(new IDialogCallBack() {
            @Override
            public void ok(String extra) {
                // Confirming opens the pay screen with a plain intent, unlike the launcher path,
                // which builds it with PayActivity.getIntent and the feature.
                activity.startActivity(new Intent(activity, PayActivity.class));
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "showVipDialog2");
    }


}
