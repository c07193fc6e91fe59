/*
 * Static helpers shared across the app: clipboard copy, the app label and manifest meta-data,
 * policy page URLs built from that meta-data, a path for new media files, a network check, a
 * special-character test and time formatting. It also stores two lists in preferences as JSON
 * objects joined by "<#>": user-made assistants under "route_history" and style entries under
 * "FXYY". Each save method writes that joined string and the matching get method splits and parses
 * it back, so the separator and keys must match on both sides.
 */
package com.cynemex.ai24.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.cynemex.ai24.MyApplication;
import com.cynemex.ai24.entity.AiChatBean;
import com.cynemex.ai24.entity.ModelJsonCollectBean;
import app.helpers.PrefsUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import config.AppConfig;
import app.helpers.ModelListHelper;

public class AppUtil {


    /**
     * 复制文本
     */
    public static void copyTextWithToast(Context context, String text) {
        // Uses the older setText call and shows a toast; copyToClipboard below sets a ClipData
        // instead and shows nothing.
        ClipboardManager clipboard = (ClipboardManager) context.
                getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }


    /**
     * 复制
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clipData);
    }

    /**
     * Asks the package manager for this app's label and returns an empty string if the package
     * lookup fails.
     */
    public static String getAppName() {
        PackageManager pm = MyApplication.getInstance().getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(MyApplication.getInstance().getPackageName(),
                    PackageManager.GET_META_DATA);
            // getApplicationLabel returns a CharSequence; this cast assumes it is a String.
            return (String) pm.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取用户创建的助手
     */
    public static LinkedList<AiChatBean> getCustomAssistants() throws JSONException {
        // Returns null, not an empty list, when nothing is stored, so callers must check for null.
        LinkedList<AiChatBean> beanList = null;
        String json = (String) PrefsUtils.get("route_history", "");
        if (!TextUtils.isEmpty(json)) {
            String[] jsonArray = ModelListHelper.split(json, "<#>");
            if (jsonArray.length > 0) {
                beanList = new LinkedList<>();
                for (String jsonStr : jsonArray) {
                    AiChatBean b = new AiChatBean();
                    // An entry that is not valid JSON makes the JSONObject constructor throw,
                    // which aborts the whole load.
                    b.fromJSON(new JSONObject(jsonStr));
                    beanList.add(b);
                }
            }
        }
        return beanList;
    }


    /**
     * 获取风格语言
     */
    public static ArrayList<ModelJsonCollectBean> getFxyyList() throws JSONException {
        ArrayList<ModelJsonCollectBean> beanList = null;
        String json = (String) PrefsUtils.get("FXYY", "");
        if (!TextUtils.isEmpty(json)) {
            String[] jsonArray = ModelListHelper.split(json, "<#>");
            if (jsonArray.length > 0) {
                beanList = new ArrayList<>();
                for (String jsonStr : jsonArray) {
                    ModelJsonCollectBean b = new ModelJsonCollectBean();
                    b.fromJSON(new JSONObject(jsonStr));
                    beanList.add(b);
                }
            }
        }
        // When nothing is stored, five default style entries are saved and then read back through
        // the recursive call, so callers get beans parsed the same way as stored ones.
        if (beanList == null) {
            beanList = new ArrayList<>();
            beanList.add(new ModelJsonCollectBean("历史专家"));
            beanList.add(new ModelJsonCollectBean("生活经验"));
            beanList.add(new ModelJsonCollectBean("星座情感"));
            beanList.add(new ModelJsonCollectBean("饮食计划"));
            beanList.add(new ModelJsonCollectBean("高情商表达"));
            saveFxyyList(beanList);

            return getFxyyList();
        }
        return beanList;
    }


    /**
     * 判断当前应用的渠道是否为华为
     */
    public static boolean isHuaweiChannel(Context context) {
        // Compares the channel meta-data value with a fixed channel name, ignoring case.
        return AppConfig.getMetaData(context, "UMENG_CHANNEL").equalsIgnoreCase("huawei");
    }


    /**
     * 创建文件
     * @param fileType 文件后缀
     * @param headName 文件名前缀
     */
    public static File createMediaFile(Context context,String fileType, String headName) {

        // Only builds a path, named prefix + yyyyMMdd_HHmmss timestamp + suffix; for example,
        // headName "IMG_" and fileType ".jpg" give IMG_ followed by the current time and .jpg. The
        // file itself is not created.
        File resFile = null;
        String cameraDir = getCameraDir();

        //Android 11（R，API 30）默认分区存储
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            //1.首先判断沙盒外有没有Download文件夹
            if (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) == null) {
                // On API 30 and above, if the app-specific Downloads directory is unavailable, the
                // file goes into the root of the app's external files directory.
                String cachePath = context.getExternalFilesDir(null).getAbsolutePath();
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                        Locale.CHINESE).format(new Date());
                resFile = new File(cachePath + File.separator + headName + timeStamp + fileType);

            } else {
                //2.沙盒外有公共文件夹就保存在公共文件夹
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                        Locale.CHINESE).format(new Date());
                // Otherwise the path points into the public Downloads directory.
                resFile = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), headName + timeStamp + fileType);
            }
            return resFile;
        } else {
            // Below API 30 the public DCIM/Camera folder is used first. If it cannot be made, a
            // Camera folder under the app's external files directory is used, and null is returned
            // if that also fails.
            if (!TextUtils.isEmpty(cameraDir)) {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                        Locale.CHINESE).format(new Date());
                resFile = new File(cameraDir + File.separator + headName + timeStamp + fileType);
            } else {
                try {
                    String aPath =  context.getExternalFilesDir("").getAbsolutePath() + "/Camera";
                    File dir = new File(aPath);
                    if (!dir.exists() && !dir.mkdirs()) {
                        return null;
                    }
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                            Locale.CHINESE).format(new Date());
                    resFile = new File(dir
                            .getPath() + File.separator + headName + timeStamp + fileType);
                    return resFile;
                } catch (Exception e) {
                    return null;
                }
            }
            return resFile;
        }
    }

    /**
     * 获取相机路径
     */
    public static String getCameraDir() {
        // Creates DCIM/Camera if it is missing and returns its path, or null when it neither
        // exists nor can be created.
        String aPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM) + "/Camera";
        File dir = new File(aPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getPath();
    }



    /**
     * 隐私协议
     */
    public static String getPrivacyUrl() {
        // Joins the base URL meta-data with the app name, the COMPANY_NAME value and the KEFU_QQ
        // value with two fixed marker strings removed; all values are appended as they are.
        String ename = getAppName();
        return AppConfig.getMetaData(MyApplication.getInstance(), "PRIVACY_APPSITE_BASE_URL") + "/aitool.html?n=" + ename +
                "&gs=" + getMetaData("COMPANY_NAME") +
                "&qq=" + getMetaData("KEFU_QQ").replace("QQ", "").
                replace("@qq.com", "");
    }

    /**
     * 用户协议
     */
    public static String getUserAgreementUrl() {
        String ename = getAppName();
        // Builds the same query as getPrivacyUrl; only the page path differs.
        return AppConfig.getMetaData(MyApplication.getInstance(), "PRIVACY_APPSITE_BASE_URL") + "/user_agreement.html?n=" + ename +
                "&gs=" + getMetaData("COMPANY_NAME") +
                "&qq=" + getMetaData("KEFU_QQ").replace("QQ", "").
                replace("@qq.com", "");
    }


    /**
     * 判断是否含有特殊字符
     *
     * @return true为包含，false为不包含
     */
    public static boolean containsSpecialChars(String str) {
        // True if any one character from the ASCII and full-width punctuation set appears: "a.b"
        // gives true, while "a-b_c" gives false because hyphen, underscore and slash are not in
        // the set.
        String regex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Matcher m = Pattern.compile(regex).matcher(str);
        return m.find();
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager == null) {
                return false;
            }

            // Any exception is caught and reported as not connected.
            NetworkInfo info = connManager.getActiveNetworkInfo();
            if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }
    /**
     * Bundle.getString returns null for an absent key; the empty string is returned only when the
     * package lookup fails.
     */
    public static String getMetaData(String key) {
        try {
            ApplicationInfo appInfo = MyApplication.getInstance().getPackageManager().getApplicationInfo(
                MyApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);

            return appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * 格式化时间
     *
     * @param time   时间
     * @param format 格式
     */
    public static String formatTime(long time, String format) {
        // Formats with the device's default locale; time is in epoch milliseconds.
        return new SimpleDateFormat(format).format(time);
    }


    /**
     * 保存用户创建的助手
     */
    public static void saveCustomAssistants(LinkedList<AiChatBean> beanList) throws JSONException {
        // A null or empty list is stored as an empty string, which getCustomAssistants reads back
        // as null.
        if (beanList == null || beanList.isEmpty()) {
            PrefsUtils.put("route_history", "");
            return;
        }
        List<String> jsonList = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            jsonList.add(beanList.get(i).toJSON().toString());
        }
        // Entries keep their list order and are joined with "<#>", the separator the matching
        // getter splits on.
        PrefsUtils.put("route_history", ModelListHelper.join(jsonList, "<#>"));
    }


    /**
     * 保存语言风格
     */
    public static void saveFxyyList(ArrayList<ModelJsonCollectBean> beanList) throws JSONException {
        // Storing an empty string makes the next getFxyyList call re-create and save the default
        // entries.
        if (beanList == null || beanList.isEmpty()) {
            PrefsUtils.put("FXYY", "");
            return;
        }

        List<String> jsonList = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            jsonList.add(beanList.get(i).toJSON().toString());
        }
        PrefsUtils.put("FXYY", ModelListHelper.join(jsonList, "<#>"));
    }
}
