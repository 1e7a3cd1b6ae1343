// Stand-in for the chat SDK's request classes in com.zoho.livechat.android.api (not served here): the requests
// that the chat screen's pieces send. No chat service is reachable, so each request reports that it failed.
package com.zoho.livechat.android.api

import com.zoho.livechat.android.constants.SalesIQConstants

interface ApiResponseCallback {
    fun onSuccess()
    fun onError(chatId: String?, errorCode: Int, errorMessage: String?)
    fun onComplete()
}

private const val UNREACHABLE = "The chat service can't be reached"

/** Reopens a closed chat with a message. */
class ReOpen(
    private val message: String?,
    private val visitorId: String?,
    private val messageId: String?,
    private val chatId: String?,
    private val callback: ApiResponseCallback?,
) {
    fun request() {
        callback?.onError(chatId, SalesIQConstants.NOT_CONNECTED_TO_INTERNET, UNREACHABLE)
        callback?.onComplete()
    }
}

/** Closes a conversation. */
class CloseChat {
    fun request(conversationId: String?, callback: ApiResponseCallback?) {
        callback?.onError(null, SalesIQConstants.NOT_CONNECTED_TO_INTERNET, UNREACHABLE)
        callback?.onComplete()
    }
}

/** Tells the operator what the visitor is typing. */
class PredictMessageStatus(private val visitorId: String?, private val text: String?, private val sid: String?, private val chatId: String?) {
    fun request() {}
}

/** The visitor's answer to the translation consent. */
class GDPRTranslationConsent(private val visitorId: String?, private val languageCode: String?, private val permitted: Boolean) {
    fun request() {}
}
