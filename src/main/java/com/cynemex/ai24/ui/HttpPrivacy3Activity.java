/*
 * Displays a legal document in a WebView chosen by the "type" extra: a bundled user agreement, the
 * privacy URL from AppUtil, or remote pages built on the PRIVACY_BASE_URL meta-data. Each remote
 * URL is a format template whose three %s slots take the app name, the COMPANY_NAME value and the
 * KEFU_QQ value, and the same three values are exposed to page scripts through JsInfoBridge under
 * the name DuanZiObject. init adds the bridge and enables JavaScript before any loadUrl, since an
 * interface added after a load only reaches the next page.
 */
package com.cynemex.ai24.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.rruike.zhineti.R;
import com.cynemex.ai24.MyApplication;
import com.cynemex.ai24.databinding.ActivityPrivacyBinding;
import com.cynemex.ai24.util.AppUtil;
import config.AppConfig;

/**
 * 展示用户协议、隐私政策等
 */
public class HttpPrivacy3Activity extends BaseActivity<ActivityPrivacyBinding> {

    /**
     * Defaults to 1, the bundled user agreement, when no extra is given.
     */
    private int type = 1;
    /**
     * Initialized at construction from the application instance; with a base "B" this becomes
     * "B/vip_agreement.html?n=%s&gs=%s&qq=%s", filled later by String.format.
     */
    private String vipAgreementUrl = AppConfig.getMetaData(MyApplication.getInstance(), "PRIVACY_BASE_URL") + "/vip_agreement.html?n=%s&gs=%s&qq=%s";
    private String personalInfoUrl = AppConfig.getMetaData(MyApplication.getInstance(), "PRIVACY_BASE_URL") + "/aitool_personal.html?n=%s&gs=%s&qq=%s";
    private String sdkShareUrl = AppConfig.getMetaData(MyApplication.getInstance(), "PRIVACY_BASE_URL") + "/aitool_other_sdk.html?n=%s&gs=%s&qq=%s";

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy3Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public void init() {

        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }

        WebView webView = findViewById(R.id.webView);
        // Color 0 is fully transparent, so the layout behind the WebView shows through.
        webView.setBackgroundColor(0); // 设置背景色
        webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        webView.addJavascriptInterface(new JsInfoBridge(HttpPrivacy3Activity.this, AppConfig.getAppName(this), AppConfig.getMetaData(this, "COMPANY_NAME"), AppConfig.getMetaData(this, "KEFU_QQ")), "DuanZiObject");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Removes these three named interfaces from the WebView; the bridge added above is the
        // only interface this code registers.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        // Matched values are 1, 2, 3, 123123 and 1001; any other type, for example 4, sets no
        // title and loads no page, though the ad is still shown.
        if (type == 1) {
            getCustomTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");

        } else if (type == 2) {
            getCustomTitle("隐私政策");
            webView.loadUrl(AppUtil.getPrivacyUrl());

        } else if (type == 123123) {
            getCustomTitle("会员服务协议");
            webView.loadUrl(String.format(vipAgreementUrl, AppConfig.getAppName(this), AppConfig.getMetaData(this, "COMPANY_NAME"), AppConfig.getMetaData(this, "KEFU_QQ")));

        } else if (type == 3) {
            getCustomTitle("个人信息收集清单");
            webView.loadUrl(String.format(personalInfoUrl, AppConfig.getAppName(this), AppConfig.getMetaData(this, "COMPANY_NAME"), AppConfig.getMetaData(this, "KEFU_QQ")));

        } else if (type == 1001) {
            getCustomTitle("第三方SDK共享清单");
            webView.loadUrl(String.format(sdkShareUrl, AppConfig.getAppName(this), AppConfig.getMetaData(this, "COMPANY_NAME"), AppConfig.getMetaData(this, "KEFU_QQ")));

        }

        adControl.showAd(viewBinding.adLayout, this);
    }

    /**
     * Plain holder whose values are fixed at construction; only the annotated getters are callable
     * from page JavaScript.
     */
    public static class JsInfoBridge {

        public String appName;
        public String kefuQq;
        public String company;

        public JsInfoBridge(Context context, String name, String company, String kefuQq) {
            appName = name;
            this.kefuQq = kefuQq;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        /**
         * Exposed to scripts as getKefuQQ, so pages must use this exact casing.
         */
        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
