// Stand-in for com.zoho.livechat.android.provider.CursorUtility (the chat SDK, not served here): the SDK's
// database queries. Chats are kept in LiveChatUtil's memory here, not in a database, so a raw query finds no
// rows, and syncing a chat keeps it there.
package com.zoho.livechat.android.provider

import android.database.Cursor
import android.database.MatrixCursor
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

object CursorUtility {
    @JvmStatic
    fun executeRawQuery(query: String): Cursor {
        val columns = Regex("SELECT (.+?) FROM", RegexOption.IGNORE_CASE).find(query)?.groupValues?.get(1)
            ?.split(",")?.map { it.trim() } ?: emptyList()
        return MatrixCursor(columns.toTypedArray())
    }

    @JvmStatic
    fun syncConversation(chat: SalesIQChat?) = chat?.let { LiveChatUtil.saveChat(it) }
}
