/*
 * Shows a web page in an AgentWeb-hosted WebView, using a URL and an optional title passed as
 * intent extras by startIntent. On each page start it injects JavaScript that hides the first
 * element with class constellation-more. A Handler then re-injects that script every 50 ms until
 * onDestroy clears it. The ad layout is hidden while the page shows a fullscreen custom view.
 * Links that are not http or https are kept out of the WebView.
 */
package com.cynemex.ai24.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.rruike.zhineti.R
import com.cynemex.ai24.databinding.ActivityWebBinding

class WebActivity : BaseActivity<ActivityWebBinding?>() {
    private var mWebView: WebView? = null
    private var mAgentWeb: AgentWeb? = null
    /**
     * Set from the EXTRA_DATA extra in init, then passed to AgentWeb's go() call.
     */
    private var url: String = ""

    //页面开始加载后每隔50毫秒去除一次Logo
    private val EVENT_HIDE_LOGO = 1

    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The hasMessages check keeps a single repeating loop running, even when several pages
            // or redirects start one after another.
            if (!mHandler.hasMessages(EVENT_HIDE_LOGO)) {
                hideLogo()
                mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50)
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            //非http/https协议的链接不在WebView中加载
            val url = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                request.url.toString()
            } else {
                request.toString()
            }
            // Returning true stops the WebView from loading the link. So http and https links load
            // normally, while a scheme such as tel: or intent: is dropped.
            return if (url == null) false else !url.startsWith("http:") && !url.startsWith("https:")
        }
    }

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        // The ad layout is hidden while a fullscreen custom view, such as fullscreen video, is
        // shown, and restored when it closes.
        override fun onShowCustomView(
            view: View,
            callback: CustomViewCallback,
        ) {
            viewBinding!!.adLayout.visibility = View.GONE
            super.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            viewBinding!!.adLayout.visibility = View.VISIBLE
            super.onHideCustomView()
        }
    }

    /**
     * Each message runs hideLogo and posts the next message itself. So once started, the loop
     * never ends on its own and relies on onDestroy to remove pending messages.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            hideLogo()
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50)
        }
    }


    /**
     * Caches the WebView from AgentWeb on first use. It must not be called before init has created
     * mAgentWeb.
     */
    private fun getWebView(): WebView? {
        if (mWebView == null) {
            mWebView = mAgentWeb!!.webCreator.webView
        }

        return mWebView
    }


    /**
     * The first load defines hideLogo in the page and the second calls it. The order matters
     * because the call needs the definition to exist.
     */
    private fun hideLogo() {
        mAgentWeb!!.webCreator.webView
            .loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('constellation-more');adDiv[0].style.display='none'}")

        mAgentWeb!!.urlLoader.loadUrl("javascript:hideLogo()")
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_web
    }

    /**
     * Steps back through the WebView history first, and leaves the screen only when there is no
     * earlier page.
     */
    fun goBack() {
        if (getWebView() != null && getWebView()!!.canGoBack()) {
            getWebView()!!.goBack()
        } else {
            onBackPressed()
        }
    }

    override fun init() {
        url = intent.getStringExtra("EXTRA_DATA") + ""
        val title = intent.getStringExtra("EXTRA_TITLE")
        if (title != null) {
            // The title bar is set only when a title extra was passed.
            getCustomTitle(title)
        }
        // Builds the WebView inside webContainer with both clients attached, so the logo loop and
        // the link filter apply from the very first page.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                viewBinding!!.webContainer,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator(-1, 2)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setWebViewClient(mWebViewClient)
            .setWebChromeClient(mWebChromeClient)
            .createAgentWeb()
            .ready()
            .go(url)

    }

    /**
     * Clearing the handler's messages stops the 50 ms loop, so hideLogo is not called again once
     * the WebView has been destroyed.
     */
    override fun onDestroy() {
        if (getWebView() != null) {
            getWebView()!!.destroy()
        }
        mAgentWeb!!.webLifeCycle.onDestroy()
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun startIntent(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("EXTRA_TITLE", title)
            intent.putExtra("EXTRA_DATA", url)
            context.startActivity(intent)
        }
    }
}
