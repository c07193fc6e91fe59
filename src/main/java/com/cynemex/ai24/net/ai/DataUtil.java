/*
 * Builds the JSON request bodies sent to the AI service and encodes files as Base64. The chat
 * builders turn a ChatInfo history or a single piece of content into a messages array with an
 * optional system prompt and fixed search and citation flags, and the streaming forms add
 * "stream": true. The other builders fill the image-question, image-generation and task-result
 * bodies. Every JSON builder returns null instead of throwing when building fails.
 */
package com.cynemex.ai24.net.ai;

import android.os.Build;
import android.text.TextUtils;

import com.cynemex.ai24.database.entity.ChatInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.cynemex.ai24.util.Base64Util;

public class DataUtil {

    /**
     * Reads the whole file at path and returns it as Base64, optionally URL-encoded as UTF-8.
     * Example: the bytes "hi" become "aGk=", and with urlEncode that becomes "aGk%3D". On API 26
     * and later an IOException reaches the caller. On older versions it is logged and the method
     * returns null.
     */
    public static String getFileContentAsBase64(String path, boolean urlEncode) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            byte[] b = Files.readAllBytes(Paths.get(path));
            String base64 = Base64.getEncoder().encodeToString(b);
            if (urlEncode) {
                base64 = URLEncoder.encode(base64, "utf-8");
            }
            return base64;
        } else {
            try {
                InputStream in = new FileInputStream(path);
                //创建一个字节缓冲区
                byte[] buffer = new byte[in.available()];
                //读取文件内容
                in.read(buffer);
                //关闭输入流
                in.close();
                //把byte[]转换成Base64字符串
                String base64 = Base64Util.encode(buffer);
                return urlEncode ? URLEncoder.encode(base64, "utf-8") : base64;
            } catch (IOException e) {
                //输出IO异常
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Maps each ChatInfo in list order: role 0 becomes "assistant" and every other role "user".
     * Example: a user "hi" then a role-0 "hello" with system "Be brief" gives messages [{user,
     * hi}, {assistant, hello}], system "Be brief", disable_search false and enable_citation false.
     * An empty list gives an empty array.
     */
    public static String transitionData(List<ChatInfo> messages, String systemStr) {
        try {
            JSONObject object = new JSONObject();
            JSONArray array = new JSONArray();
            for (ChatInfo chatInfo : messages) {
                JSONObject object1 = new JSONObject();
                object1.put("role", chatInfo.getRole() == 0 ? "assistant" : "user");
                object1.put("content", chatInfo.getContent());
                array.put(object1);
            }

            object.put("messages", array);
            // A null or empty prompt leaves the system key out entirely instead of sending an
            // empty one.
            if (!TextUtils.isEmpty(systemStr)) {
                object.put("system", systemStr);
            }

            object.put("disable_search", false);
            object.put("enable_citation", false);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Same body as transitionData plus "stream": true, the form that the streaming requestErnieBot
     * reads line by line.
     */
    public static String transitionDataStream(List<ChatInfo> messages, String systemStr) {
        try {
            JSONObject object = new JSONObject();
            JSONArray array = new JSONArray();
            for (ChatInfo chatInfo : messages) {
                JSONObject object1 = new JSONObject();
                object1.put("role", chatInfo.getRole() == 0 ? "assistant" : "user");
                object1.put("content", chatInfo.getContent());
                array.put(object1);
            }

            object.put("messages", array);
            if (!TextUtils.isEmpty(systemStr)) {
                object.put("system", systemStr);
            }
            object.put("stream", true);

            object.put("disable_search", false);
            object.put("enable_citation", false);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Single-message form: content always goes out with role "user", and there is no history.
     */
    public static String transitionDataStream(String content, String systemStr) {
        try {
            JSONObject object = new JSONObject();
            JSONArray array = new JSONArray();

            JSONObject object1 = new JSONObject();
            object1.put("role", "user");
            object1.put("content", content);
            array.put(object1);


            object.put("messages", array);
            if (!TextUtils.isEmpty(systemStr)) {
                object.put("system", systemStr);
            }
            object.put("stream", true);

            object.put("disable_search", false);
            object.put("enable_citation", false);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Image question body: image is added only when imgStr is non-null, while question and the
     * output_CHN flag are always put. org.json's put removes the key for a null value, so a null
     * content leaves question out.
     */
    public static String transitionDataComprehend(String content, boolean isChn, String imgStr) {
        try {
            JSONObject object = new JSONObject();
            if (imgStr != null) {
                object.put("image", imgStr);
            }
            object.put("question", content);
            object.put("output_CHN", isChn);

            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Image-generation body: num is sent as n, and null string arguments are left out, because put
     * removes the key for null.
     */
    public static String transitionDataComprehendImg(String prompt, String negativeStr, String size, int num, String style) {
        try {
            JSONObject object = new JSONObject();
            object.put("prompt", prompt);
            object.put("negative_prompt", negativeStr);
            object.put("size", size);
            object.put("n", num);
            object.put("style", style);

            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Body that identifies a task by its id alone, for asking about its result.
     */
    public static String transitionDataComprehendResult(String taskId) {
        try {
            JSONObject object = new JSONObject();
            object.put("task_id", taskId);

            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Non-streaming counterpart of transitionDataStream(String, String);
     * AiInterface.requestResponse uses it for content sent alone.
     */
    public static String transitionData(String content, String systemStr) {
        try {
            JSONObject object = new JSONObject();
            JSONArray array = new JSONArray();


            JSONObject object1 = new JSONObject();
            object1.put("role", "user");
            object1.put("content", content);
            array.put(object1);

            object.put("messages", array);
            if (!TextUtils.isEmpty(systemStr)) {
                object.put("system", systemStr);
            }

            object.put("disable_search", false);
            object.put("enable_citation", false);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
