package com.cynemex.ai24.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that works around the Android 5.x crash when a WebView is inflated with an
 * AppCompat-themed context, by giving it a fresh configuration context on those versions.
 */
public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        // The context has to be replaced before super runs, which is why a static helper builds
        // it.
        super(getFixedContext(context), attrs);
    }

    private static Context getFixedContext(Context context) {
        // Applies to API 21 and 22 only. Every other version gets the given context unchanged,
        // theme included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
