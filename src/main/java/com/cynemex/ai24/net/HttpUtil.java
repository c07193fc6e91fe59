/*
 * Sends an HTTP request with HttpURLConnection and returns the response body as one string. The
 * post overloads feed into each other: the four-argument form fixes the method to POST, the
 * five-argument form picks the charset, the six-argument form adds an access_token query
 * parameter, and postGeneralUrl sets headers, writes the body and reads the reply. Response
 * headers and the body are printed to standard error.
 */
package com.cynemex.ai24.net;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import config.ApiKeyProvider;

public class HttpUtil {
    /**
     * 发送POST请求（HTTP）
     */
    public static String post(String apiUrl, String accessToken, String contentType, String param)
            throws Exception
    {
        return post(apiUrl, accessToken, contentType, param, "POST");
    }
    
    public static String postGeneralUrl(String generalUrl, String contentType,
            String param, String charset, String method)
            throws Exception
    {
        URL url = new URL(generalUrl);
        // 打开和URL之间的连接
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(method);
        // 设置通用的请求属性
        conn.setRequestProperty("Content-Type", contentType);
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.addRequestProperty("X-DashScope-Async", "enable");

        String access_token = ApiKeyProvider.getApiKey();
        // An empty key from ApiKeyProvider is replaced by a fixed literal, so the Authorization
        // header is always sent.
        if (TextUtils.isEmpty(access_token)) access_token = "YOUR_API_KEY";
        conn.addRequestProperty("Authorization", "Bearer " + access_token);
        conn.setUseCaches(false);
        // 发送POST请求必须设置如下两行
        conn.setDoInput(true);
        // A body would turn a GET into a POST, so only other methods write one.
        if (!"GET".equals(method)) {
            conn.setDoOutput(true);

            // 获取URLConnection对象对应的输出流
            DataOutputStream printWriter = new DataOutputStream(conn.getOutputStream());
            try {
                // 发送请求参数
                printWriter.write(param.getBytes(charset));
                // flush输出流的缓冲
                printWriter.flush();
            } finally {
                // 关闭输出流
                printWriter.close();
            }
        }
        // For non-GET methods the stream opened above has already connected, so this call only
        // opens the connection for GET.
        conn.connect();
        Map<String, List<String>> headers = conn.getHeaderFields();
        // Each header is printed as key--->values; the status line appears under a null key.
        for (String key : headers.keySet()) {
            System.err.println(key + "--->" + headers.get(key));
        }
        // 定义BufferedReader输入流来读取URL的响应
        BufferedReader in = new BufferedReader(
                new InputStreamReader(conn.getInputStream(), charset));
        // HttpURLConnection's getInputStream throws on error statuses such as 404, so error bodies
        // are never returned here.
        String line;
        String result = "";
        try {
            while ((line = in.readLine()) != null) {
                // Line breaks are dropped, so a body of "a\nb" is returned as "ab".
                result +=  line;
            }
        } finally {
            in.close();
        }
        System.err.println("result:" + result);
        return result;
    }
    
    /**
     * 发送POST请求
     */
    public static String post(String apiUrl, String accessToken, String contentType,
                              String param, String method) throws Exception
    {
        String charset = "UTF-8";
        // URL 中含 nlp 时使用 GBK 编码
        if (apiUrl.contains("nlp")) {
            charset = "GBK";
        }
        return post(apiUrl, accessToken, contentType, param, charset, method);
    }
    
    public static String post(String apiUrl, String accessToken, String contentType,
            String param, String charset, String method) throws Exception
    {
        String urlData;
        // A null or empty token sends apiUrl unchanged.
        if (!TextUtils.isEmpty(accessToken)) {
            urlData = apiUrl + "?access_token=" + accessToken;
        }
        else {
            urlData = apiUrl;
        }
        return postGeneralUrl(urlData, contentType, param, charset, method);
    }
}
