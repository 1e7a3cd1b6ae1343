package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.VisitorChat
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult

// Delivers the result to the pending callback and returns the removed callback
internal suspend fun invokeStartChatCallback(
    chatId: String,
    result: SalesIQResult<VisitorChat>
): ZohoSalesIQResultCallback<VisitorChat>? {
    // The callback runs while still registered and is only then removed; an unknown chatId
    // notifies nobody and returns null.
    ConversationsHelper.startChatCallbacks[chatId]?.onComplete(result)
    return ConversationsHelper.startChatCallbacks.remove(chatId)
}
