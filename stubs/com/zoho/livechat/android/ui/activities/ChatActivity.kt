// Stand-in for com.zoho.livechat.android.ui.activities.ChatActivity (the chat SDK, not served here): the SDK's
// chat screen. The chat screens can't be had here; it closes at once.
package com.zoho.livechat.android.ui.activities

import android.app.Activity
import android.os.Bundle

class ChatActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
