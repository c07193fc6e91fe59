/*
 * Suspending wrapper that loads chat history by calling getHistoryData.
 */
package com.cynemex.ai24.ui

suspend fun ChatAiActivity.loadHistoryData() {
    getHistoryData()
}
