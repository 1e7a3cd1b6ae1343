// Stand-in for com.zoho.livechat.android.modules.conversations.data.local.entities.WaitingChatDetails (the chat
// SDK, not served here): the bot a triggered conversation waits for.
package com.zoho.livechat.android.modules.conversations.data.local.entities

data class WaitingChatDetails(val attenderId: String?, val attenderName: String?, val isIntelligentTrigger: Boolean)
