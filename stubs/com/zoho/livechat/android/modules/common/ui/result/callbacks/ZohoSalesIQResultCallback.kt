// Stand-in for com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
// (the chat SDK, not served here): the callback of the SDK's public calls.
package com.zoho.livechat.android.modules.common.ui.result.callbacks

import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult

fun interface ZohoSalesIQResultCallback<T> {
    fun onComplete(result: SalesIQResult<T>)
}
