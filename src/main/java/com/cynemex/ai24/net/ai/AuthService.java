/*
 * Obtains access tokens in two ways. getServiceAuth asks the app's own backend through
 * CommonApiService for a token for a feature and API name, and this is what AiInterface caches.
 * The getAuth pair instead fetches a token directly from the AI service's OAuth endpoint with
 * client credentials. Both report failure by returning null instead of throwing.
 */
package com.cynemex.ai24.net.ai;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.rruike.zhineti.R;
import com.cynemex.ai24.net.DataResponse;
import com.cynemex.ai24.net.HttpUtils;
import com.cynemex.ai24.net.common.CommonApiService;
import com.cynemex.ai24.net.common.dto.BaiduAccessTokenDto;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import config.AppConfig;

public class AuthService {

    /**
     * 获取权限token
     */
    public static String getAuth(Context context) {
        // Reads both credentials from string resources, so it needs a Context that has the app's
        // resources.
        return getAuth(context.getResources().getString(R.string.clientId),
                context.getResources().getString(R.string.clientSecret));
    }


    /**
     * Any exception from the service call is logged and turned into null, so callers must check
     * for null as well as success().
     */
    public static DataResponse<String> getServiceAuth(String feature, String apiName) {
        try {
            BaiduAccessTokenDto dto = new BaiduAccessTokenDto(feature, apiName);
            return HttpUtils.getInstance().getService(CommonApiService.class).baiduAccessToken(dto);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取API访问token
     *
     * @param ak - API Key
     * @param sk - Secret Key
     * @return access_token
     */

    public static String getAuth(String ak, String sk) {
        // 获取token地址
        String authHost = AppConfig.getMetaData(Utils.getApp(), "AI_BASE_URL") + "/oauth/2.0/token?";
        // Example: with ak "a" and sk "b" the URL ends in
        // /oauth/2.0/token?grant_type=client_credentials&client_id=a&client_secret=b.
        String getAccessTokenUrl = authHost
                // 1. grant_type为固定参数
                + "grant_type=client_credentials"
                // 2. API Key
                + "&client_id=" + ak
                // 3. Secret Key
                + "&client_secret=" + sk;
        try {
            URL realUrl = new URL(getAccessTokenUrl);
            // 打开和URL之间的连接
            HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            // 获取所有响应头字段
            Map<String, List<String>> map = connection.getHeaderFields();
            // 遍历所有的响应头字段
            for (String key : map.keySet()) {
                // Every response header goes to standard error, for logging only.
                System.err.println(key + "--->" + map.get(key));
            }
            // 定义BufferedReader输入流来读取URL的响应
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            String result = "";
            String line;
            while ((line = in.readLine()) != null) {
                // Line breaks are dropped, which the JSON parser doesn't need between tokens.
                result += line;
            }
            JSONObject jsonObject = new JSONObject(result);
            // getString throws when access_token is absent, and getInputStream throws on an HTTP
            // error status, so both cases end in the catch and return null.
            return jsonObject.getString("access_token");
        } catch (Exception e) {
            System.err.printf("获取token失败！");
            e.printStackTrace(System.err);
        }
        return null;
    }

}
