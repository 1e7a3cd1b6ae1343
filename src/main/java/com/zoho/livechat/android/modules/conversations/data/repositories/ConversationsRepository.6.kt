package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import com.zoho.livechat.android.modules.common.data.remote.entities.DebugInfo
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toSalesIQResult
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.conversations.domain.entities.LeaveMessageResponse
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.SalesIQCache
import kotlinx.coroutines.flow.first

/**
 * One instance per process. The Application passed to later getInstance calls is ignored once the
 * instance exists.
 */
class ConversationsRepository private constructor(application: Application) : BaseConversationsRepository {

    companion object {
        private var instance: ConversationsRepository? = null
        private val lock = Any()

        internal fun getInstance(application: Application): ConversationsRepository {
            // The lock keeps concurrent first calls from building two instances.
            return synchronized(lock) {
                instance ?: ConversationsRepository(application).also { instance = it }
            }
        }
    }

    /**
     * Joins a conversation once per process. The in-memory joined set, not the server, blocks a
     * second join.
     */
    override suspend fun joinConversation(chatId: String, conversationId: String): SalesIQResult<Unit> {
        val screenName = commonPreferencesLocalDataSource.getScreenName()
        val visitorWmsId = commonPreferencesLocalDataSource.getVisitorWmsId()
        val sessionId = commonPreferencesLocalDataSource.getSessionId()
        val isAlreadyJoined = commonPreferencesInMemoryDataSource.getJoinedConversationIds().contains(conversationId)

        // An already-joined conversation fails first. Missing preferences are only logged and
        // reported when the join is new.
        if (screenName == null || visitorWmsId == null || sessionId == null || isAlreadyJoined) {
            if (isAlreadyJoined) {
                return SalesIQResult.failure(Throwable("Conversation already joined (ID: $conversationId)"))
            } else {
                val nullValues = getNullStrings(
                    listOf(
                        screenName to "screenName",
                        visitorWmsId to "visitorWmsId",
                        sessionId to "sessionId"
                    )
                )
                logDebugApi(DebugInfo.InSufficientDataForJoinConversation(nullValues))
                return SalesIQResult.failure(Throwable("The following variable(s) must not be null for /join: $nullValues"))
            }
        } else {
            return conversationsRemoteDataSource.joinConversation(
                screenName = screenName,
                chatId = conversationId,
                sessionId = sessionId,
                visitorInstanceId = visitorWmsId
            ).also { result ->
                if (result.isSuccess) {
                    // The ID is recorded only on success, so a failed join can be retried.
                    commonPreferencesInMemoryDataSource.getJoinedConversationIds().add(conversationId)
                }
                if (!result.isSuccess) {
                    // A missing error is reported with the code -1
                    val error = result.error ?: SalesIQResponse.Error(
                        data = SalesIQResponse.Error.ErrorResponse(
                            SalesIQResponse.Error.ErrorResponse.Error(-1, "Error is null")
                        )
                    )
                    // The local error handling is skipped when the error carries no code. A
                    // missing error gets code -1 and is still handled.
                    error.code?.let { code ->
                        conversationsLocalDataSource.handleError(conversationId = conversationId, errorCode = code)
                    }
                }
            }.toSalesIQResult()
        }
    }

