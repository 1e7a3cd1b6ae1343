/*
 * Fetches the chat for the fragment's currentChatId through LiveChatUtil, which may be null.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun currentChatById(chatFragment: ChatFragment): SalesIQChat? {
    return LiveChatUtil.getChat(chatFragment.currentChatId)
}
