/*
 * Sends chat and text-audit requests to the AI service at AI_BASE_URL, each carrying an access
 * token fetched through AuthService and cached per type for two hours. Chat bodies come from
 * DataUtil and are posted either whole, with the reply read in one piece, or as a stream whose
 * partial text is forwarded as it arrives. Audits post the text as a form instead. The calls
 * block, so the entry points that schedule work hand it to AppExecutors.runNetworkIO or a new
 * thread, and chat results reach the listeners through AppExecutors.runOnUi. A successful chat
 * answer also reports one use to the backend through sendCounts.
 */
package com.cynemex.ai24.net.ai;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.cynemex.ai24.database.entity.ChatInfo;
import com.cynemex.ai24.entity.ImgResultBean;
import com.cynemex.ai24.net.AppExecutors;
import com.cynemex.ai24.net.CacheUtils;
import com.cynemex.ai24.net.DataResponse;
import com.cynemex.ai24.net.HttpUtils;
import com.cynemex.ai24.net.common.CommonApiService;
import com.cynemex.ai24.net.common.dto.AddFreeUseCountDto;
import com.cynemex.ai24.net.constants.FeatureEnum;
import com.cynemex.ai24.net.constants.SysConfigEnum;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import app.helpers.PrefsUtils;
import config.AppConfig;

public class AiInterface {

    /**
     * Seconds: 300 s for both connect and read on the shared client, far above the 15 s the
     * streaming client uses.
     */
    private static final int timeOut = 300;
    /**
     * Public, and HTTP_CLIENT is built from it once when the class loads, so later changes to this
     * builder don't alter HTTP_CLIENT.
     */
    public static final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
            .connectTimeout(timeOut, TimeUnit.SECONDS)
            .readTimeout(timeOut, TimeUnit.SECONDS);
    public static final OkHttpClient HTTP_CLIENT = clientBuilder.build();
    /**
     * Read once at class load through AppConfig.getMetaData; every request URL in this class is
     * this base plus a path.
     */
    private static final String AI_BASE_URL = AppConfig.getMetaData(Utils.getApp(), "AI_BASE_URL");


    /**
     * Builds the non-streaming chat body from the history and optional system prompt by delegating
     * to DataUtil.transitionData, so it returns null if building the JSON fails.
     */
    public static String createRequestBody(Context mContext, List<ChatInfo> messages, String prompt, final Listener listener) throws Exception {
        return DataUtil.transitionData(messages, prompt);
    }


    public interface AuditListener {
        /**
         * Status values are 1 when the text passes audit, -1 when it is rejected, the reply is
         * unreadable or the call fails, and -2 when no token is available. When the token fetch
         * itself fails, getToken reports 0 first, and -2 follows.
         */
        void onComplete(int status);
    }