    /**
     * Every exit path clears the ongoing add-visit request ID, on success, on failure and on
     * missing input.
     */
    override suspend fun leaveAsMissedConversation(
        chatId: String,
        acknowledgementKey: String,
        departmentId: String,
        message: String,
        pageTitle: String?,
        conversationType: ConversationType
    ): SalesIQResult<LeaveMessageResponse> {
        // first() waits for the first emission of each message flow. The Question lookup runs only
        // when no ReopenQuestion is found.
        val screenName = commonPreferencesLocalDataSource.getScreenName()
        val visitorWmsId = commonPreferencesLocalDataSource.getVisitorWmsId()
        // The reopen question is preferred; the question is the fallback
        val messageEntity = messagesLocalDataSource.getMessages(
            messageAckId = acknowledgementKey,
            chatId = chatId,
            messageType = Message.Type.ReopenQuestion
        ).data?.first()?.firstOrNull() ?: messagesLocalDataSource.getMessages(
            messageAckId = acknowledgementKey,
            chatId = chatId,
            messageType = Message.Type.Question
        ).data?.first()?.firstOrNull()

        // An empty messageId is rejected just like a null one.
        if (screenName == null || visitorWmsId == null || messageEntity?.messageId.isNullOrEmpty()) {
            SalesIQCache.clearOnGoingAddVisitRequestId()
            return SalesIQResult.failure(
                Throwable(
                    "The following variable(s) must not be null for /leavemessage: ${
                        getNullStrings(
                            listOf(
                                screenName to "screenName",
                                visitorWmsId to "visitorWmsId",
                                messageEntity?.messageId to "messageId"
                            )
                        )
                    }"
                )
            )
        } else {
            // Holds the caller's chatId unless a successful response supplies its own chatId.
            var leaveMessageChatId = chatId
            return conversationsRemoteDataSource.leaveAsMissedConversation(
                screenName = screenName,
                messageId = messageEntity?.messageId!!,
                visitorId = visitorWmsId,
                visitorName = commonPreferencesLocalDataSource.getVisitorName(),
                visitorEmail = commonPreferencesLocalDataSource.getVisitorEmail(),
                visitorPhone = commonPreferencesLocalDataSource.getVisitorPhone(),
                avuid = commonPreferencesLocalDataSource.getAVUID(),
                cvuid = commonPreferencesLocalDataSource.getCVUID(),
                zldt = commonPreferencesLocalDataSource.getZldt(),
                chid = pageTitle,
                visitinfo = gson.toJson(
                    commonPreferencesInMemoryDataSource.getVisitorInfo()
                        .takeIf { it.isNotEmpty() }),
                message = message,
                deptId = departmentId,
                messageAckId = acknowledgementKey,
                conversationType = conversationType,
                campaignsSuggestionSubscriptionAsked = if (commonPreferencesLocalDataSource.contains(
                        "is_campaign_suggestions_subscribed"
                    ).data == true
                ) {
                    // Sent only when the key was stored, so "never asked" (null) stays distinct
                    // from false.
                    commonPreferencesLocalDataSource.getBoolean(
                        key = "is_campaign_suggestions_subscribed",
                        fallback = false
                    ).data
                } else {
                    // The preference key is absent, so the subscription question counts as never
                    // asked.
                    null
                }
            ).also { result ->
                if (result.isSuccess) {
                    result.data?.let {
                        handleLeaveMessage(it)
                        leaveMessageChatId = it.chatId
                    }
                    SalesIQCache.clearOnGoingAddVisitRequestId()
                }
                if (!result.isSuccess) {
                    val error = result.error ?: SalesIQResponse.Error(
                        data = SalesIQResponse.Error.ErrorResponse(
                            SalesIQResponse.Error.ErrorResponse.Error(-1, "Error is null")
                        )
                    )
                    SalesIQCache.clearOnGoingAddVisitRequestId()
                }
            }.let { result ->
                val leaveMessageResponse = LeaveMessageResponse(
                    chatId = leaveMessageChatId,
                    isSuccessful = result.isSuccess
                )
                // The response carries the server's chatId on success, or the original chatId on
                // failure.
                if (result.isSuccess) {
                    SalesIQResult.success(leaveMessageResponse)
                } else {
                    // A failure without any error payload becomes a generic Throwable.
                    result.error?.let { error ->
                        SalesIQResult.failure(SalesIQResult.Error(error.message, error.code))
                    } ?: SalesIQResult.failure(Throwable("Leave message failed and cause is null"))
                }
            }
        }
    }
}
