/*
 * Suspending wrapper that clears stored error info through deleteErrorInfoDatabase.
 */
package com.cynemex.ai24.ui

suspend fun ChatAiActivity.clearErrorInfo() {
    deleteErrorInfoDatabase()
}
