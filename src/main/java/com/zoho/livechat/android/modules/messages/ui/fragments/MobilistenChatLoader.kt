/*
 * Looks up the chat for the given id through LiveChatUtil and returns the nullable result
 * unchanged.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

internal class MobilistenChatLoader(
    private val chatId: String,
) {
    fun execute(): SalesIQChat? {
        return LiveChatUtil.getChat(chatId)
    }
}
