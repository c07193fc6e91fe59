package com.cynemex.ai24.net;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.cynemex.ai24.net.common.CommonApiService;
import com.cynemex.ai24.net.common.dto.FeedbackDto;
import com.cynemex.ai24.net.common.dto.FindUserPasswordByOrderDto;
import com.cynemex.ai24.net.common.dto.RegisterBySmsCodeDto;
import com.cynemex.ai24.net.common.dto.RegisterUserDto;
import com.cynemex.ai24.net.common.dto.SendSmsCodeDto;
import com.cynemex.ai24.net.common.vo.FindUserPasswordByOrderVO;
import com.cynemex.ai24.util.RsaUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import app.helpers.ResultCallback;

/**
 * Network helpers that run each request on AppExecutors' network IO executor and report results
 * through callbacks.
 */
public class HttpManager {
    private static final long TIME_OUT = 30;

    /**
     * Lazy-holder singleton: the JVM creates instance the first time getInstance touches this
     * class, so no locking is needed.
     */
    public static class InstanceHolder {
        private static HttpManager instance = new HttpManager();

        private InstanceHolder() {}
    }

    private HttpManager() {}

    public static HttpManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Builds a new client on every call; connect, read and write each time out after 30 seconds.
     */
    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);//连接超时时间
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS);//读取超时时间
        builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);//写入超时时间
        return builder.build();
    }

    public interface ICategoriesCallBack {
        void callback(List<String> list);
    }

    /**
     * Callback runs on the network thread, not the UI thread. An empty string means success, and a
     * failure without a message is also reported as an empty string, so callers cannot tell the
     * two apart.
     */
    public static void sendFeedback(ISendCode iSendCode, FeedbackDto feedbackDto) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse<Object> objectApiResponse = HttpUtils.getInstance().getService(CommonApiService.class).addFeedback(feedbackDto);
            if (objectApiResponse.success()) {
                iSendCode.callback("");
            } else {
                iSendCode.callback(!TextUtils.isEmpty(objectApiResponse.getMessage()) ? objectApiResponse.getMessage() : "");
            }
        });
    }

    public interface ISendCode {
        void callback(String msg);
    }

    /**
     * Unlike sendFeedback, the result is posted to the activity's UI thread. On success the
     * callback receives the literal "---"; on failure it gets the server message, or a fixed text
     * when that message is empty.
     */
    public static void sendCode(String phone, ISendCode iSendCode, FragmentActivity activity) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse<Object> response = HttpUtils.getInstance().getService(CommonApiService.class).sendSmsCode(new SendSmsCodeDto(phone));
            activity.runOnUiThread(() -> {
                if (response.success()) {
                    iSendCode.callback("---");
                } else {
                    iSendCode.callback(TextUtils.isEmpty(response.getMessage()) ? "获取验证码失败" : response.getMessage());
                }
            });
        });
    }

    /**
     * Username and password are RSA-encrypted before sending. On success the callback gets the
     * plain username and password; on failure it gets null and the server message, or the
     * exception's message when one is thrown.
     */
    public static void registerByPassword(String username, String passwd, ResultCallback resultCallback) {
        AppExecutors.runNetworkIO(() -> {
            try {
                String rsaUsername = RsaUtil.encrypt(username);
                String rsaPasswd = RsaUtil.encrypt(passwd);
                ApiResponse<Object> objectApiResponse = HttpUtils.getInstance().getService(CommonApiService.class).register(new RegisterUserDto(rsaUsername, rsaPasswd));
                if (objectApiResponse.success()) {
                    resultCallback.callBack(username, passwd);
                } else {
                    resultCallback.callBack(null, objectApiResponse.getMessage());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                resultCallback.callBack(null, exception.getMessage());
            }
        });
    }

    /**
     * The encrypted username is passed twice, also filling the third RegisterBySmsCodeDto field;
     * the SMS code goes unencrypted. Callback rules match registerByPassword.
     */
    public static void registerBySmsCode(String username, String passwd, String smsCode, ResultCallback resultCallback) {
        AppExecutors.runNetworkIO(() -> {
            try {
                String rsaUsername = RsaUtil.encrypt(username);
                String rsaPasswd = RsaUtil.encrypt(passwd);
                ApiResponse<Object> objectApiResponse = HttpUtils.getInstance().getService(CommonApiService.class).registerSms(new RegisterBySmsCodeDto(rsaUsername, rsaPasswd, rsaUsername, smsCode));
                if (objectApiResponse.success()) {
                    resultCallback.callBack(username, passwd);
                } else {
                    resultCallback.callBack(null, objectApiResponse.getMessage());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                resultCallback.callBack(null, exception.getMessage());
            }
        });
    }


    public interface IFindUserPasswordByOrderVO {
        void success(FindUserPasswordByOrderVO findUserPasswordByOrderVO);

        void error(String errorMsg);
    }

    /**
     * Callback runs on the network thread. On success getData() is passed as-is and may be null;
     * on failure, or when an exception is thrown, error() receives the message or a fixed text.
     */
    public static void findUserPasswordByOrder(String orderNo, String newPassword, IFindUserPasswordByOrderVO callback) {
        AppExecutors.runNetworkIO(() -> {
            try {
                DataResponse<FindUserPasswordByOrderVO> response = HttpUtils.getInstance().getService(CommonApiService.class).findUserPasswordByOrder(new FindUserPasswordByOrderDto(orderNo, newPassword));
                if (response.success()) {
                    callback.success(response.getData());
                } else {
                    callback.error(response.getMessage()!=null&&!TextUtils.isEmpty(response.getMessage()) ? response.getMessage() : "重置失败");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                callback.error("重置失败");
            }
        });
    }
}
