// Stand-in for com.zoho.livechat.android.modules.conversations.data.remote.ConversationsRemoteDataSource (the
// chat SDK, not served here): the chat service's conversation requests. No chat service can be reached from
// here, so each request fails as unreachable.
package com.zoho.livechat.android.modules.conversations.data.remote

import com.google.gson.JsonElement
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.conversations.data.remote.entities.ConversationResponse
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import java.io.IOException

class ConversationsRemoteDataSource {

    private fun <T> unreachable(): SalesIQResponse<T> = SalesIQResponse.failure(IOException("No chat service is reachable"))

    suspend fun startConversation(
        screenName: String, appId: String, visitorId: String, question: String, acknowledgementKey: String,
        messageId: String, departmentId: String?, conversationType: ConversationType?, isLoggerEnabled: Boolean,
        isTriggeredChat: Boolean, isBot: Boolean, sessionId: String?, avuid: String?, cvuid: String?,
        visitorName: String?, visitorEmail: String?, visitorPhone: String?, operatorEmail: String?,
        triggeredAttenderId: String?, zldp: String?, zldt: String?, pageTitle: String?, visitorInfo: String?,
        respondedMessage: JsonElement?, waitingTime: Int?, visitorLocation: String?,
        isCampaignSuggestionsSubscribed: Boolean?, encryptedObject: String?, triggerParams: JsonElement?
    ): SalesIQResponse<ConversationResponse> = unreachable()

    suspend fun joinConversation(screenName: String, chatId: String, sessionId: String, visitorInstanceId: String): SalesIQResponse<Unit> =
        unreachable()

    suspend fun leaveAsMissedConversation(
        screenName: String, messageId: String, visitorId: String, visitorName: String?, visitorEmail: String?,
        visitorPhone: String?, avuid: String?, cvuid: String?, zldt: String?, chid: String?, visitinfo: String?,
        message: String, deptId: String, messageAckId: String, conversationType: ConversationType,
        campaignsSuggestionSubscriptionAsked: Boolean?
    ): SalesIQResponse<ConversationResponse> = unreachable()

    suspend fun missConversation(screenName: String?, conversationId: String?, isCancelledCall: Boolean): SalesIQResponse<Unit> =
        unreachable()

    companion object {
        private val instance = ConversationsRemoteDataSource()

        @JvmStatic
        fun getInstance() = instance
    }
}
