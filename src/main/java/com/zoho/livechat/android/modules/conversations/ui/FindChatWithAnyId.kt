/*
 * A suspending wrapper that returns LiveChatUtil.getChatWithAnyId(chatId) unchanged, including a
 * null result.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun findChatWithAnyId(chatId: String): SalesIQChat? {
    return LiveChatUtil.getChatWithAnyId(chatId)
}
