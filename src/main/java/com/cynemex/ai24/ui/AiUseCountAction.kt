/*
 * Runs a send as a callback chain: getAiUseCount, then ensureUsePay, and only inside both
 * callbacks hides the keyboard and calls sendData.
 */
package com.cynemex.ai24.ui

import app.helpers.InputMethodHelper
import com.cynemex.ai24.ext.ensureUsePay
import com.cynemex.ai24.ext.getAiUseCount

class AiUseCountAction(private val activity: ChatAiActivity) : () -> Unit {
    override fun invoke() {
        getAiUseCount(activity) {
            ensureUsePay(activity) {
                InputMethodHelper.hideSoftInput(activity.viewBinding.editText, activity)
                activity.sendData()
            }
        }
    }
}
