/*
 * Each public method queues its work through AppExecutors.runNetworkIO and calls the
 * CommonApiService obtained from HttpUtils. The reply goes to onLogin, which counts it as a
 * success only when success() is true and the data is non-null. An exception from the call or from
 * RSA encryption becomes a failed AutoLoginEvent carrying the exception message. The password and
 * one-key paths record the account in CacheUtils before onLogin runs, so the account is stored
 * before the session is saved and the event is posted.
 */
package com.cynemex.ai24.net;

import android.app.Activity;

import com.cynemex.ai24.net.common.CommonApiService;
import com.cynemex.ai24.net.common.dto.AlyunMobileOneclickLoginDto;
import com.cynemex.ai24.net.common.dto.RefreshTokenDto;
import com.cynemex.ai24.net.common.dto.RegisterUserDto;
import com.cynemex.ai24.net.common.vo.LoginVO;
import com.cynemex.ai24.net.event.AutoLoginEvent;
import com.cynemex.ai24.util.RsaUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

/**
 * Sign-in calls. Each runs in the background, stores the session in CacheUtils on success and
 * posts one AutoLoginEvent either way.
 */
public class NetManager {

    public static void logNet(String userName, String password) {
        AppExecutors.runNetworkIO(() -> {
            try {
                // Both fields are RSA-encrypted for the request, while CacheUtils keeps the plain
                // values, and it keeps them only after a successful reply with data.
                DataResponse<LoginVO> response = service().loginNew(new RegisterUserDto(RsaUtil.encrypt(userName), RsaUtil.encrypt(password)));
                if (response.success() && response.getData() != null) {
                    CacheUtils.setUserPassword(userName, password);
                }
                onLogin(response);
            } catch (Exception e) {
                EventBus.getDefault().post(new AutoLoginEvent(false, e.getMessage()));
            }
        });
    }

    /** Exchanges the one-key login token for a session; the account is named by the server. */
    public static void logNetSingle(String token, Activity activity) {
        AppExecutors.runNetworkIO(() -> {
            try {
                DataResponse<LoginVO> response = service().loginSingle(new AlyunMobileOneclickLoginDto(token, encryptedSecretKey()));
                if (response.success() && response.getData() != null) {
                    // The user name comes from the reply data, and the password is stored as an
                    // empty string because this sign-in path has none.
                    CacheUtils.setUserPassword(response.getData().getUserName(), "");
                }
                onLogin(response);
            } catch (Exception e) {
                EventBus.getDefault().post(new AutoLoginEvent(false, e.getMessage()));
            }
        });
    }

    public static void refreshToken(String encryptedRefreshToken) {
        AppExecutors.runNetworkIO(() -> {
            try {
                // No account is stored on this path; onLogin records only the refreshed session.
                onLogin(service().refreshToken(new RefreshTokenDto(encryptedRefreshToken, encryptedSecretKey())));
            } catch (Exception e) {
                EventBus.getDefault().post(new AutoLoginEvent(false, e.getMessage()));
            }
        });
    }

    private static void onLogin(DataResponse<? extends LoginVO> response) {
        // The same rule decides whether the session is cached and what the event reports, and the
        // server message is posted on success and on failure alike.
        boolean success = response.success() && response.getData() != null;
        if (success) {
            CacheUtils.setLoginData(response.getData());
        }
        EventBus.getDefault().post(new AutoLoginEvent(success, response.getMessage()));
    }

    private static String encryptedSecretKey() throws Exception {
        // Each request gets a fresh random UUID, RSA-encrypted, so no two calls send the same key.
        return RsaUtil.encrypt(UUID.randomUUID().toString());
    }

    private static CommonApiService service() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }
}
