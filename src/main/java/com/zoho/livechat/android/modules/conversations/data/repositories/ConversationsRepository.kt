/*
 * Keeps local conversation state in step with the chat server: it starts, joins, leaves as missed,
 * marks missed and deletes conversations, and serves stored preferences, drafts and flow messages.
 * A start request runs from startConversation into startConversationInternal. That method waits
 * for the WMS connection, gathers visitor and trigger data from preferences, calls the remote data
 * source and passes the response to onNewChatSuccess. onNewChatSuccess writes ids, times, status
 * and queue details into the conversations table and the message rows, then fires chat listener
 * events. Leaving a conversation as missed follows the same pattern through handleLeaveMessage.
 * All callers share one instance whose lazy data sources, in-memory preferences and cached request
 * ids form the shared state, and the conversation-and-message mutex serialises the writes made
 * while it is held.
 */
package com.zoho.livechat.android.modules.conversations.data.repositories

import android.app.Application
import android.content.ContentValues
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.zoho.livechat.android.R
import com.zoho.livechat.android.comm.LiveChatAdapter
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.constants.UrlUtil
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.messaging.wms.common.WmsUtil
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.data.remote.CommonRemoteDataSource
import com.zoho.livechat.android.modules.common.data.remote.entities.DebugInfo
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toSalesIQResult
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.result.toSalesIQResult
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.commonpreferences.data.inmemory.CommonPreferencesInMemoryDataSource
import com.zoho.livechat.android.modules.commonpreferences.data.local.CommonPreferencesLocalDataSource
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.getValue
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource
import com.zoho.livechat.android.modules.conversations.data.remote.ConversationsRemoteDataSource
import com.zoho.livechat.android.modules.conversations.data.remote.entities.ConversationResponse
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.conversations.domain.entities.LeaveMessageResponse
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.conversations.domain.usecases.GetFlowMessageUseCase
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.data.remote.responses.MessageResponse
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.data.repository.mapper.toDomainEntity
import com.zoho.livechat.android.modules.messages.data.repository.mapper.toRoomEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.triggers.data.TriggersRepository
import com.zoho.livechat.android.modules.triggers.domain.entities.ActionType
import com.zoho.livechat.android.parser.DynamicVariableParser
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.provider.ZohoLDContract
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.salesiqembed.ktx.asJsonArraySafe
import com.zoho.salesiqembed.ktx.asJsonObjectSafe
import com.zoho.salesiqembed.ktx.asStringSafe
import com.zoho.salesiqembed.ktx.fromJsonSafe
import com.zoho.salesiqembed.ktx.isGreaterThan
import com.zoho.salesiqembed.ktx.isNotNull
import com.zoho.salesiqembed.ktx.isNotNullAndEmpty
import com.zoho.salesiqembed.ktx.isNull
import com.zoho.salesiqembed.ktx.toIntOr
import com.zoho.salesiqembed.ktx.toIntOrZero
import com.zoho.salesiqembed.ktx.toLongOrZero
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener
import com.zoho.zsiqcore.av.model.ZSIQAVRtcpData
import java.text.DecimalFormat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * The constructor is private, so instances come only from getInstance and every caller works with
 * the same lazily built set of data sources.
 */
