// Stand-in for com.zoho.livechat.android.ui.activities.ChatActivity (the chat SDK, not served here): the SDK's
// chat screen. The chat screens can't be had here; it closes at once.
package com.zoho.livechat.android.ui.activities

import android.app.Activity
import android.os.Bundle
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

class ChatActivity : Activity() {
    val chatId: String? get() = intent?.getStringExtra("chid")
    val salesIQChat: SalesIQChat? get() = chatId?.let { LiveChatUtil.getChat(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
