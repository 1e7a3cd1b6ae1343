/*
 * Forwards a chat message's new status, keyed by chat id and message key, to the update-status use
 * case.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.messages.domain.entities.Message

/**
 * Performs the update message status operation.
 */
internal suspend fun ChatViewModel.performUpdateMessageStatus(chatId: String, messageKey: String, messageStatus: Message.Status) {
    updateMessageStatus.invoke(chatId, messageKey, messageStatus)
}
