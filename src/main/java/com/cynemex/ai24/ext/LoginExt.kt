/*
 * Gates an action behind login. When the cache reports a logged-in user, ensure runs at once;
 * otherwise a tips dialog is shown, and its callback opens either one-key login or LoginActivity,
 * depending on the app channel.
 */
package com.cynemex.ai24.ext

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cynemex.ai24.dialog.PublicDialog
import com.cynemex.ai24.entity.IDialogCallBack
import com.cynemex.ai24.net.CacheUtils
import com.cynemex.ai24.ui.LoginActivity
import com.cynemex.ai24.util.AppUtil
import login.OneKeyLoginUtils

/**
 * Created on the first Huawei-channel login and reused afterwards.
 */
var oneKeyLoginUtils : OneKeyLoginUtils? = null
fun FragmentActivity.ensureLogin(activity: FragmentActivity,ensure: () -> Unit, cancel: (() -> Unit) = {}) {
    if (!CacheUtils.isLogin()) {
          var tipsDialog = PublicDialog.createWithType(7)
          tipsDialog.callBack = IDialogCallBack {
              if(AppUtil.isHuaweiChannel(activity)){
                  if (oneKeyLoginUtils == null) {
                      oneKeyLoginUtils = OneKeyLoginUtils()
                  }
                  oneKeyLoginUtils!!.login(activity)
              }else{
                  // Non-Huawei channels fall back to the regular login screen.
                  startActivity(Intent(activity, LoginActivity::class.java))
              }
          }
        tipsDialog.show(supportFragmentManager, "PublicDialog")
    } else {
        ensure()
    }
}
