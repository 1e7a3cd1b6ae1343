package com.zoho.livechat.android.modules.conversations.ui.viewmodels

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError

/**
 * Suspending lambda for handling error result during conversation initiation
 */
internal class ErrorResultHandler(
    private val callback: (Any?) -> Unit,
    private val errorCallback: (Int) -> Unit,
    private val error: SalesIQResult.Error
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Both callbacks always fire, with callback(null) first and errorCallback second.
        callback(null)
        // Report the string resource describing the conversation error
        var errorData = SalesIQError.getErrorData(error, SalesIQError.Module.Conversations)
        // Only the resource id is passed on; the rest of errorData is dropped.
        errorCallback(errorData.stringResourceId)
    }
}
