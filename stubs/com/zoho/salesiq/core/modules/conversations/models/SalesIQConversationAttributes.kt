// Stand-in for com.zoho.salesiq.core.modules.conversations.models.SalesIQConversationAttributes (the chat
// SDK, not served here): the attributes that a visitor's new conversation starts with.
package com.zoho.salesiq.core.modules.conversations.models

class SalesIQConversationAttributes(val name: String? = null, val additionalInfo: String? = null, val displayPicture: Any? = null, val departments: List<String>? = null)
