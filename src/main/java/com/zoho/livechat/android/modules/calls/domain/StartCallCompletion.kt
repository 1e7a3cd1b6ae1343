/*
 * Converts an internal SalesIQResult into the public SalesIQResult type and hands it to an
 * optional callback when run is called. A success passes the data through unchanged, and a failure
 * is rebuilt as a DynamicError.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError

internal class StartCallCompletion<T>(
    private val callback: ZohoSalesIQResultCallback<T>?,
    private val result: SalesIQResult<T>
) {
    fun run() {
        // With no callback there is nobody to notify, so run returns without doing anything.
        val finalCallBack = callback ?: return
        finalCallBack.onComplete(
            if (result.isSuccess) {
                com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult.success(data = result.data)
            } else {
                com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult.failure(
                    error = SalesIQError.DynamicError(
                        statusCode = (result.error as? SalesIQResult.Error)?.code ?: SalesIQError.UnknownError.code,
                        actualMessage = result.error?.message ?: SalesIQError.UnknownError.message
                    )
                )
            }
        )
    }
}
