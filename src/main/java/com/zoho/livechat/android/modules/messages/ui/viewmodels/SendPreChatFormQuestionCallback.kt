/*
 * Passes a result's success flag to an optional callback; a null callback means nothing happens.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.common.result.SalesIQResult

internal fun sendPreChatFormQuestionCallback(callback: ((Boolean) -> Unit)?, result: SalesIQResult<*>) {
    if (callback != null) {
        callback(result.isSuccess())
    }
}
