// Stand-in for com.zoho.livechat.android.modules.conversations.models.CommunicationMode (the chat SDK, not
// served here): how a department can be reached, as the SDK's public API names it.
package com.zoho.livechat.android.modules.conversations.models

enum class CommunicationMode { CHAT, CALL, CHAT_AND_CALL }
