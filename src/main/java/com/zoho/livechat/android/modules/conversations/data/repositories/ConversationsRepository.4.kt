package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.zoho.livechat.android.R
import com.zoho.livechat.android.comm.LiveChatAdapter
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.messaging.wms.common.WmsUtil
import com.zoho.livechat.android.modules.common.data.remote.entities.DebugInfo
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toSalesIQResult
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.getValue
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.triggers.domain.entities.ActionType
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.salesiqembed.ktx.asJsonArraySafe
import com.zoho.salesiqembed.ktx.asJsonObjectSafe
import com.zoho.salesiqembed.ktx.asStringSafe
import com.zoho.salesiqembed.ktx.isNotNullAndEmpty
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener
import kotlinx.coroutines.sync.withLock

class ConversationsRepository private constructor(private val application: Application) : BaseConversationsRepository {

    companion object {

        private var lock = Any()

        /**
         * Only the first Application passed is used. Later calls return the same instance and
         * ignore their argument.
         */
        internal fun getInstance(application: Application): ConversationsRepository {
            synchronized(lock) {
                return instance ?: ConversationsRepository(application).also {
                    instance = it
                }
            }
        }
    }

    private suspend fun startConversationInternal(
        acknowledgementKey: String?,
        questionText: String? = null,
        departmentId: String? = null,
        conversationType: ConversationType? = null,
        isTriggeredChat: Boolean = false,
        isBot: Boolean = false,
        attenderId: String? = null,
        attenderEmail: String? = null,
        pageTitle: String? = null,
        questionEntity: Message? = null,
        zsiqavStartCallListener: ZSIQAVStartCallListener? = null
    ): SalesIQResult<String> {
        // The mutex covers the whole check-and-create sequence, so two starts for the same chat
        // cannot both see a missing visitorid and both open a conversation.
        MobilistenCoroutine.MutexLock.getConversationAndMessage().withLock {
            // When the socket is down, the start waits for it. If it still cannot connect, the
            // question is marked failed and the call listener is told before returning.
            if (!LiveChatAdapter.isWmsConnectionLive()) {
                val isWmsConnected =
                    WmsUtil.awaitForWmsConnectionStatus()
                if (!isWmsConnected) {
                    LiveChatUtil.log("WmsConnection, onConversationStart, Wms connection failed")
                    messagesLocalDataSource.updateStatusWithAcknowledgementKey(
                        acknowledgementKey, Message.Type.Question, Message.Status.Failure
                    )
                    zsiqavStartCallListener?.onFailure(
                        application.getString(R.string.call_state_failed),
                        "Wms connection failed"
                    )
                    return SalesIQResult.failure(Throwable("WMS connection failed"))
                }
            }

            val screenName = commonPreferencesLocalDataSource.screenName
            val visitorWmsId = commonPreferencesLocalDataSource.visitorWmsId
            val appId = commonPreferencesLocalDataSource.appId

            var question = questionEntity
            if (question == null) {
                // Without a passed entity, the question is looked up by the acknowledgement key.
                question = getQuestion(acknowledgementKey)
            }

            val chat = LiveChatUtil.getChatWithAnyId(acknowledgementKey)
            LiveChatUtil.log("DuplicateChatsTest " + SalesIQCache.getOnGoingAddVisitRequestId() + " " + chat?.visitorid)

            // A new conversation is opened only when no add-visit request is in flight, the chat
            // has no visitorid yet, and screen name, WMS id and app id are all present. Otherwise
            // control falls through to the failure path below.
            if (SalesIQCache.getOnGoingAddVisitRequestId() == null && chat?.visitorid == null && screenName != null && visitorWmsId != null && appId != null) {
                val question2: String = question?.content ?: questionText ?: ""
                // Even with the other conditions met, a question with no content and no
                // questionText skips creation and ends in the failure path.
                if (question?.content != null || questionText != null) {
                    // The acknowledgement key is recorded as the in-flight new conversation
                    // request before the remote call.
                    SalesIQCache.setOnGoingNewConversationRequestId(acknowledgementKey)
                    val isLoggerEnabled = commonPreferencesLocalDataSource.getBoolean(
                        PreferenceKey.IsLoggerEnabled.getValue(), true
                    ).data ?: true
                    val sessionId = commonPreferencesLocalDataSource.sessionId
                    val avuid = commonPreferencesLocalDataSource.getAVUID()
                    val cvuid = commonPreferencesLocalDataSource.getCVUID()
                    val visitorName = commonPreferencesLocalDataSource.visitorName
                    val visitorEmail = commonPreferencesLocalDataSource.visitorEmail
                    val visitorPhone = commonPreferencesLocalDataSource.visitorPhone
                    // A chat with a non-empty attender email keeps it, otherwise the configured operator email is used
                    val operatorEmail = attenderEmail?.takeIf {
                        conversationType == ConversationType.Chat && it.isNotEmpty()
                    } ?: commonPreferencesInMemoryDataSource.chatOperatorEmail
                    // An attender id is sent only for triggered chats. Other starts leave the
                    // assignment to the server.
                    val triggeredAttenderId =
                        if (conversationType == ConversationType.Chat && isTriggeredChat) attenderId else null
                    val zldp = commonPreferencesLocalDataSource.zldp
                    val zldt = commonPreferencesLocalDataSource.zldt
                    // Empty visitor info is passed as null rather than as an empty JSON object.
                    val visitorInfo = if (commonPreferencesInMemoryDataSource.visitorInfo.isNotEmpty()) {
                        gson.toJson(commonPreferencesInMemoryDataSource.visitorInfo)
                    } else {
                        null
                    }
                    val siqVisitorLocation = commonPreferencesInMemoryDataSource.siqVisitorLocation
                    val respondedMessage = question?.respondedMessage?.let { gson.toJsonTree(it) }
                    // Chats use the chat waiting time; every other conversation type uses the call
                    // waiting time.
                    val waitingTime = if (conversationType == ConversationType.Chat) {
                        commonPreferencesInMemoryDataSource.chatWaitingTime
                    } else {
                        commonPreferencesInMemoryDataSource.callWaitingTime
                    }
                    val isCampaignSuggestionsSubscribed = commonPreferencesLocalDataSource.getBoolean(
                        "is_campaign_suggestions_subscribed", false
                    ).data
                    val encryptedObject = chat?.triggerData?.encryptedObject
                    // Without VTS params the trigger's params payload is normalised into the expected keys
                    val triggerParams: JsonElement? = chat?.triggerData?.vtsParams?.let { JsonParser.parseString(it) }
                        ?: chat?.triggerData?.params?.let { params ->
                            JsonParser.parseString(params).asJsonObjectSafe()?.apply {
                                // msg_list is renamed only when msglist is absent and msg_list
                                // reads as an array. An existing msglist is never overwritten.
                                if (!has("msglist")) {
                                    get("msg_list")?.asJsonArraySafe()?.let {
                                        add("msglist", it)
                                        remove("msg_list")
                                    }
                                }
                                get("attender")?.asJsonObjectSafe()?.entrySet()?.forEach { entry ->
                                    add(entry.key, entry.value)
                                }
                                chat?.triggerData?.delay?.let {
                                    // The trigger delay is sent as a whole number under "time",
                                    // e.g. a delay of 2.9 becomes 2.
                                    addProperty("time", it.toLong())
                                }
                                if (has("isBot")) {
                                    get("attender").asStringSafe().takeIf { it.isNotNullAndEmpty() }?.let {
                                        addProperty("botid", it)
                                    }
                                    addProperty("mode", "BOT_MESSAGE")
                                    addProperty("module", "BOT_MESSAGE")
                                    addProperty("lsid", commonPreferencesLocalDataSource.lsid)
                                } else {
                                    // value becomes both message and triggername only when no
                                    // message exists. value is then removed so it is not sent
                                    // twice.
                                    if (!has("message") && has("value")) {
                                        get("value")?.asStringSafe()?.let {
                                            addProperty("message", it)
                                            addProperty("triggername", it)
                                            remove("value")
                                        }
                                    }
                                    get("sender_name")?.asStringSafe()?.let {
                                        addProperty("sendername", it)
                                        remove("sender_name")
                                    }
                                }
                            }
                        }
                    val result = conversationsRemoteDataSource.startConversation(
                        screenName,
                        appId,
                        visitorWmsId,
                        question2,
                        acknowledgementKey,
                        question?.id ?: LDChatConfig.getServerTime().toString(),
                        departmentId,
                        conversationType,
                        isLoggerEnabled,
                        isTriggeredChat,
                        isBot,
                        sessionId,
                        avuid,
                        cvuid,
                        visitorName,
                        visitorEmail,
                        visitorPhone,
                        operatorEmail,
                        triggeredAttenderId,
                        zldp,
                        zldt,
                        pageTitle,
                        visitorInfo,
                        respondedMessage,
                        waitingTime,
                        siqVisitorLocation,
                        isCampaignSuggestionsSubscribed,
                        encryptedObject,
                        triggerParams
                    )
                    if (result.isSuccess) {
                        val messageResponse = result.data
                        // Stored encrypted visitor info is dropped only when it equals the one
                        // sent with this trigger. AccessedAnyPageOnApp and LandedOnApp keep theirs
                        // after a successful start.
                        if (chat?.triggerData?.actionType != null) {
                            val encryptedVisitorInfo =
                                triggersRepository.getEncryptedVisitorInfo(chat.triggerData?.actionType!!).data?.second
                            if (encryptedVisitorInfo != null &&
                                chat.triggerData?.encryptedObject == encryptedVisitorInfo &&
                                chat.triggerData?.actionType != null &&
                                chat.triggerData?.actionType != ActionType.AccessedAnyPageOnApp &&
                                chat.triggerData?.actionType != ActionType.LandedOnApp
                            ) {
                                triggersRepository.removeEncryptedVisitorInfo(chat.triggerData?.actionType!!)
                            }
                        }
                        var debugInfo: DebugInfo? = null
                        // onNewChatSuccess runs even for a null response or null id. Any exception
                        // it throws is logged instead of failing the start, and the null-response
                        // or null-id debug info is still sent afterwards.
                        runCatching {
                            debugInfo = when {
                                messageResponse == null -> DebugInfo.OpenConversationNullResponse(
                                    "The response of open conversation is null screen name: $screenName acknowledgement key: $acknowledgementKey"
                                )
                                messageResponse.id == null -> DebugInfo.OpenConversationChatIdNull(
                                    "The chat Id from response of open conversation is null screen name: $screenName acknowledgement key: $acknowledgementKey"
                                )
                                else -> null
                            }
                            onNewChatSuccess(
                                messageResponse,
                                acknowledgementKey,
                                isTriggeredChat,
                                questionEntity,
                                zsiqavStartCallListener
                            )
                        }.exceptionOrNull()?.let {
                            LiveChatUtil.log(it)
                            logDebugApi(DebugInfo.OpenConversationException(it.message, it.stackTraceToString()))
                        }
                        debugInfo?.let { logDebugApi(it) }
                    } else {
                        // A failed result without an error gets a placeholder with code -1, so the
                        // message read below is always available.
                        val error = result.error ?: SalesIQResponse.Error(
                            errorResponse = SalesIQResponse.Error.ErrorResponse(
                                SalesIQResponse.Error.ErrorResponse.Error_2(-1, "Error is null")
                            )
                        )
                        // On a failed request, the call listener is told only for audio
                        // conversations. Chat failures only mark the question as failed.
                        if (conversationType == ConversationType.Audio) {
                            zsiqavStartCallListener?.onFailure(
                                error.message ?: "",
                                error.message ?: ""
                            )
                        }
                        messagesLocalDataSource.updateStatusWithAcknowledgementKey(
                            acknowledgementKey, Message.Type.Question, Message.Status.Failure
                        )
                    }
                    // The caller gets the chat id, not the whole response. The add-visit request
                    // id is cleared whether the request succeeded or failed.
                    return result.copy(data = result.data?.chatId).toSalesIQResult().also {
                        SalesIQCache.clearOnGoingAddVisitRequestId()
                    }
                }
            }

            // A duplicate is reported only when both an add-visit request and a chat visitorid
            // exist. Otherwise the message lists which required values were null.
            val errorMessage = if (SalesIQCache.getOnGoingAddVisitRequestId() != null && chat?.visitorid != null) {
                "onGoingAddVisitRequestId: " + SalesIQCache.getOnGoingAddVisitRequestId() + " " + chat.visitorid
            } else {
                "The following variable(s) must not be null for open conversation Id $acknowledgementKey: " + listOf(
                    screenName to "screenName",
                    visitorWmsId to "visitorWmsId",
                    question to "question",
                    appId to "appId",
                    question?.content to "questionMessage",
                    question?.id to "questionId"
                ).getNullStrings()
            }
            // Clearing here too means a skipped start never leaves a stale add-visit request id
            // behind.
            SalesIQCache.clearOnGoingAddVisitRequestId()
            // A chat that already has a visitorid exists on the server, so pending messages are
            // resent and the question is not marked as failed.
            if (chat?.visitorid != null) {
                trySendingUnsentMessages(acknowledgementKey, chat)
                logDebugApi(DebugInfo.TriedToCreateDuplicateConversation(errorMessage))
            } else {
                messagesLocalDataSource.updateStatusWithAcknowledgementKey(
                    acknowledgementKey, Message.Type.Question, Message.Status.Failure
                )
                logDebugApi(DebugInfo.InSufficientDataForOpenConversation(errorMessage))
            }
            // The call listener hears of failure on every path that did not attempt creation,
            // whatever the conversation type.
            zsiqavStartCallListener?.onFailure("Call failed", "Call failed")
            // A separate error code for an existing conversation lets callers tell a duplicate
            // apart from missing data.
            return if (chat?.visitorid != null) {
                SalesIQResult.failure(
                    SalesIQResult.Error(
                        "Conversation already created",
                        SalesIQError.Conversations.ConversationAlreadyCreated.code
                    )
                )
            } else {
                SalesIQResult.failure(Throwable(errorMessage))
            }
        }
    }
}
