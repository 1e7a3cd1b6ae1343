/*
 * Forwards to sendPreChatFormQuestion with null and true as its third and fourth arguments,
 * passing the optional callback through unchanged.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.domain.entities.Message

internal suspend fun ChatViewModel.sendPreChatFormQuestionAsync(chat: SalesIQChat, visitorMessage: Message, callback: ((Boolean) -> Unit)?) {
    sendPreChatFormQuestion(chat, visitorMessage, null, true, callback)
}
