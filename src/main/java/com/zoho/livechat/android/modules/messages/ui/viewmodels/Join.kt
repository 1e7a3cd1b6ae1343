/*
 * Forwards both IDs to the view model's joinConversation use case.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

internal suspend fun ChatViewModel.join(chatId: String, conversationId: String) {
    joinConversation.invoke(chatId, conversationId)
}