internal class ConversationsRepository private constructor(internal val application: Application) :
    BaseConversationsRepository {

    companion object {
        /**
         * Read and written only inside synchronized(lock), so two threads racing on the first call
         * still end up with a single repository.
         */
        private var instance: ConversationsRepository? = null
        private var lock: Any = Any()

        /**
         * The application passed on the first call is the one kept. Later calls ignore their
         * argument and return the existing instance.
         */
        internal fun getInstance(application: Application): ConversationsRepository {
            synchronized(lock) {
                if (instance == null) {
                    instance = ConversationsRepository(application)
                }
                return instance!!
            }
        }

        /**
         * Uses the application recorded by MobilistenInitProvider. The !! throws a
         * NullPointerException if none has been recorded yet.
         */
        internal fun getInstance() = getInstance(MobilistenInitProvider.application()!!)
    }

    /**
     * Each data source below is built on first access and then reused for the life of the
     * singleton.
     */
    private val conversationsRemoteDataSource: ConversationsRemoteDataSource by lazy {
        ConversationsRemoteDataSource()
    }

    private val commonRemoteDataSource: CommonRemoteDataSource by lazy {
        CommonRemoteDataSource()
    }

    internal val brandRepository: BrandRepository by lazy {
        BrandRepository.getInstance(application)
    }

    private val conversationsLocalDataSource: ConversationsLocalDataSource by lazy {
        ConversationsLocalDataSource()
    }

    internal val commonPreferencesLocalDataSource: CommonPreferencesLocalDataSource by lazy {
        CommonPreferencesLocalDataSource.getInstance(application)
    }

    /**
     * This is a getter rather than a lazy delegate, so every access goes back to getInstance
     * instead of keeping a reference in this class.
     */
    private val commonPreferencesInMemoryDataSource: CommonPreferencesInMemoryDataSource
        get() = CommonPreferencesInMemoryDataSource.getInstance()

    internal val messagesLocalDataSource: MessagesLocalDataSource by lazy {
        MessagesLocalDataSource()
    }

    internal val messagesRepository: MessagesRepository by lazy {
        MessagesRepository.getInstance(application)
    }

    private val triggersRepository: TriggersRepository by lazy {
        TriggersRepository.getInstance(application)
    }

    /**
     * Reads the shared Gson from DataModule on each access, so serialisation here matches the rest
     * of the data layer.
     */
    private val gson: Gson
        get() = DataModule.gson

    /**
     * Removes the five ongoing-context preference entries only when the given key equals the
     * stored acknowledgement key. Finishing one conversation therefore leaves another
     * conversation's pending context in place.
     */
    private fun clearOngoingContextData(acknowledgementKey: String) {
        if (acknowledgementKey == commonPreferencesLocalDataSource.getString(PreferenceKey.OngoingConversationContextAcknowledgementKey.getValue()).data) {
            LiveChatUtil.log("Clearing Ongoing Context Data")
            commonPreferencesLocalDataSource.remove(PreferenceKey.OngoingConversationContextAcknowledgementKey.getValue())
            commonPreferencesLocalDataSource.remove(PreferenceKey.OngoingConversationContextRequestedMessages.getValue())
            commonPreferencesLocalDataSource.remove(PreferenceKey.OngoingConversationContextAppStatus.getValue())
            commonPreferencesLocalDataSource.remove(PreferenceKey.IsOngoingConversationContextAutoReplyOn.getValue())
            commonPreferencesLocalDataSource.remove(PreferenceKey.IsCampaignSuggestionsSubscribed.getValue())
        }
    }

    /**
     * Deletes conversation rows and, unless shouldDeleteMessages is false, their messages, and
     * returns the number of rows removed. The WHERE clause is assembled from the arguments. For
     * example, exceptionalStatusList [1,6,5,7] with no ids gives "(STATUS != ? AND STATUS != ? AND
     * STATUS != ? AND STATUS != ?)" with the arguments ["1","6","5","7"]. Only chatId gives
     * "(CHATID =?)" with [chatId]. Both ids give "(CHATID =? OR VISITORID =? )". No ids and no
     * statuses gives an empty selection with null arguments.
     */
    private suspend fun deleteConversations(
        chatId: String? = null,
        visitorId: String? = null,
        shouldDeleteMessages: Boolean = true,
        exceptionalStatusList: Array<Int> = arrayOf()
    ): Int {
        // Ids must be read before the delete, because once the rows are gone there is nothing left
        // to tell which message threads belong to them.
        val existingConversationIds = arrayListOf<Pair<String?, String?>>()

        // Only a bulk delete that also removes messages needs this list. The query skips rows with
        // status 1, 5, 6 or 7, the same set that clearConversationsExcept keeps.
        if (shouldDeleteMessages && chatId.isNull() && visitorId.isNull()) {
            getConversationIds(
                "SELECT CHATID, VISITORID FROM SIQ_CONVERSATIONS WHERE (STATUS != '1' AND STATUS != '5' AND STATUS != '6' AND STATUS != '7')",
                existingConversationIds
            )
        }

        // Each excluded status is bound as a selection argument
        val rowsDeleted = application.contentResolver.delete(
            ZohoLDContract.ChatConversation.contenturi,
            "${if (exceptionalStatusList.isEmpty()) "" else exceptionalStatusList.joinToString(
                prefix = "(",
                postfix = ")",
                separator = " AND "
            ) { "STATUS != ?" }}${if (chatId.isNotNull() && visitorId.isNotNull()) "(CHATID =? OR VISITORID =? )" else if (chatId.isNotNull()) "(CHATID =?)" else if (visitorId.isNotNull()) "(VISITORID =?)" else ""}",
            if (exceptionalStatusList.isNotEmpty() && chatId.isNull() && visitorId.isNull()) exceptionalStatusList.map { it.toString() }
                .toTypedArray() else if (chatId != null && visitorId != null && exceptionalStatusList.isNotEmpty()) {
                (exceptionalStatusList.map { it.toString() } + chatId + visitorId).toTypedArray()
            } else if (chatId != null && visitorId != null) {
                arrayOf(chatId, visitorId)
            } else if (chatId != null) arrayOf(chatId) else if (visitorId != null) arrayOf(visitorId) else null
        )

        // Callers that pass false keep the messages, and only the conversation row count is
        // reported.
        if (!shouldDeleteMessages) return rowsDeleted

        // For a targeted delete, messages are removed by chat id. When only a visitorId is given,
        // chatId is null and the let block does nothing, so no messages are deleted.
        if (chatId.isNotNull() || visitorId.isNotNull()) {
            chatId?.let {
                messagesRepository.deleteMessages(chatId, visitorId)
            }
        } else {
            // Bulk case: each pre-read pair with a non-null chat id has its messages removed.
            // Pairs with a null CHATID are skipped.
            existingConversationIds.forEach { pair ->
                pair.first?.let { messagesRepository.deleteMessages(it, pair.second) }
            }
        }

        return rowsDeleted
    }

    /**
     * Appends a (CHATID, VISITORID) pair to the caller's list for each row of the raw query. The
     * query must select both columns by those names, or getColumnIndexOrThrow throws.
     */
    private fun getConversationIds(
        query: String,
        existingConversationIds: ArrayList<Pair<String?, String?>>
    ) {
        CursorUtility.executeRawQuery(query).apply {
            // moveToFirst is called before the count check, so an empty cursor adds nothing and
            // falls straight through to close.
            this.moveToFirst()
            if (count.isGreaterThan(0)) {
                do {
                    existingConversationIds.add(
                        Pair(
                            this.getString(getColumnIndexOrThrow("CHATID")),
                            this.getString(getColumnIndexOrThrow("VISITORID"))
                        )
                    )
                } while (moveToNext())
            }
            // Releases the cursor once all rows have been copied into the list.
            close()
        }
    }

    /**
     * Builds a readable list of the pairs whose value is null or renders as an empty string. For
     * example, [(null,"screenName"), ("abc","appId"), ("","questionId")] becomes "(null ,
     * screenName), ( , questionId)." and a list with no such pairs yields just ".".
     */
    private fun List<Pair<Any?, String>>.getNullStrings(): String {
        return this.filter { it.first.isNull() || it.first.toString().isEmpty() }
            .joinToString(separator = ", ", postfix = ".") { "(${it.first} , ${it.second})" }
    }

    /**
     * The JvmName is needed because this member and the extension above both compile to
     * getNullStrings(List), which would clash on the JVM.
     */
    @JvmName("nullStringsOf") private fun getNullStrings(pairs: List<Pair<Any?, String>>) = pairs.getNullStrings()

    /**
     * Records a conversation that the server accepted as a leave message. While holding the
     * conversation-and-message lock it clears the matching ongoing context and resolves the chat.
     * It then adds a MISSED_CHAT info message, moves message rows onto the server ids, rewrites
     * the conversation row with status 3 and marks the question as sent. If no chat can be
     * resolved, the method returns without touching messages or the table.
     */
    private suspend fun handleLeaveMessage(conversationResponse: ConversationResponse) {
        MobilistenCoroutine.MutexLock.conversationAndMessage.withLock {
            clearOngoingContextData(conversationResponse.acknowledgementKey)
            // A call response has no earlier local chat, so one is built from the response and
            // synced to storage. Its extras come from the in-memory conversation attributes stored
            // under the acknowledgement key. Other types are looked up by conversation id.
            val chat: SalesIQChat? = if (conversationResponse.type == ConversationResponse.Type.Call) {
                SalesIQChat(conversationResponse.acknowledgementKey, conversationResponse.chatId, conversationResponse.id, conversationResponse.lastModifiedTime.toLongOrZero(), 1, SalesIQChat.Type.Call).apply {
                    deptid = conversationResponse.department?.id
                    departmentName = conversationResponse.department?.name
                    media = gson.fromJsonSafe(gson.toJson(conversationResponse.mediaData), SalesIQChat.Media::class.java)
                    chatLastInitiatedTime = conversationResponse.startTime?.toLongOrNull()
                    question = conversationResponse.question
                    lastmsgtime = conversationResponse.lastModifiedTime.toLongOrZero()
                    extras = commonPreferencesInMemoryDataSource.conversationAttributesList[conversationResponse.acknowledgementKey]?.run { SalesIQChat.Extras(
                        SalesIQChat.Extras.Call(
                        name, additionalInfo, encodeDisplayPicture)
                    ) }
                }.also { CursorUtility.syncConversation(it) }
            } else LiveChatUtil.getChatFromConvID(conversationResponse.acknowledgementKey)

            (chat ?: return).let {
                with(messagesLocalDataSource) {
                    // The missed-chat info message is timed slightly after the current server time
                    val from: Long = LDChatConfig.getServerTime() + 700
                    // The info message is written only when the response carries a chatId, which
                    // becomes its msgid. Its time and both msgTime fields use the value computed
                    // above.
                    conversationResponse.chatId?.let { chatId ->
                        MessageEntity(
                            chatid = conversationResponse.acknowledgementKey, id = null, convid = conversationResponse.id, msgid = chatId, orgname = null, type = Message.Type.InfoMessage.stringValue, status = Message.Status.Sent.ordinal, time = from.toString(), content = "", messageResponse = gson.toJson(MessageResponse.Message(action = "MISSED_CHAT")), msgTime = MessageEntity.Time(from, from, -1)
                        ).run { updateMessage(this, true) }
                    }
                    // Rewrites the ids on messages stored under the acknowledgement key, so later
                    // lookups by chatId or convId find them.
                    updateChatId(
                        id = null,
                        acknowledgementKey = conversationResponse.acknowledgementKey,
                        convId = conversationResponse.id,
                        chatId = conversationResponse.chatId,
                        rchatId = conversationResponse.wmsChatId
                    )
                    val values = ContentValues()
                    values.put("CHATID", conversationResponse.chatId)
                    values.put("RCHATID", conversationResponse.wmsChatId)
                    // When the response has no last-modified time, the current server time is
                    // stored instead.
                    values.put("LMTIME", conversationResponse.lastModifiedTime ?: LDChatConfig.getServerTime())
                    conversationResponse.missedTime?.let {
                        values.put("MISSED_TIME", it)
                    }
                    conversationResponse.startTime?.let {
                        values.put("LAST_INITIATED_TIME", it)
                    }
                    values.put("STATUS", 3)
                    values.put("VISITORID", conversationResponse.id)
                    values.put("CHATID", conversationResponse.chatId)
                    values.put("VISITID", conversationResponse.referenceId)
                    conversationResponse.endTime?.let { values.put("END_TIME", it) }

                    // The row is matched by the chid of the resolved chat. For a call chat, that
                    // is the response chatId set when the chat was built above.
                    application.contentResolver?.update(
                        ZohoLDContract.ChatConversation.contenturi,
                        values,
                        "CHATID=?",
                        arrayOf(it.chid)
                    )
                    // The visitor's question is marked Sent, since the server has accepted the
                    // leave message that carried it.
                    updateStatus(
                        conversationResponse.id, Message.Type.Question, Message.Status.Sent
                    )
                }
            }
        }
    }

    /**
     * Debug info is posted only when a screen name is stored. Without one it is dropped silently.
     */
    private suspend fun logDebugApi(debugInfo: DebugInfo) {
        if (commonPreferencesLocalDataSource.screenName.isNotNull()){
            commonRemoteDataSource.logDebugInfo(commonPreferencesLocalDataSource.screenName!!, debugInfo)
        }
    }

    // Handles a newly started chat: starts or queues a call, updates the stored chat and its messages,
    // and notifies listeners.
    private suspend fun onNewChatSuccess(
        conversationResponse: ConversationResponse?,
        acknowledgementKey: String,
        isTriggeredChat: Boolean,
        questionEntity: Message?,
        openCallListener: ZSIQAVStartCallListener?
    ) {
        // A null response does nothing, so no table or message update and no listener event.
        conversationResponse?.let { conversation ->
            clearOngoingContextData(conversation.acknowledgementKey)
            var skipCallUpdate = false

            if (conversation.type == ConversationResponse.Type.Call) {
                val mediaData = conversation.mediaData

                // A call that is neither queued by queueType nor by a Queue media operation is
                // answered at once. With media data, the conversation is joined and RTCP details
                // go to the listener. Without it, the listener gets a failure. Either way, the
                // queue-waiting update below is skipped.
                if (conversation.queueType == null && mediaData?.operation != MediaResponse.Operation.Queue) {
                    if (mediaData != null) {
                        // joinConversation uses its second argument as the remote chat id, so the
                        // response id is what is sent to the join endpoint here.
                        conversation.chatId?.let { joinConversation(it, conversation.id) }
                        openCallListener?.onSuccess(
                            ZSIQAVRtcpData(
                                commonPreferencesLocalDataSource.getChannel()?.callConfigurations?.appName.orEmpty(),
                                application.applicationInfo?.labelRes?.let {
                                    application.getString(it)
                                },
                                application.packageName,
                                mediaData.rtcpCredential?.clientOtp,
                                mediaData.rtcpCredential?.conferenceKey,
                                mediaData.rtcpCredential?.userId,
                                mediaData.conversationId,
                                mediaData.mediaId,
                                "",
                                mediaData.recordingType,
                                false,
                                UrlUtil.getServiceUrl()!!
                            )
                        )
                        // Marks the call as handled so the queue-waiting update below is not
                        // applied as well.
                        skipCallUpdate = true
                    } else {
                        openCallListener?.onFailure(application.getString(R.string.call_state_failed))
                        skipCallUpdate = true
                    }
                }
                // Queued call: the user data is updated and the listener shows the waiting state.
                // The position is formatted with DecimalFormat("00"), so 3 becomes "03" and 12
                // stays "12". The last argument is whether the CallsQueuePosition preference is
                // set to true.
                if (!skipCallUpdate) {
                    ZSIQAVCallHelper.updateUserData(conversation.id, mediaData?.mediaId)
                    openCallListener?.updateCallWaitingState(
                        R.string.siq_call_in_queue_title,
                        DecimalFormat("00").format(conversation.currentPosition.toIntOr(1)),
                        commonPreferencesLocalDataSource.getBoolean(
                            PreferenceKey.CallsQueuePosition.getValue()
                        ).data == true
                    )
                }
            }
            // Call conversations get a fresh chat object synced to storage. When a visitor WMS id
            // is stored, the supplied question is also saved as a message row. Chat conversations
            // reuse the stored chat found by acknowledgement key.
            val salesIQChat = if (conversation.type == ConversationResponse.Type.Call) {
                SalesIQChat(
                    acknowledgementKey,
                    conversation.chatId,
                    conversation.id,
                    conversation.lastModifiedTime.toLongOrZero(),
                    1,
                    SalesIQChat.Type.Call
                ).apply {
                    deptid = conversation.department?.id
                    departmentName = conversation.department?.name
                    media = gson.fromJsonSafe(
                        gson.toJson(conversation.mediaData),
                        SalesIQChat.Media::class.java
                    )
                    chatLastInitiatedTime = conversation.startTime?.toLongOrNull()
                    question = conversation.question
                    lastmsgtime = conversation.lastModifiedTime.toLongOrZero()
                    extras = commonPreferencesInMemoryDataSource.conversationAttributesList[acknowledgementKey]?.let {
                        SalesIQChat.Extras(
                            SalesIQChat.Extras.Call(
                                it.name,
                                it.additionalInfo,
                                it.encodeDisplayPicture
                            )
                        )
                    }
                }.also {
                    CursorUtility.syncConversation(it)
                    commonPreferencesLocalDataSource.getVisitorWmsId()?.let { visitorId ->
                        questionEntity?.toRoomEntity(gson, visitorId)?.let { messageEntity ->
                            messagesLocalDataSource.updateMessage(messageEntity)
                        }
                    }
                }
            } else {
                LiveChatUtil.getChatFromConvID(acknowledgementKey)
            }

            // A chat status state of 3 triggers a resync of brand status for whichever of chat and
            // call are enabled. If neither is enabled, an empty list is passed.
            if (conversation.chatStatus?.state == 3) {
                val brandComponents = arrayListOf<BrandComponent>()
                if (LiveChatUtil.isChatEnabled()) {
                    brandComponents.add(BrandComponent.Chat)
                }
                if (ZSIQAVCallHelper.isCallsEnabled()) {
                    brandComponents.add(BrandComponent.Call)
                }
                brandRepository.syncStatus(brandComponents)
            }

            // Triggered chats that already have a chid lose their invite messages. Once the server
            // chatId is known, a background job rereads the question for that chatId and resyncs
            // the chat only if a question is found.
            if (salesIQChat?.isTriggeredChat == true && salesIQChat.chid != null) {
                messagesLocalDataSource.deleteTriggerChatInviteMessagesIfAvailable(salesIQChat.convID)

                if (conversation.chatId != null) {
                    MobilistenCoroutine.applicationScope.launch {
                        getQuestion(acknowledgementKey, conversation.chatId)?.let {
                            CursorUtility.syncConversation(salesIQChat)
                        }
                    }
                }
            }

            // Message rows are moved onto the server ids whether or not a chat object was
            // resolved, so messages stay consistent even when the table update below is skipped.
            messagesLocalDataSource.updateChatId(
                null,
                acknowledgementKey,
                conversation.id,
                conversation.chatId,
                conversation.wmsChatId
            )
            messagesLocalDataSource.updateStatus(
                conversation.id,
                Message.Type.Question,
                Message.Status.Sent
            )

            // The ContentValues are filled only with the fields the response actually carries, so
            // absent values keep their current column contents.
            val cv = ContentValues()
            salesIQChat?.let {
                conversation.department?.id?.let { departmentId ->
                    cv.put("DEPTID", departmentId)
                }
                conversation.referenceId?.let { referenceId ->
                    cv.put("VISITID", referenceId)
                }
                conversation.startTime?.let { startTime ->
                    cv.put("LAST_INITIATED_TIME", startTime)
                }
                conversation.endTime?.let { endTime ->
                    cv.put("END_TIME", endTime)
                }
                conversation.missedTime?.let { missedTime ->
                    cv.put("MISSED_TIME", missedTime)
                }
                cv.put("LMTIME", conversation.lastModifiedTime ?: LDChatConfig.getServerTime())

                // Ids and status are written only when the response start time is later than the
                // stored latest conversation time for this chatId. For example, a start of 1700
                // against a stored 1600 writes them, while 1500 keeps the row's ids and just logs
                // NewConversationFallback.
                if (conversation.chatId != null && conversation.startTime.toLongOrZero() > conversationsLocalDataSource.getLatestConversationTime(conversation.chatId).data.toLongOrZero()) {
                    cv.put("CHATID", conversation.chatId)
                    cv.put("RCHATID", conversation.wmsChatId)
                    cv.put("RCHATID", conversation.wmsChatId)
                    cv.put("VISITORID", conversation.id)
                    // State 3 resets the attender, unread count, timer and queue columns as it
                    // stores status 3. The brand status sync is launched on the application scope
                    // and not awaited.
                    if (conversation.chatStatus?.state == 3) {
                        MobilistenCoroutine.applicationScope.launch {
                            brandRepository.syncStatus(
                                arrayListOf<BrandComponent>().apply {
                                    if (LiveChatUtil.isChatEnabled()) add(BrandComponent.Chat)
                                    if (ZSIQAVCallHelper.isCallsEnabled()) add(BrandComponent.Call)
                                }
                            )
                        }
                        cv.apply {
                            put("STATUS", 3)
                            put("ATTENDER_ID", "")
                            put("ATTENDER", "")
                            put("ATTENDER_IMGKEY", "")
                            put("ATTENDER_EMAIL", "")
                            put("UNREAD_COUNT", 0)
                            put("TIMER_START_TIME", 0)
                            put("TIMER_END_TIME", 0)
                            put("QUEUEPOSITION", -1)
                            put("QUEUE_END_TIME", -1)
                            put("QUEUE_START_TIME", -1)
                            put("SHOW_QUEUE", 0)
                        }
                    } else {
                        // Any other state stores status 5 for a triggered chat and 1 otherwise.
                        cv.put(
                            "STATUS",
                            if (isTriggeredChat) 5 else 1
                        )
                    }
                } else {
                    LiveChatUtil.log("NewConversationFallback")
                }
                // Calls use the channel's sdkWaitingTime and chats use the configured chat waiting
                // time. The waiting timer starts only for conversations without a queueType and
                // with a waiting time above zero.
                val waitingTime = if (conversation.type == ConversationResponse.Type.Call) commonPreferencesLocalDataSource.getChannel()?.callConfigurations?.sdkWaitingTime.toIntOrZero() else LiveChatUtil.getChatWaitingTime().toIntOrZero()
                if (conversation.queueType.isNull() && waitingTime > 0) {
                    cv.put(
                        "WAITING_TIMER_START_TIME",
                        LDChatConfig.getServerTime()
                    )

                }
                // The row is found by CONVID, which holds the acknowledgement key, because the
                // server chatId may not yet be stored in the row.
                application.contentResolver?.update(
                    ZohoLDContract.ChatConversation.contenturi,
                    cv,
                    "CONVID=?",
                    arrayOf(acknowledgementKey)
                )

                // If the chat screen is showing this chat, its live chat id is refreshed to the
                // new server chatId.
                if (DeviceConfig.getChatUILive() && DeviceConfig.getLiveChatID() == salesIQChat.chid) {
                    DeviceConfig.setChatUILive(true, conversation.chatId)
                }

                // Queue position and average response time are stored when the conversation is
                // queued. That means a queueType together with module "chat_queue" or queueType
                // "chat" or "call", or a Queue media operation. The row is addressed by chatId, so
                // nothing is stored without one.
                if (((conversation.queueType != null && ((conversation.module?.equals(
                        "chat_queue"
                    ) == true) || conversation.queueType.equals("chat") || conversation.queueType.equals(
                        "call"
                    ))) || conversation.mediaData?.operation == MediaResponse.Operation.Queue)
                ) {
                    conversation.chatId?.let {
                        conversationsLocalDataSource.updateChatQueueDetails(
                            it, conversation.currentPosition, conversation.averageResponseTime
                        )
                    }
                }

                // Unless the chat's status is 2, message ids are rewritten again. chid is also set
                // on the in-memory object so the listener events below carry the new chatId.
                if (salesIQChat.status != 2) {
                    messagesLocalDataSource.updateChatId(
                        null,
                        acknowledgementKey,
                        conversation.id,
                        conversation.chatId,
                        conversation.wmsChatId
                    )
                    salesIQChat.chid = conversation.chatId
                    messagesLocalDataSource.updateStatus(
                        conversation.id,
                        Message.Type.Question,
                        Message.Status.Sent
                    )
                }

                // With multiple chats disabled, a pending trigger chat is removed once a real
                // conversation exists.
                if (LiveChatUtil.isMultipleChatsDisabled() && LiveChatUtil.isTriggerChatAvailable()) {
                    LiveChatUtil.deleteTriggerChat()
                }
                // Only call chats with a positive queue position fire QUEUE_POSITION before
                // CHAT_OPEN.
                if (salesIQChat.type == SalesIQChat.Type.Call && salesIQChat.queuePosition > 0) {
                    LiveChatUtil.triggerChatListener(
                        "QUEUE_POSITION",
                        salesIQChat
                    )
                }
                // CHAT_OPEN carries a last message. Without a chatId it comes from the chat
                // object. Otherwise the newest stored message for that chatId is used, falling
                // back to the chat object when none exists.
                if (conversation.chatId == null) {
                    salesIQChat.lastMessage = salesIQChat.getLastMessage()
                    LiveChatUtil.triggerChatListener("CHAT_OPEN", salesIQChat)
                } else {
                    val messageEntity =
                        messagesLocalDataSource.getLastMessageWithChatId(conversation.chatId).data
                    salesIQChat.lastMessage = messageEntity?.toDomainEntity(application, gson)
                        ?: salesIQChat.getLastMessage()
                    LiveChatUtil.triggerChatListener("CHAT_OPEN", salesIQChat)
                }
            }
        }
    }

    /**
     * Starts a conversation while holding the conversation-and-message lock and returns the server
     * chatId on success. It needs a live WMS connection, a stored screen name, visitor WMS id and
     * app id, and a question from the entity, the stored message or questionText. Failed paths
     * mark the stored question as Failure and report to the call listener. A chat that already has
     * a visitorid is not recreated; its unsent messages are resent and a "Conversation already
     * created" error is returned.
     */
    private suspend fun startConversationInternal(
        acknowledgementKey: String,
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
        MobilistenCoroutine.MutexLock.getConversationAndMessage().withLock {
            // If the WMS connection is down, the method waits for its status. When that wait
            // fails, it returns straight away and leaves the cached request ids untouched.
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

            // A supplied question entity takes priority. Otherwise the stored Question message for
            // the acknowledgement key is used.
            var question = questionEntity
            if (question == null) {
                question = getQuestion(acknowledgementKey)
            }

            val chat = LiveChatUtil.getChatWithAnyId(acknowledgementKey)
            LiveChatUtil.log("DuplicateChatsTest " + SalesIQCache.getOnGoingAddVisitRequestId() + " " + chat?.visitorid)

            // A new conversation is requested only when no add-visit request is in flight, the
            // stored chat has no visitorid yet, and the three identity values are present.
            // Anything else drops to the error path below.
            if (SalesIQCache.getOnGoingAddVisitRequestId() == null && chat?.visitorid == null && screenName != null && visitorWmsId != null && appId != null) {
                // The stored question content takes priority over questionText. The check on the
                // next line ensures at least one of them is non-null before the request is sent.
                val question2: String = question?.content ?: questionText ?: ""
                if (question?.content != null || questionText != null) {
                    SalesIQCache.setOnGoingNewConversationRequestId(acknowledgementKey)
                    // When the logger preference is missing, or its read yields null, logging is
                    // reported as enabled.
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
                    // The attender id is forwarded only for triggered chats.
                    val triggeredAttenderId =
                        if (conversationType == ConversationType.Chat && isTriggeredChat) attenderId else null
                    val zldp = commonPreferencesLocalDataSource.zldp
                    val zldt = commonPreferencesLocalDataSource.zldt
                    // An empty visitor-info map is sent as null rather than as "{}".
                    val visitorInfo = if (commonPreferencesInMemoryDataSource.visitorInfo.isNotEmpty()) {
                        gson.toJson(commonPreferencesInMemoryDataSource.visitorInfo)
                    } else {
                        null
                    }
                    val siqVisitorLocation = commonPreferencesInMemoryDataSource.siqVisitorLocation
                    val respondedMessage = question?.respondedMessage?.let { gson.toJsonTree(it) }
                    // Chats use the chat waiting time. Every other conversation type, including
                    // audio, uses the call waiting time.
                    val waitingTime = if (conversationType == ConversationType.Chat) {
                        commonPreferencesInMemoryDataSource.chatWaitingTime
                    } else {
                        commonPreferencesInMemoryDataSource.callWaitingTime
                    }
                    // Read by its literal key and defaults to false when the entry is absent.
                    val isCampaignSuggestionsSubscribed = commonPreferencesLocalDataSource.getBoolean(
                        "is_campaign_suggestions_subscribed", false
                    ).data
                    val encryptedObject = chat?.triggerData?.encryptedObject
                    // Without VTS params the trigger's params payload is normalised into the expected keys
                    val triggerParams: JsonElement? = chat?.triggerData?.vtsParams?.let { JsonParser.parseString(it) }
                        ?: chat?.triggerData?.params?.let { params ->
                            JsonParser.parseString(params).asJsonObjectSafe()?.apply {
                                // A payload that already has "msglist" keeps it and leaves any
                                // "msg_list" alone. Otherwise {"msg_list":[...]} becomes
                                // {"msglist":[...]}.
                                if (!has("msglist")) {
                                    get("msg_list")?.asJsonArraySafe()?.let {
                                        add("msglist", it)
                                        remove("msg_list")
                                    }
                                }
                                get("attender")?.asJsonObjectSafe()?.entrySet()?.forEach { entry ->
                                    add(entry.key, entry.value)
                                }
                                // After the attender object's fields have been copied to the top
                                // level, the trigger delay is added as a long under "time".
                                chat?.triggerData?.delay?.let {
                                    addProperty("time", it.toLong())
                                }
                                // For bot triggers, a non-empty attender string becomes "botid",
                                // mode and module are both set to BOT_MESSAGE, and the stored lsid
                                // is added.
                                if (has("isBot")) {
                                    get("attender").asStringSafe().takeIf { it.isNotNullAndEmpty() }?.let {
                                        addProperty("botid", it)
                                    }
                                    addProperty("mode", "BOT_MESSAGE")
                                    addProperty("module", "BOT_MESSAGE")
                                    addProperty("lsid", commonPreferencesLocalDataSource.lsid)
                                } else {
                                    // For other triggers, "value" is renamed only when "message"
                                    // is absent. For example, {"value":"Hi"} becomes
                                    // {"message":"Hi","triggername":"Hi"}. Then "sender_name" is
                                    // renamed to "sendername".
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
                    // When no stored question id exists, the current server time in string form is
                    // sent as the message id.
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
                    // On success, stored encrypted visitor info is removed when it equals the
                    // object sent with this trigger. AccessedAnyPageOnApp and LandedOnApp are
                    // excluded from this removal.
                    if (result.isSuccess) {
                        val messageResponse = result.data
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
                        // The debug info is decided before the local update. Exceptions thrown by
                        // onNewChatSuccess are caught, logged and posted as
                        // OpenConversationException, so a local write failure does not turn the
                        // server's success into a failure.
                        var debugInfo: DebugInfo? = null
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
                        // A failure without an error body is replaced by code -1, "Error is null".
                        // Only Audio conversations report it to the call listener, and the stored
                        // question is marked Failure.
                        val error = result.error ?: SalesIQResponse.Error(
                            data = SalesIQResponse.Error.ErrorResponse(
                                SalesIQResponse.Error.ErrorResponse.Error(-1, "Error is null")
                            )
                        )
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
                    // Maps the response to its chatId and clears the add-visit request id before
                    // returning, on both success and server failure.
                    return result.copy(data = result.data?.chatId).toSalesIQResult().also {
                        SalesIQCache.clearOnGoingAddVisitRequestId()
                    }
                }
            }

            // Two messages are possible. One names the in-flight request and the existing
            // visitorid. The other lists which identity or question values were null or empty,
            // built with getNullStrings.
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
            SalesIQCache.clearOnGoingAddVisitRequestId()
            // A chat that already has a visitorid is treated as an attempted duplicate. Its
            // pending messages are resent instead of marking the question failed.
            if (chat?.visitorid != null) {
                trySendingUnsentMessages(acknowledgementKey, chat)
                logDebugApi(DebugInfo.TriedToCreateDuplicateConversation(errorMessage))
            } else {
                messagesLocalDataSource.updateStatusWithAcknowledgementKey(
                    acknowledgementKey, Message.Type.Question, Message.Status.Failure
                )
                logDebugApi(DebugInfo.InSufficientDataForOpenConversation(errorMessage))
            }
            // On this path the call listener is always told the call failed, whichever branch
            // above ran.
            zsiqavStartCallListener?.onFailure("Call failed", "Call failed")
            // The duplicate case returns the ConversationAlreadyCreated error code so callers can
            // tell it apart from missing data.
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

    /**
     * Deletes local conversations the server no longer lists. An empty list removes every row not
     * in status 1, 6, 5 or 7 in one delete. Otherwise only rows in status 2, 4 or 3 are
     * candidates. The returned flag comes from the last delete in the loop, and is false when
     * there was nothing to delete.
     */
    override suspend fun clearConversationsExcept(availableConversationIds: List<String>): SalesIQResult<Boolean> {
        val existingConversationIds = ArrayList<Pair<String?, String?>>()
        var isDeleted = false
        if (availableConversationIds.isEmpty()) {
            isDeleted = deleteConversations(exceptionalStatusList = arrayOf(1, 6, 5, 7)) > 0
            return SalesIQResult.success(isDeleted)
        }
        getConversationIds(
            "SELECT CHATID, VISITORID FROM SIQ_CONVERSATIONS WHERE (STATUS = '2' OR STATUS = '4' OR STATUS = '3')",
            existingConversationIds
        )
        // Keep only the conversations that are no longer available
        existingConversationIds.removeAll { it.first in availableConversationIds }
        // Each stale pair is deleted with its messages. Passing both ids matches rows by CHATID or
        // VISITORID.
        for ((chatId, visitorId) in existingConversationIds) {
            isDeleted = deleteConversations(chatId, visitorId) > 0
        }
        return SalesIQResult.success(isDeleted)
    }

    /**
     * Resends the messages left in Sending or Failure state for a chat that already exists on the
     * server. Question messages are excluded, and each message is set back to Sending before it
     * goes out with GeneralRetry. A chat without a visitorid is skipped.
     */
    private suspend fun trySendingUnsentMessages(
        acknowledgementKey: String,
        chat: SalesIQChat?
    ) {
        if (chat?.visitorid == null) return

        messagesLocalDataSource.getMessagesByStatus(
            acknowledgementKey,
            chat.chid,
            listOf(Message.Status.Sending, Message.Status.Failure)
        ).data?.toDomainEntity(application, gson)?.filter { it.messageType != Message.Type.Question }
            ?.forEach { message ->
                messagesLocalDataSource.updateStatus(message.chatId, message.id, Message.Status.Sending)
                messagesRepository.sendMessage(
                    acknowledgementKey,
                    message.chatId,
                    chat.visitorid!!,
                    message.id,
                    null,
                    message.content,
                    message.messageType,
                    message.attachment,
                    message.extras,
                    message.respondedMessage,
                    null,
                    MessagesRepository.RetryType.GeneralRetry
                )
            }
    }

    /**
     * Returns the in-memory chat component flag, or defaultValue when none is set. Any exception
     * is logged and returned as a failed result.
     */
    override fun getChatComponentPreference(
        preferenceKey: PreferenceKey,
        defaultValue: Boolean
    ): SalesIQResult<Boolean> {
        val result = kotlin.runCatching {
            commonPreferencesInMemoryDataSource.getChatComponentPreference(preferenceKey.getValue())
                ?: defaultValue
        }
        result.exceptionOrNull()?.let { LiveChatUtil.log(it) }
        return result.toSalesIQResult()
    }

    /**
     * Supplies a known visitor value to prefill a form input card. The name is withheld when
     * LiveChatUtil judges it an anonymous name. Email and phone are returned as stored, and all
     * other card types give null.
     */
    override fun getAvailableFormInputData(fieldType: Form.Message.Meta.InputCard.Type): SalesIQResult<String?> {
        val value = when (fieldType) {
            Form.Message.Meta.InputCard.Type.VisitorName -> {
                commonPreferencesLocalDataSource.visitorName.takeIf {
                    !LiveChatUtil.isAnnonVisitorbyName(it)
                }
            }
            Form.Message.Meta.InputCard.Type.VisitorEmail -> {
                commonPreferencesLocalDataSource.visitorEmail
            }
            Form.Message.Meta.InputCard.Type.VisitorPhone -> {
                commonPreferencesLocalDataSource.visitorPhone
            }
            else -> {
                null
            }
        }
        val result = kotlin.runCatching { value }
        result.exceptionOrNull()?.let { LiveChatUtil.log(it) }
        return result.toSalesIQResult()
    }

    /**
     * Returns the stored latest conversation time for the chat. onNewChatSuccess compares against
     * this value before it overwrites a row's ids.
     */
    override fun getLatestConversationTime(chatId: String): SalesIQResult<Long?> {
        return conversationsLocalDataSource.getLatestConversationTime(chatId)
    }

    /**
     * Empties the in-memory set, so joinConversation will contact the server again for
     * conversations joined earlier.
     */
    override fun clearCachedJoinedConversationIds(): SalesIQResult<Unit> {
        commonPreferencesInMemoryDataSource.joinedConversationIds.clear()
        return SalesIQResult.success(Unit)
    }

    /**
     * Only WaitingMessage is handled. A configured waiting message is passed through
     * DynamicVariableParser when it contains "%", and is used as is otherwise. A null or empty one
     * falls back to the livechat_operator_waiting_response string.
     */
    override fun getFlowMessage(
        chatId: String,
        type: GetFlowMessageUseCase.Type
    ): SalesIQResult<String?> {
        return when (type) {
            GetFlowMessageUseCase.Type.WaitingMessage -> {
                commonPreferencesLocalDataSource.waitingMessage
                    .takeIf { !it.isNullOrEmpty() }
                    ?.let { waitingMessage ->
                        if (waitingMessage.contains("%")) {
                            DynamicVariableParser.getParsedString(chatId, waitingMessage)
                        } else {
                            waitingMessage
                        }
                    } ?: application.getString(R.string.livechat_operator_waiting_response)
            }
        }.let { message ->
            SalesIQResult.success(message)
        }
    }

    /**
     * Finds the stored Question message for the acknowledgement key, optionally narrowed by
     * chatId. When the lookup fails, the failed result's data is returned as is.
     */
    suspend fun getQuestion(acknowledgementKey: String, chatId: String? = null): Message? {
        val result = messagesLocalDataSource.getMessages(acknowledgementKey, chatId, Message.Type.Question)
        if (!result.isSuccess()) {
            @Suppress("UNCHECKED_CAST")
            return (result as SalesIQResult<Message?>).data
        }
        // first() takes the first emission of the returned flow, and firstOrNull() returns null
        // when it holds no messages.
        val entity = result.data!!.first().firstOrNull()
        return result.copy(data = entity?.toDomainEntity(application, gson)).data
    }

    /**
     * Joins a conversation at most once per process run, keyed by conversationId, which is also
     * what the server receives as chatId. Missing screen name, visitor WMS id or session id are
     * logged as debug info and returned as a failure naming them. After a failed call, the error
     * code is passed to the local data source's handleError for that conversation.
     */
    override suspend fun joinConversation(chatId: String, conversationId: String): SalesIQResult<Unit> {
        val screenName = commonPreferencesLocalDataSource.getScreenName()
        val visitorWmsId = commonPreferencesLocalDataSource.getVisitorWmsId()
        val sessionId = commonPreferencesLocalDataSource.getSessionId()
        val isAlreadyJoined = commonPreferencesInMemoryDataSource.getJoinedConversationIds().contains(conversationId)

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
                    // Only successful joins are cached, so a failed join can be retried.
                    commonPreferencesInMemoryDataSource.getJoinedConversationIds().add(conversationId)
                }
                if (!result.isSuccess) {
                    // A missing error is reported with the code -1
                    val error = result.error ?: SalesIQResponse.Error(
                        data = SalesIQResponse.Error.ErrorResponse(
                            SalesIQResponse.Error.ErrorResponse.Error(-1, "Error is null")
                        )
                    )
                    error.code?.let { code ->
                        conversationsLocalDataSource.handleError(conversationId = conversationId, errorCode = code)
                    }
                }
            }.toSalesIQResult()
        }
    }

    /**
     * Sends the visitor's pending question as a leave message for a missed conversation and
     * applies the server's response locally. The message id, screen name and visitor WMS id are
     * required; if any is missing, the call fails with their names listed. The returned
     * LeaveMessageResponse carries the server's chatId when one came back, and the chatId passed
     * in otherwise.
     */
    override suspend fun leaveAsMissedConversation(
        chatId: String,
        acknowledgementKey: String,
        departmentId: String,
        message: String,
        pageTitle: String?,
        conversationType: ConversationType
    ): SalesIQResult<LeaveMessageResponse> {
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

        // This check also ends any in-flight add-visit request before failing, so a later start is
        // not blocked.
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
            // Starts as the caller's chatId and is replaced by the server's chatId once a response
            // body arrives.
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
                    // The campaign subscription flag is sent only when the key exists in
                    // preferences. An absent key sends null, not false.
                    commonPreferencesLocalDataSource.getBoolean(
                        key = "is_campaign_suggestions_subscribed",
                        fallback = false
                    ).data
                } else {
                    null
                }
            ).also { result ->
                if (result.isSuccess) {
                    // A successful body is applied through handleLeaveMessage, which takes the
                    // conversation lock.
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
                // A failure carries the server's message and code, or a generic throwable when no
                // error is present.
                if (result.isSuccess) {
                    SalesIQResult.success(leaveMessageResponse)
                } else {
                    result.error?.let { error ->
                        SalesIQResult.failure(SalesIQResult.Error(error.message, error.code))
                    } ?: SalesIQResult.failure(Throwable("Leave message failed and cause is null"))
                }
            }
        }
    }

    /**
     * Reads all stored conversations straight from the local data source.
     */
    override suspend fun loadAllFromLocal(): SalesIQResult<List<SalesIQChat>> = conversationsLocalDataSource.loadAll()
    override suspend fun loadFromLocal(id: String): SalesIQResult<SalesIQChat?> = conversationsLocalDataSource.load(id)


    /**
     * Prefills the draft for chatId with the visitor value matching the current form's input card.
     * It fails without saving when there is no current form message or input card type.
     */
    override suspend fun loadDraftWithAvailableInputData(chatId: String): SalesIQResult<Unit> {
        val inputCardType = commonPreferencesInMemoryDataSource.getCurrentFormMessage()?.meta?.inputCard?.type ?: return SalesIQResult.failure(Throwable("Form is null"))
        val data = getAvailableFormInputData(inputCardType).data
        conversationsLocalDataSource.saveDraft(chatId, data)
        return SalesIQResult.success()
    }

    override suspend fun missConversation(conversationId: String, isCancelledCall: Boolean): SalesIQResult<Unit> {
        // While the request is in flight the id stays in ongoingMissedConversationId. addIfAbsent
        // keeps a repeat call from adding it twice.
        SalesIQCache.instance.ongoingMissedConversationId.addIfAbsent(conversationId)
        val response = conversationsRemoteDataSource.missConversation(commonPreferencesLocalDataSource.getScreenName()!!, conversationId, isCancelledCall)
        SalesIQCache.instance.ongoingMissedConversationId.remove(conversationId)
        // Any response data is replaced by Unit, keeping only success or failure.
        return response.copy(Unit).toSalesIQResult()
    }

    override suspend fun saveDraftMessage(chatId: String, message: String?) = conversationsLocalDataSource.saveDraft(chatId, message)

    /**
     * Public entry point for starting a conversation. It drops the chatId that
     * startConversationInternal returns and keeps only success or failure.
     */
    override suspend fun startConversation(
        acknowledgementKey: String,
        question: String?,
        departmentId: String,
        conversationType: ConversationType,
        isTriggeredChat: Boolean,
        isBot: Boolean,
        pageTitle: String?,
        attenderEmail: String?,
        attenderId: String?,
        questionEntity: Message?,
        zsiqavStartCallListener: ZSIQAVStartCallListener?
    ): SalesIQResult<Unit> {
        val startConversationResult = startConversationInternal(
            acknowledgementKey,
            question,
            departmentId,
            conversationType,
            isTriggeredChat,
            isBot,
            attenderId,
            attenderEmail,
            pageTitle,
            questionEntity,
            zsiqavStartCallListener
        )
        return startConversationResult.map { Unit }
    }

    /**
     * Writes the given chat object to local storage.
     */
    override suspend fun syncConversation(salesIQChat: SalesIQChat): SalesIQResult<Unit> = conversationsLocalDataSource.sync(salesIQChat)

    /**
     * Stores the flag in the in-memory preferences only. Exceptions are logged and returned as a
     * failed result.
     */
    override fun updateChatComponentPreference(preferenceKey: PreferenceKey, value: Boolean): SalesIQResult<Unit> = try {
        commonPreferencesInMemoryDataSource.setChatComponentPreference(preferenceKey.getValue(), value)
        Result.success(Unit)
    } catch (t: Throwable) {
        Result.failure(t)
    }.onFailure {
        LiveChatUtil.log(it)
    }.toSalesIQResult()

    /**
     * Holds the same conversationAndMessage lock as handleLeaveMessage, so these column updates do
     * not interleave with a leave-message write.
     */
    override suspend fun updateConversation(
        chatId: String,
        unreadCount: Int?,
        timerStartTime: Long?,
        timerEndTime: Long?,
        extras: SalesIQChat.Extras?
    ): SalesIQResult<Unit> {
        MobilistenCoroutine.MutexLock.conversationAndMessage.withLock {
           return conversationsLocalDataSource.updateConversation(
               chatId = chatId,
               unreadCount = unreadCount,
               timerStartTime = timerStartTime,
               timerEndTime = timerEndTime,
               extras = extras
           )
        }
    }

    /**
     * Stores the time that onNewChatSuccess compares against before it overwrites a conversation's
     * ids.
     */
    override fun updateLatestConversationTime(chatId: String, time: Long): SalesIQResult<Unit> = conversationsLocalDataSource.updateLatestConversationTime(chatId, time)
}
