// Stand-in for com.zoho.livechat.android.parser.DynamicVariableParser (the chat SDK, not served here): fills
// the %variables% of a portal message with the chat's details.
package com.zoho.livechat.android.parser

import com.zoho.livechat.android.utils.LiveChatUtil

object DynamicVariableParser {
    @JvmStatic
    fun getParsedString(chatId: String?, message: String): String {
        val chat = LiveChatUtil.getChat(chatId)
        return message.replace("%attender_name%", chat?.attenderName.orEmpty())
            .replace("%department_name%", chat?.departmentName.orEmpty())
    }
}
