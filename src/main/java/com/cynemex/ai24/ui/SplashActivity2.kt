/*
 * Runs the launch screen: it holds back all startup work until privacy consent is stored, then
 * arms a fallback timer, starts analytics, tries an auto-login, loads a splash ad and seeds the
 * creation list table from a bundled JSON asset. Navigation to MainActivity goes through the
 * main-looper handler, where message 2 is a 7-second fallback and jumpDelay sends message 1;
 * either one ends in startActivity. The isClickAd, isOnStop and isToMain flags work with onResume
 * and onStop so that a launch requested while the screen is stopped waits until it resumes.
 */
package com.cynemex.ai24.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Window
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.tencent.bugly.crashreport.CrashReport
import com.cynemex.ai24.MyApplication
import com.cynemex.ai24.database.DatabaseSingle
import com.cynemex.ai24.database.entity.CreationListInfo
import com.cynemex.ai24.databinding.ActivitySplLaunchBinding
import com.cynemex.ai24.net.CacheUtils
import com.cynemex.ai24.net.InterfaceManager.LoginNet
import com.cynemex.ai24.net.NetManager
import com.cynemex.ai24.net.event.AutoLoginEvent
import app.helpers.PrefsUtils
import com.cynemex.ai24.util.AppUtil

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import config.ApiKeyProvider

import ad.AdControl

import callbacks.AdListener

import app.privacy.PrivacyDialog

import app.helpers.ClickThrottle
import app.helpers.StreamUtils

