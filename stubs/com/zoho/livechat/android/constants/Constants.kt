// Stand-in for com.zoho.livechat.android.constants (the chat SDK, not served here): the service's error codes
// the chat code tells apart, where a chat is opened from, and the SDK's messages.
package com.zoho.livechat.android.constants

import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError

object SalesIQConstants {
    const val ERROR_PERFORMING_ACTION = 1000
    const val CHAT_VISITOR_NOT_FOUND = 1001
    const val NOT_CONNECTED_TO_INTERNET = 1002
    const val CONCURRENT_CHAT_NOT_ALLOWED = 1003

    object Error {
        enum class Codes(val code: Int) { NO_ONLINE_USER_IN_DEPARTMENT(1004), CHAT_TRANSFER_ALREADY_IN_PROGRESS(1005) }
    }

    /** The public error for a service code, where there is one. */
    @JvmStatic
    fun getSalesIQErrorFromCode(code: Int?): SalesIQError? = when (code) {
        NOT_CONNECTED_TO_INTERNET -> SalesIQError.NoInternet
        CONCURRENT_CHAT_NOT_ALLOWED -> SalesIQError.ChatAlreadyExistsWithParallelConversationsDisabled
        else -> null
    }
}

enum class ChatOpenSource { START_CHAT_API, START_CHAT_API_WITHOUT_OPENING_UI }

object MobilistenConstants {
    const val JOINING_CHAT = "Joining the chat"
}
