/*
 * Turns a chat lookup into exactly one callback outcome: success carrying visitorChat when chat is
 * non-null, otherwise failure with ConversationNotAvailable.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.VisitorChat
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult

internal suspend fun deliverChatResult(
    chat: SalesIQChat?,
    callback: ZohoSalesIQResultCallback<VisitorChat>,
    visitorChat: VisitorChat
) {
    // chat is only checked for null and nothing is read from it, so the success payload is always
    // the visitorChat the caller passed in.
    if (chat != null) {
        callback.onComplete(SalesIQResult.success(visitorChat))
    } else {
        callback.onComplete(SalesIQResult.failure(SalesIQError.ConversationNotAvailable))
    }
}
