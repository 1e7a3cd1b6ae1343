package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.messages.domain.entities.Message
import kotlinx.coroutines.delay

/**
 * Syncs messages asynchronously, optionally with typing delay.
 *
 * @param typingDelay Optional typing delay in seconds. If provided, messages are added and shown with typing indicator.
 * @param message List of messages to sync
 */
internal suspend fun ChatViewModel.syncMessagesAsync(typingDelay: Long?, message: List<Message>) {
    if (typingDelay != null) {
        addMessages(message, true)
        for (msg in message) {
            updateMessageTypingStatus(msg.chatId, msg.id, true)
            // A message's own typing delay overrides the shared one; both are seconds, so 2 waits
            // 2000 ms. Messages wait one after another, so delays add up.
            delay((msg.meta?.typingDelay ?: typingDelay) * 1000)
            updateMessageTypingStatus(msg.chatId, msg.id)
        }
    } else {
        for (msg in message) {
            syncMessage(msg)
        }
    }
}
