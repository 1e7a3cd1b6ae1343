/*
 * Passes the given chat id to ConversationsHelper.sendRefreshBroadCast and adds no logic of its
 * own.
 */
package com.zoho.livechat.android.modules.conversations.ui

internal suspend fun refreshConversationAfterDraft(chatId: String) {
    ConversationsHelper.sendRefreshBroadCast(chatId)
}
