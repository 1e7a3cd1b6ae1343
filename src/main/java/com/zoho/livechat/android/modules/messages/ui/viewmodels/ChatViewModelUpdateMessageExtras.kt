package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.messages.domain.entities.Message

/**
 * Performs the update message extras operation for the current chat, if any.
 */
internal suspend fun ChatViewModel.performUpdateMessageExtras(messageId: String, extras: Message.Extras) {
    // Without a current chat id, nothing is updated.
    val chatId = this.chatId ?: return
    updateMessageExtras.invoke(chatId, messageId, extras)
}
