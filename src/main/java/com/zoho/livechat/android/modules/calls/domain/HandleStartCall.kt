/*
 * Reports the result of a call start request to an optional callback, opening the call screen when
 * the call was inserted and a context can be found. Every branch reports a failure value; the
 * error depends on whether the insert succeeded, whether a context exists and whether chid is
 * empty.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.operation.SalesIQApplicationManager
import com.zoho.livechat.android.provider.MobilistenInitProvider

suspend fun handleStartCall(
    isCallInsertedSucessfully: Boolean,
    chid: String?,
    callback: ZohoSalesIQResultCallback<String>?
) {

    fun startCallInvokeCallback(result: SalesIQResult<String>) {
        callback?.onComplete(result)
    }

    if (isCallInsertedSucessfully) {
        // Prefers the current activity and falls back to the application from
        // MobilistenInitProvider; both may be null.
        val context = SalesIQApplicationManager.getCurrentActivity() ?: MobilistenInitProvider.application()

        if (context != null) {
            ZSIQAVCallHelper.openCallScreen(
                context = context,
            )

            // A null or empty chid yields ActiveCallDisplayed, while a non-empty one yields
            // CallAlreadyInProgress, even after the screen was opened.
            if (chid.isNullOrEmpty()) {
                startCallInvokeCallback(SalesIQResult.failure(SalesIQError.ActiveCallDisplayed))
            } else {
                startCallInvokeCallback(SalesIQResult.failure(SalesIQError.CallAlreadyInProgress))
            }
        } else {
            startCallInvokeCallback(SalesIQResult.failure(SalesIQError.UnknownError))
        }
    } else {
        // A failed insert is reported as CallAlreadyInProgress without opening any screen.
        startCallInvokeCallback(SalesIQResult.failure(SalesIQError.CallAlreadyInProgress))
    }
}
