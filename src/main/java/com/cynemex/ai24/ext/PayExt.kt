/*
 * Checks whether the AI tool may be used and keeps the per-user usage count in step with the
 * server. ensureUsePayResult runs the callback when PayUtil.ensureUse allows it and otherwise
 * opens PayActivity. getAiUseCount fetches the count on the network executor, stores it under
 * USE_NUMBER plus the user name, posts a UseCountEventbus and then hops to the UI thread.
 */
package com.cynemex.ai24.ext

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.helpers.PrefsUtils
import com.cynemex.ai24.entity.UseCountEventbus
import com.cynemex.ai24.net.AppExecutors
import com.cynemex.ai24.net.BaseDto
import com.cynemex.ai24.net.CacheUtils
import com.cynemex.ai24.net.HttpUtils
import com.cynemex.ai24.net.common.CommonApiService
import com.cynemex.ai24.net.constants.FeatureEnum
import com.cynemex.ai24.ui.PayActivity
import org.greenrobot.eventbus.EventBus

fun ensureUsePay(activity: FragmentActivity, callback: () -> Unit) {
    activity.ensureUsePayResult(callback, null)
}

fun FragmentActivity.ensureUsePayResult(callback: () -> Unit, launcher: ActivityResultLauncher<Intent>? = null) {
    if (PayUtil.ensureUse()) {
        callback()
    } else {
        startActivity(Intent(this, PayActivity::class.java))
    }
}
fun getAiUseCount(context: Context, callback: () -> Unit){
    AppExecutors.runNetworkIO {
        try {
            val executeApi = HttpUtils.getInstance().getService(CommonApiService::class.java).getUseCount(BaseDto())
            if (executeApi.success()){
                if(!executeApi.data.isNullOrEmpty()){
                    // Only the first entry is read, and it is stored only when its functionName
                    // matches one of these two names; a null or empty list stores 0 instead.
                    if(executeApi.data!![0].functionName.equals("CHAT_CONSTANTUIL") || executeApi.data!![0].functionName.equals(FeatureEnum.AI_TOOL.name)){
                        PrefsUtils.put("USE_NUMBER" + CacheUtils.getUserPassword().userName,executeApi.data!![0].count)
                    }
                }else{
                    PrefsUtils.put("USE_NUMBER" + CacheUtils.getUserPassword().userName,0)
                }
                // Lets listeners refresh their display of the remaining uses after the count has
                // been written.
                EventBus.getDefault().post(UseCountEventbus(1))
                AppExecutors.runOnUi(Runnable {
                    callback()
                })
            }else{
                // A failed response still calls back on the UI thread, just as success and
                // exceptions do, so callers proceed whatever the outcome.
                AppExecutors.runOnUi(Runnable {
                    callback()
                })
            }
        }catch (e : Exception){
            e.printStackTrace()
            AppExecutors.runOnUi(Runnable {
                callback()
            })
        }
    }
}
