// Stand-in for com.zoho.livechat.android.modules.core.domain.enums.CommunicationMode (the chat SDK, not
// served here): how a department can be reached.
package com.zoho.livechat.android.modules.core.domain.enums

enum class CommunicationMode { CHAT, CALL, CHAT_AND_CALL }
