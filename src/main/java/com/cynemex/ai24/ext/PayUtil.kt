/*
 * Decides whether the AI tool may be used, from cached feature access, the FREE_TRIALS config and
 * the use count stored locally by getAiUseCount.
 */
package com.cynemex.ai24.ext

import app.helpers.PrefsUtils
import com.cynemex.ai24.net.CacheUtils
import com.cynemex.ai24.net.constants.FeatureEnum
import com.cynemex.ai24.net.constants.SysConfigEnum

class PayUtil{

    companion object {
        // Usable when the feature is free or paid, or while free trials remain
        @JvmStatic
        fun ensureUse(): Boolean {
            var ensureUse = false
            if(!CacheUtils.canUse(FeatureEnum.AI_TOOL)){
                val freeTrialss = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
                if(freeTrialss > 0 ){
                    val cacheUseCount = PrefsUtils.get("USE_NUMBER" + CacheUtils.getUserPassword().userName, 0) as Int

                    // Example: with FREE_TRIALS 3, a stored count of 2 allows use and a count of 3
                    // does not; zero trials always deny.
                    ensureUse= freeTrialss > cacheUseCount
                }
            }else{
                ensureUse = true
            }

            return ensureUse
        }
    }

}
