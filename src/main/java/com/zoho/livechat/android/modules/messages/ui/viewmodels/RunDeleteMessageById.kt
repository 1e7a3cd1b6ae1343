/*
 * Deletes one message through deleteMessage.byId, suspending on the view model's coroutine.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

internal suspend fun ChatViewModel.runDeleteMessageById(messageId: String,
                                                        messageUniqueID: String,
                                                        isReplyMessage: Boolean) {
    // The flag tells byId whether the target is a reply message.
    deleteMessage.byId(messageId, messageUniqueID, isReplyMessage)
}
