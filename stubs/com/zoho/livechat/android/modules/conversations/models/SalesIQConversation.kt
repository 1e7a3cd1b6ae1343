// Stand-in for com.zoho.livechat.android.modules.conversations.models.SalesIQConversation (the chat SDK,
// not served here): a chat or call as the SDK's public API reports it.
package com.zoho.livechat.android.modules.conversations.models

open class SalesIQConversation(val id: String?)
