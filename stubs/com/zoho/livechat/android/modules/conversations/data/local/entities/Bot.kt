// Stand-in for com.zoho.livechat.android.modules.conversations.data.local.entities.Bot (the chat SDK, not
// served here): a bot that answers a trigger.
package com.zoho.livechat.android.modules.conversations.data.local.entities

data class Bot(val id: String?, val name: String?)