import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity2 : BaseActivity<ActivitySplLaunchBinding>() {

    /**
     * Set before the config thread starts and cleared when it finishes, so a second initAds call
     * in that window returns at once.
     */
    val isLoading = AtomicBoolean(false)
    /**
     * Never reset here: failures 1 to 3 reload the ad, and the fourth (4 > 3) goes to jumpDelay
     * instead.
     */
    var failCount = 0
    var isClickAd = false
    var isOnStop = false
    /**
     * Records that navigation was requested, even when startActivity skipped it because the screen
     * was stopped.
     */
    var isToMain = false
    var privacyPolicyDialog: PrivacyDialog? = null

    val listener = object : AdListener {

        override fun onAdTick(millisUntilFinished: Long) {

        }

        override fun onAdDismissed() {
            // After a tap the fallback message 2 is armed again for 7000 ms, and onResume calls
            // jumpDelay when the user returns.
            if (!isClickAd)
                jumpDelay()
            else
                handler.sendEmptyMessageDelayed(2, 7000)
        }

        override fun onAdPresent() {
            // Cancels the fallback timer while an ad is showing, so that navigation waits for a
            // dismiss or failure callback.
            handler.removeMessages(2);
        }

        override fun onAdFailed(errorMsg: String) {
            failCount++
            if (failCount > 3) {
                jumpDelay()
            } else
            // 重新加载广告
                adControl.loadSplashAd(this@SplashActivity2, viewBinding.industryLayout, null, this)
        }

        override fun onAdClick() {
            Log.i("RSplashActivity", "onAdClick")
            isClickAd = true
        }
    }

    override fun getImmersionTag(): Int {
        return 6
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    override fun isUserEvent(): Boolean {
        return true
    }

    override fun init() {
        // With the default false, a first launch runs none of initAll until the user consents.
        val isReadPrivacy = PrefsUtils.get("isReadPrivacy", false) as Boolean
        if (!isReadPrivacy) {
            showPrivacyDialog()
        } else {
            initAll()
        }
    }

    fun initAll() {

        // Unless an ad callback removes it, this message opens MainActivity after 7000 ms.
        handler.sendEmptyMessageDelayed(2, 7000)

        MyApplication.getInstance().initUmengAnalytics()
        autoLogin()
        initAds()

        // The coroutine is tied to the activity's lifecycle and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            val creationListInfoDao =
                DatabaseSingle.getInstance().getDb().creationListInfoDao()
            // 判断表是否有数据
            val count = creationListInfoDao.getCount()
            // Seeding happens only when the table is empty, so the asset list is inserted once and
            // later launches skip it.
            if (count == 0) {
                // TypeToken keeps the generic List<CreationListInfo> type, which Gson cannot get
                // from the erased class alone.
                val itemType = object : TypeToken<List<CreationListInfo>>() {}.type
                try {
                    val ins = assets.open("creationList.json")
                    val json = StreamUtils.readStream(ins).toString()
                    val list = Gson().fromJson<MutableList<CreationListInfo>>(
                        json,
                        itemType
                    )
                    val creationListInfoDao =
                        DatabaseSingle.getInstance().getDb().creationListInfoDao()
                    creationListInfoDao.inserts(list)
                } catch (e: Exception) {
                }
            }
        }
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.rruike.zhineti.R.layout.activity_spl_launch
    }

    fun initAds() {
        if (isLoading.get()) {
            return
        }
        isLoading.set(true)
        // 初始化异常崩溃日志上报的SDK
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        val mainActivity = this
        // Config loading runs off the main thread, and the ad decision is posted back to the UI
        // thread because loadSplashAd is given a view.
        Thread {
            ApiKeyProvider.initConfig(mainActivity, "aitool", "AI_TOOL")
            runOnUiThread {
                if (ApiKeyProvider.isAdEnabled()) {
                    adControl.loadSplashAd(
                        this@SplashActivity2,
                        viewBinding.industryLayout,
                        null,
                        listener
                    )
                } else {
                    jumpDelay()
                }
            }
            // This is cleared after the UI work is posted, not after it has run.
            isLoading.set(false)
        }.start()
    }

    fun startActivity() {
        isToMain = true
        // isToMain stays true when the screen is stopped, so onResume makes the navigation happen
        // later.
        if (isOnStop) return
        startActivity(Intent(this@SplashActivity2, MainActivity::class.java))
        // finish() removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Messages 1 and 2 both lead here; the what value only decides which pending messages
            // can be removed.
            startActivity()
        }
    }

    fun autoLogin() {
        val userPassword = CacheUtils.getUserPassword()
        // Without a stored user name, only configs are loaded and no login is attempted.
        if (TextUtils.isEmpty(userPassword.userName)) {
            LoginNet.loadConfigs()
            return
        }
        // On this channel the stored token is refreshed only when it is no longer valid; other
        // channels log in again with the saved credentials on every launch.
        if (AppUtil.isHuaweiChannel(this)) {
            val tokenValid = CacheUtils.isTokenValid()
            if (!tokenValid) {
                try {
                    NetManager.refreshToken(CacheUtils.getLoginData().encryptedRefreshToken)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            NetManager.logNet(
                CacheUtils.getUserPassword().userName, CacheUtils.getUserPassword().password
            )
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(autoLoginEvent: AutoLoginEvent?) {
        autoLoginEvent?.isSuccess
    }

    fun jumpDelay() {
        val sharedPreferences = getSharedPreferences("userinfo", MODE_PRIVATE)
        // Copies the stored flag into AdControl's shared field before navigating, with false when
        // it was never saved.
        val isGiveHaoping = sharedPreferences.getBoolean("ISGiveHaoping", false)
        AdControl.isGiveHaoping = isGiveHaoping
        // Navigation only happens when isClickAllowed() returns true, which also keeps repeated
        // triggers from the ad callbacks and timer from starting MainActivity twice in quick
        // succession.
        if (ClickThrottle.isClickAllowed()) {
            handler.sendEmptyMessage(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to come before the content view is set, so the window setup is
        // done before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarEnable(false)
            .init()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing pending messages keeps a delayed timer from starting MainActivity after this
        // activity has been destroyed.
        handler.removeMessages(1)
        handler.removeMessages(2)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        isOnStop = false
        // A deferred navigation takes priority; otherwise, returning from a tapped ad moves on
        // through jumpDelay.
        if (isToMain) {
            startActivity()
        } else if (isClickAd) {
            jumpDelay()
        }
    }

    override fun onStop() {
        super.onStop()
        // Any startActivity call from now until onResume is held back.
        isOnStop = true
    }

    fun showPrivacyDialog() {
        // The dialog is created once and reused, but its listener is set again on every call.
        if (privacyPolicyDialog == null) {
            privacyPolicyDialog = PrivacyDialog(this)
        }
        privacyPolicyDialog!!.setListener(object : PrivacyDialog.ConsentListener {
            override fun onConsent() {
                PrefsUtils.put("isReadPrivacy", true)
                initAll()
            }

            override fun onReject() {
                // Rejecting closes the app screen without saving consent, so the next launch shows
                // the dialog again.
                finish()
            }

        })
        privacyPolicyDialog!!.show()

    }


}
