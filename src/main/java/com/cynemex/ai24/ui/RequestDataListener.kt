/*
 * Receives a streamed AI reply and writes it into the shared chat activity: code 0 adds a new
 * message, code 1 appends to the last one, and any other code counts the use and may save it.
 * Errors clear stored error info and show a toast unless the request was cancelled or the activity
 * destroyed. A too-long error shrinks the context count and resends. All state lives on the
 * activity, so the adapter's last row must be the reply begun under code 0.
 */
package com.cynemex.ai24.ui

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import app.helpers.PrefsUtils
import app.helpers.ToastUtils2
import com.cynemex.ai24.database.entity.ChatInfo
import com.cynemex.ai24.net.CacheUtils
import com.cynemex.ai24.net.ai.AiInterface
import kotlinx.coroutines.launch
import okhttp3.Call

class RequestDataListener(private val activity: ChatAiActivity) : AiInterface.StreamListener {
    override fun onCancel(call: Call) {
        // Keeps the call so onError can check isCanceled on it.
        activity.mCall = call
    }

    override fun onComplete() {
        activity.isResponse = false
    }

    override fun onError(code: Int, message: String?) {
        // Cancelled requests (mCall cancelled, whatever the error says) and errors after the
        // activity is destroyed are dropped without a toast.
        if (activity.onDestroyFlag || "Canceled" == message || activity.mCall?.isCanceled() == true) {
            return
        }
        activity.lifecycleScope.launch { activity.clearErrorInfo() }
        if (code == 336104) {
            ToastUtils2.showToast(activity, "提示词有不当词汇，请修改后重试")
        } else {
            ToastUtils2.showToast(activity, "数据错误，请重试：$message")
        }
        activity.adapter.hideWaiting()
    }

    override fun onSucceed(code: Int, data: String) {
        when (code) {
            // first part of the reply: add it as a new message
            0 -> {
                try {
                    if (!activity.onDestroyFlag) {
                        // With mStrSendInit empty, the row is tagged with the model type;
                        // otherwise it gets the fixed "definal" type, and the final code then
                        // skips the database save.
                        val taskType =
                            if (TextUtils.isEmpty(activity.mStrSendInit))
                                activity.info.modelType
                            else
                                "definal"
                        activity.recordAndShow(taskType, 0, System.currentTimeMillis(), data, false)
                    }
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
                activity.adapter.hideWaiting()
            }
            // further parts: append to the last message
            1 -> {
                // Assumes at least one row exists; an empty list throws IndexOutOfBoundsException
                // here.
                val lastMessage =
                    activity.adapter.data.get(activity.adapter.data.size - 1)
                lastMessage.content = lastMessage.content + data
                activity.adapter.notifyDataSetChanged()
                activity.recyclerScrollToBottom()
            }
            // reply finished: count the use and store the message
            else -> {
                // The per-user key joins USE_NUMBER with the user name, so user "a" reads
                // "USE_NUMBERa" with a default of 0 and stores back 1.
                val number = PrefsUtils.get("USE_NUMBER" + CacheUtils.getUserPassword().userName, 0) as Int
                PrefsUtils.put("USE_NUMBER" + CacheUtils.getUserPassword().userName, number + 1)
                activity.recyclerScrollToBottom()
                val lastMessage =
                    activity.adapter.data.get(activity.adapter.data.size - 1)
                if (TextUtils.isEmpty(activity.mStrSendInit)) {
                    activity.lifecycleScope.launch { activity.setDatabase(lastMessage) }
                }
            }
        }
    }

    override fun onToLongError() {
        if (activity.onDestroyFlag) {
            return
        }
        // Counted from the clear-context mark, as filterContinuousList counts.
        val positionList: List<*> = rowsAfterClear(activity.adapter.data, activity.clearIndex).filter {
            val chatInfo = it as ChatInfo
            (chatInfo.role == 0 || chatInfo.role == 1) && chatInfo.id == 0 && !chatInfo.isIgnore
        }
        // Sets continuousPosition to two less than the number of matching rows; for example, 5
        // matching user or assistant rows give 3 before requestData retries.
        activity.continuousPosition = positionList.size - 2
        activity.requestData()
    }
}