    /**
     * Audits content on the AppExecutors network pool and reports 1, -1 or -2 on that worker
     * thread, not the UI thread. Only the 0 from a failed token fetch is posted through runOnUi,
     * so UI work in onComplete has to switch threads itself.
     */
    public static void contextAudit(final String content, final AuditListener listener) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                // Uses the token cached under "CENSOR", kept apart from the chat token cached
                // under "AI".
                String token = getToken("CENSOR", listener);
                if (TextUtils.isEmpty(token)) {
                    listener.onComplete(-2);
                } else {
                    // The content is URL-encoded as the form field text, so a '&', '=' or '%' stays in it.
                    RequestBody body = new FormBody.Builder().add("text", content).build();
                    Request request = new Request.Builder()
                            .url(AI_BASE_URL + "/rest/2.0/solution/v1/text_censor/v2/user_defined" + "?access_token=" + token)
                            .method("POST", body)
                            .addHeader("Content-Type", "application/x-www-form-urlencoded")
                            .addHeader("Accept", "application/json")
                            .build();
                    Call call = HTTP_CLIENT.newCall(request);
                    try {
                        // Blocks until the reply arrives; a network failure, a cancelled call or a
                        // reply that isn't JSON ends in the catch below as -1.
                        Response response = call.execute();
                        String sResponse = response.body().string();
                        LogUtils.d("dbg", "response：" + sResponse);
                        JSONObject object = new JSONObject(sResponse);
                        // Only conclusionType exactly 1 passes. Any other value, and a reply
                        // without the field such as an error object, counts as rejected.
                        if (object.has("conclusionType")) {
                            if (object.optInt("conclusionType") == 1) {
                                listener.onComplete(1);
                            } else {
                                listener.onComplete(-1);
                            }
                        } else {
                            listener.onComplete(-1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onComplete(-1);
                    }
                }

            }
        });

    }

    /**
     * Same request and status rules as contextAudit, but on a new plain thread instead of the
     * shared pool, so each call costs one thread and onComplete again runs on it.
     */
    public static void contextAuditThread(final String content, final AuditListener listener) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                String token = getToken("CENSOR", listener);
                if (TextUtils.isEmpty(token)) {
                    listener.onComplete(-2);
                } else {
                    RequestBody body = new FormBody.Builder().add("text", content).build();
                    Request request = new Request.Builder()
                            .url(AI_BASE_URL + "/rest/2.0/solution/v1/text_censor/v2/user_defined" + "?access_token=" + token)
                            .method("POST", body)
                            .addHeader("Content-Type", "application/x-www-form-urlencoded")
                            .addHeader("Accept", "application/json")
                            .build();
                    Call call = HTTP_CLIENT.newCall(request);
                    try {
                        Response response = call.execute();
                        String sResponse = response.body().string();
                        LogUtils.d("dbg", "response：" + sResponse);
                        JSONObject object = new JSONObject(sResponse);
                        if (object.has("conclusionType")) {
                            if (object.optInt("conclusionType") == 1) {
                                listener.onComplete(1);
                            } else {
                                listener.onComplete(-1);
                            }
                        } else {
                            listener.onComplete(-1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onComplete(-1);
                    }
                }

            }
        }).start();

    }

    /**
     * Returns the cached token for type while it is non-empty and at most two hours old; otherwise
     * it asks AuthService for a new one, stores it with the current time and returns it. On
     * failure it posts onError and onComplete to the first non-null listener only, checked in the
     * order listener, listener2, listenerStr, and returns an empty string, which the callers take
     * as the signal to stop.
     */
    private static String getToken(String type, final Listener listener, final ImageListener listener2, final ListenerStr listenerStr) {
        // 1000 * 60 * 60 * 2 is 7,200,000 ms. Example: a token saved at t = 0 is reused while now
        // is at most t = 7,200,000, since the test is <=; at 7,200,001 a new fetch runs.
        if (System.currentTimeMillis() - CacheUtils.getBaiduTokenTime(type) <= 1000 * 60 * 60 * 2 && !TextUtils.isEmpty(CacheUtils.getBaiduToken(type))) {
            return CacheUtils.getBaiduToken(type);
        } else {
            final DataResponse dataResponse = AuthService.getServiceAuth(FeatureEnum.AI_TOOL.name(), type);
            if (dataResponse != null && dataResponse.success()) {
                // getData is cast to String. The fetch time is stored per type, so the two-hour
                // window restarts from now.
                CacheUtils.setBaiduToken(type, (String) dataResponse.getData());
                CacheUtils.setBaiduTokenTime(type, System.currentTimeMillis());
                return (String) dataResponse.getData();
            } else {
                // The error is shown on the UI thread, while the empty return lets the calling
                // worker thread skip the request.
                AppExecutors.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(dataResponse != null ? dataResponse.getMessage() : "获取Token失败，请重试");
                            listener.onComplete();
                        } else if (listener2 != null) {
                            listener2.onError(dataResponse != null ? dataResponse.getMessage() : "获取Token失败，请重试");
                            listener2.onComplete();
                        } else if (listenerStr != null) {
                            listenerStr.onError(dataResponse != null ? dataResponse.getMessage() : "获取Token失败，请重试");
                            listenerStr.onComplete();
                        }
                    }
                });

                return "";
            }

        }
    }

    /**
     * Same cache rule as getToken, but errors are reported through a StreamListener with code -1.
     */
    private static String getToken(String type, final StreamListener listener) {
        if (System.currentTimeMillis() - CacheUtils.getBaiduTokenTime(type) <= 1000 * 60 * 60 * 2 && !TextUtils.isEmpty(CacheUtils.getBaiduToken(type))) {
            return CacheUtils.getBaiduToken(type);
        } else {
            final DataResponse dataResponse = AuthService.getServiceAuth(FeatureEnum.AI_TOOL.name(), type);
            if (dataResponse != null && dataResponse.success()) {
                CacheUtils.setBaiduToken(type, (String) dataResponse.getData());
                CacheUtils.setBaiduTokenTime(type, System.currentTimeMillis());
                return (String) dataResponse.getData();
            } else {
                // A null listener leaves the empty return as the only sign of failure.
                AppExecutors.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(-1, dataResponse == null ? "获取Token失败，请重试" : dataResponse.getMessage());
                            listener.onComplete();
                        }

                    }
                });
                return "";
            }

        }
    }

    /**
     * On failure this posts onComplete(0), whether there was no reply at all or the server refused:
     * no audit ran. The caller then also reports -2 from its own thread, so the listener hears
     * twice.
     */
    private static String getToken(String type, final AuditListener listener) {
        if (System.currentTimeMillis() - CacheUtils.getBaiduTokenTime(type) <= 1000 * 60 * 60 * 2 && !TextUtils.isEmpty(CacheUtils.getBaiduToken(type))) {
            return CacheUtils.getBaiduToken(type);
        } else {
            final DataResponse dataResponse = AuthService.getServiceAuth(FeatureEnum.AI_TOOL.name(), type);
            if (dataResponse != null && dataResponse.success()) {
                CacheUtils.setBaiduToken(type, (String) dataResponse.getData());
                CacheUtils.setBaiduTokenTime(type, System.currentTimeMillis());
                return (String) dataResponse.getData();
            } else {
                AppExecutors.runOnUi(new Runnable() {
                    @Override
                    public void run() {

                        // Unlike the other two overloads there is no null check, so listener must
                        // be non-null here.
                        listener.onComplete(0);

                    }
                });
                return "";
            }

        }
    }

    /**
     * Streaming variant. The body must request "stream": true, as both transitionDataStream
     * overloads do. Partial text is delivered as it arrives, and the final text is sent with
     * type 2.
     */
    public static void requestErnieBot(Context mContext, String body1, List<ChatInfo> messages, StreamListener listener, String type) throws Exception {
        // Blocks on the network for the whole answer, so it must run off the main thread, as both
        // requestResponseStream overloads arrange. With no token it returns at once, because
        // getToken has already posted the error.
        String token = getToken("AI", listener);
        if (!TextUtils.isEmpty(token)) {
            // A separate client with 15 s timeouts. OkHttp applies the read timeout to each read,
            // so a pause of more than 15 s between streamed lines throws, and the exception
            // propagates to the caller.
            OkHttpClient client = new OkHttpClient.Builder().readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).connectTimeout(15, TimeUnit.SECONDS).build();
            Request.Builder builder = new Request.Builder();
            builder.url(AI_BASE_URL + "/rpc/2.0/ai_custom/v1/wenxinworkshop/chat/completions?access_token=" + token);
            builder.addHeader("Content-Type", "application/json");
            MediaType mediaType = MediaType.parse("application/json");
            JSONObject object = null;
            LogUtils.d("dbg", "body：" + body1);
            RequestBody bodyRequest = RequestBody.create(mediaType, body1);
            builder.post(bodyRequest);
            Call call = client.newCall(builder.build());
            // Hands the call to the listener before it runs, so the caller can cancel it.
            listener.onCancel(call);
            // Cancelling the handed-out call makes execute or a later read throw, which also
            // propagates to the caller's catch.
            Response response = call.execute();
            if (response.body() == null) {
                AppExecutors.runOnUi(() -> {
                    listener.onError(-1, "获取结果失败，请重试");
                    listener.onComplete();
                });

            } else {
                InputStream is = response.body().byteStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, Charset.defaultCharset()));
                String sResponse;
                // Collects every partial result for the final type 2 callback; it is appended to
                // only inside runOnUi tasks.
                StringBuffer sb = new StringBuffer();
                // Stays false until the first partial is delivered, so the first chunk goes out
                // with type 0 and each later one with type 1.
                AtomicBoolean isNotHeader = new AtomicBoolean(false);
                // read the streamed answer line by line: each event is one "data: {...}" line, and
                // the reader joins what arrives split across reads, multibyte characters included
                while ((sResponse = reader.readLine()) != null) {
                    sResponse.replaceAll(" ", "");
                    if (!TextUtils.isEmpty(sResponse) && !sResponse.equals("\n")) {
                        LogUtils.d("dbg", "response：" + sResponse);
                        // An error frame is a bare JSON object without result and is parsed whole.
                        // It is kept in object for the final check and not forwarded as a partial.
                        if (sResponse.contains("error_code") && !sResponse.contains("result")) {
                            object = new JSONObject(sResponse);
                        } else {
                            // Keeps the text from the first '{' to the last '}'. Example: data:
                            // {"result":"Hi"} becomes {"result":"Hi"}. A non-empty line without
                            // braces makes substring throw, which ends the request through the
                            // caller's catch.
                            object = new JSONObject(sResponse.substring(sResponse.indexOf("{"), sResponse.lastIndexOf("}") + 1));
                            // A separate final reference is needed because object is reassigned on
                            // each pass and the lambda runs later.
                            JSONObject finalObject1 = object;
                            AppExecutors.runOnUi(() -> {
                                String result = finalObject1.optString("result");
                                sb.append(result);
                                listener.onSucceed(isNotHeader.get() ? 1 : 0, result);
                                isNotHeader.set(true);
                            });
                        }
                    }
                }
                // Only the last parsed frame decides success or error. If nothing was parsed,
                // object stays null and the answer failed.
                JSONObject finalObject = object;
                AppExecutors.runOnUi(() -> {
                    if (finalObject == null) {
                        listener.onError(-1, "获取结果失败，请重试");
                        listener.onComplete();
                    } else if (finalObject.has("error_code") && !finalObject.has("result")) {
                        // For either code, a history of at most one message leaves nothing to
                        // trim, so the too-long message is sent. Otherwise onToLongError is
                        // called, and onComplete does not follow it.
                        if (finalObject.optInt("error_code") == 336103 || finalObject.optInt("error_code") == 336122) {
                            if (messages.size() <= 1) {
                                listener.onError(finalObject.optInt("error_code"), "输入的文字过长，请删减后再发送");
                                listener.onComplete();
                            } else {
                                listener.onToLongError();
                            }

                        } else {
                            // Other errors pass the server's own error_code and error_msg through.
                            listener.onError(finalObject.optInt("error_code"), finalObject.optString("error_msg"));
                            listener.onComplete();
                        }
                    } else {
                        // The usage report starts before onSucceed(2, ...) delivers the whole
                        // joined text.
                        sendCounts("CHAT_CONSTANTUIL");
                        listener.onSucceed(2, sb.toString());
                        listener.onComplete();
                    }
                });
            }
        }
    }

    /**
     * Runs the non-streaming request on the calling thread, so it must be called off the main
     * thread. Any exception from building or sending the request is reported on the activity's UI
     * thread.
     */
    public static void requestResponse(FragmentActivity mContext, List<ChatInfo> messages, String prompt, Listener listener) {
        try {
            requestErnieBot(mContext, createRequestBody(mContext, messages, prompt, listener), messages, listener);
        } catch (Exception e) {
            e.printStackTrace();
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onError(e.getMessage());
                    listener.onComplete();
                }
            });
        }
    }


    /**
     * Streams a reply to the whole chat history on the network pool. Exceptions, including failed
     * reads and cancellation, are reported as code -1 with the exception's message.
     */
    public static void requestResponseStream(Context mContext, List<ChatInfo> messages, String prompt, StreamListener listener) {
        AppExecutors.runNetworkIO(() -> {
            try {
                requestErnieBot(mContext, DataUtil.transitionDataStream(messages, prompt), messages, listener, "AI");
            } catch (Exception e) {
                e.printStackTrace();

                AppExecutors.runOnUi(() -> {
                    listener.onError(-1, e.getMessage());
                    listener.onComplete();
                });
            }
        });
    }


    /**
     * Sends content alone as one user message. The empty list passed as messages means the
     * too-long codes always give the error message, never onToLongError.
     */
    public static void requestResponseStream(Context mContext, String content, String prompt, StreamListener listener) {
        AppExecutors.runNetworkIO(() -> {
            try {
                requestErnieBot(mContext, DataUtil.transitionDataStream(content, prompt), new ArrayList<>(), listener, "AI");
            } catch (Exception e) {
                e.printStackTrace();

                AppExecutors.runOnUi(() -> {
                    listener.onError(-1, e.getMessage());
                    listener.onComplete();
                });
            }
        });
    }


    /**
     * Reports one use of feature to the backend on the network pool. A failure is only logged, so
     * an answer already delivered is unaffected.
     */
    private static void sendCounts(String feature) {
        if (CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS) > 0) {
            int num = (Integer) PrefsUtils.get("USE_NUMBER" + CacheUtils.getUserPassword().getUserName(), 0);
        }
        AppExecutors.runNetworkIO(() -> {
            try {
                AddFreeUseCountDto request = new AddFreeUseCountDto(feature);
                HttpUtils.getInstance().getService(CommonApiService.class).addUseCount(request);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }

    /**
     * Network-pool counterpart of requestResponse for a single piece of content with no history.
     */
    public static void requestResponse(Context mContext, String content, String prompt, Listener listener) {
        AppExecutors.runNetworkIO(() -> {
            try {
                requestErnieBot(mContext, DataUtil.transitionData(content, prompt), new ArrayList<>(), listener);
            } catch (Exception e) {
                e.printStackTrace();
                AppExecutors.runOnUi(() -> {
                    listener.onError(e.getMessage());
                    listener.onComplete();
                });
            }
        });

    }

    /**
     * Reads the whole reply into memory and parses it as one JSON object. With no token it returns
     * quietly, because getToken has already reported the failure.
     */
    public static void requestErnieBot(Context mContext, String body1, List<ChatInfo> messages, final Listener listener) throws Exception {
        String token = getToken("AI", listener, null, null);
        if (!TextUtils.isEmpty(token)) {
            MediaType mediaType = MediaType.parse("application/json");
            LogUtils.d("dbg", "body：" + body1);
            RequestBody body = RequestBody.create(mediaType, body1);
            Request request = new Request.Builder()
                    .url(AI_BASE_URL + "/rpc/2.0/ai_custom/v1/wenxinworkshop/chat/completions?access_token=" + token)
                    .method("POST", body)
                    .addHeader("Content-Type", "application/json")
                    .build();
            // Uses the shared client, so a slow answer can hold this thread for up to 300 s to
            // connect and 300 s per read.
            Call call = HTTP_CLIENT.newCall(request);
            listener.onCancel(call);
            Response response = call.execute();
            String sResponse = response.body().string();
            LogUtils.d("dbg", "response：" + sResponse);
            // A reply that isn't a JSON object throws here, before anything is posted, and reaches
            // the caller's catch.
            JSONObject object = new JSONObject(sResponse);

            AppExecutors.runOnUi(
                    new Runnable() {
                        @Override
                        public void run() {
                            // An error is a reply with error_code and no result; a reply carrying
                            // both is treated as success.
                            if (object.has("error_code") && !object.has("result")) {
                                if (object.optInt("error_code") == 336103 || object.optInt("error_code") == 336122) {
                                    // As in the streaming path, an empty message list (the content
                                    // sent alone) has no history to trim either.
                                    if (messages.size() <= 1) {
                                        listener.onError("输入的文字过长，请删减后再发送");
                                        listener.onComplete();
                                    } else {
                                        listener.onToLongError();
                                    }

                                } else if (object.optInt("error_code") == 336104) {
                                    // This code is passed as the message text itself instead of
                                    // error_msg.
                                    listener.onError("336104");
                                    listener.onComplete();
                                } else {
                                    listener.onError(object.optString("error_msg"));
                                    listener.onComplete();
                                }

                            } else {
                                // optString gives "" when result is absent, so a reply with
                                // neither key is delivered as an empty success.
                                String result = object.optString("result");
                                listener.onSucceed(result);
                                listener.onComplete();
                                // Unlike the streaming path, the usage report starts after
                                // onComplete.
                                sendCounts("CHAT_CONSTANTUIL");
                            }
                        }
                    }
            );


        }
    }


    /**
     * Callbacks for the non-streaming chat. When the history can be trimmed, onToLongError is sent
     * in place of onError and is not followed by onComplete.
     */
    public interface Listener {
        void onCancel(Call call);

        void onSucceed(String content);

        void onToLongError();

        void onError(String msg);

        void onComplete();
    }

    public interface ListenerStr {

        void onSucceed(String content);

        void onError(String msg);

        void onComplete();
    }

    public interface ImageListener {

        void onSucceed(ImgResultBean content);

        void onError(String msg);

        void onComplete();
    }

    /**
     * Streaming callbacks: onSucceed type 0 carries the first chunk, 1 each later chunk and 2 the
     * full joined text. onError gets -1 for local failures, or the server's error_code.
     */
    public interface StreamListener {

        /** Receives the call before it runs, so the caller can cancel it. */
        default void onCancel(Call call) {
        }

        void onSucceed(int type, String content);

        void onToLongError();

        void onError(int type, String msg);

        void onComplete();
    }


}
