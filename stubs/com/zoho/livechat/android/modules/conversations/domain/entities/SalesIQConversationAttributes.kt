// Stand-in for com.zoho.livechat.android.modules.conversations.domain.entities.SalesIQConversationAttributes
// (the chat SDK, not served here): the attributes a visitor's conversation starts with, as the SDK keeps them.
package com.zoho.livechat.android.modules.conversations.domain.entities

import com.zoho.livechat.android.modules.core.domain.entities.Channel

data class SalesIQConversationAttributes(
    val name: String? = null,
    val additionalInfo: String? = null,
    val displayPicture: Any? = null,
    val departments: List<Channel.Department>? = null,
    val encodedDisplayPicture: String? = null
)
