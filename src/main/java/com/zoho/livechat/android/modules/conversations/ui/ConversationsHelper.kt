/*
 * Collects the conversation-related operations of the chat SDK into one singleton that Java and
 * Kotlin callers reach through static-style members. It builds its repositories and use cases
 * lazily on first access. It maps stored chat rows and messages into the public conversation
 * model, and reads and writes conversation attributes and chat-component preferences. It drives
 * the start-chat flow, which uses shared bookkeeping (pending acknowledgement ids, one slot for an
 * anonymous start, and a map of result callbacks) that a start must fill before its coroutine runs
 * and that invokeStartChatCallback empties when the start finishes. It also opens the chat screen
 * and sends local broadcasts with the "receivelivechat" action so open chat screens refresh.
 */
package com.zoho.livechat.android.modules.conversations.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.livechat.android.R
import com.zoho.livechat.android.VisitorChat
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.constants.ChatOpenSource
import com.zoho.livechat.android.constants.MobilistenConstants
import com.zoho.livechat.android.constants.SalesIQConstants
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.image.MobilistenImageUtil
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository
import com.zoho.livechat.android.modules.brand.domain.usecases.SyncFormUseCase
import com.zoho.livechat.android.modules.brand.ui.helpers.BrandHelper
import com.zoho.livechat.android.modules.common.ui.lifecycle.SalesIQActivitiesManager
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.utils.CommonUtil
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.CommonPreferencesRepository
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.commonpreferences.domain.usecases.GetChatDetailsUseCase
import com.zoho.livechat.android.modules.commonpreferences.domain.usecases.SaveChatDetailsUseCase
import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository
import com.zoho.livechat.android.modules.conversations.domain.entities.SalesIQConversationAttributes
import com.zoho.livechat.android.modules.conversations.domain.usecases.ClearCachedJoinedConversationIdsUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.ClearConversationsUseCases
import com.zoho.livechat.android.modules.conversations.domain.usecases.GetChatComponentPreferenceUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.GetLatestConversationTimeMessageUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.JoinConversationUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.LoadDraftMessageIntoConversationFromFormsUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.UpdateChatComponentPreferenceUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.UpdateLatestConversationTimeMessageUseCase
import com.zoho.livechat.android.modules.conversations.models.SalesIQConversation
import com.zoho.livechat.android.modules.core.domain.entities.Channel
import com.zoho.livechat.android.modules.core.domain.mappers.toSIQDepartmentModelEntity
import com.zoho.livechat.android.modules.core.ui.helpers.SalesIQPreferences
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.usecases.GetLastMessageUseCase
import com.zoho.livechat.android.operation.SalesIQApplicationManager
import com.zoho.livechat.android.parser.SmileyParser
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.utils.DepartmentsUtil
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.MobilistenUtil
import com.zoho.livechat.android.utils.ResourceUtil
import com.zoho.salesiq.core.modules.conversations.models.SalesIQConversationAttributes as SalesIQConversationAttributesModel
import com.zoho.salesiq.core.modules.conversations.models.SalesIQConversationAttributes.Builder
import com.zoho.salesiqembed.ZohoSalesIQ
import com.zoho.salesiqembed.android.tracking.UTSUtil
import com.zoho.salesiqembed.ktx.isGreaterThan
import com.zoho.salesiqembed.ktx.isNotNullAndEmpty
import com.zoho.salesiqembed.ktx.orTrue
import com.zoho.salesiqembed.ktx.orZero
import com.zoho.salesiqembed.ktx.toBase64String
import com.zoho.salesiqembed.ktx.toLongOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object ConversationsHelper {
    /**
     * Each repository and use case below is created on first access and reuses the repository
     * singletons, so the use cases that share a repository see the same instance.
     */
    internal val conversationsRepository by lazy {
        ConversationsRepository.getInstance()
    }
    internal val messagesRepository by lazy {
        MessagesRepository.getInstance()
    }
    private val loadDraftMessageIntoConversationFromForms by lazy {
        LoadDraftMessageIntoConversationFromFormsUseCase(
            ConversationsHelper.conversationsRepository,
            ConversationsHelper.messagesRepository
        )
    }
    /**
     * The join use case receives the same draft-loading use case instance that
     * loadDraftIntoConversation invokes directly.
     */
    private val joinConversation by lazy {
        JoinConversationUseCase(
            ConversationsHelper.conversationsRepository,
            ConversationsHelper.loadDraftMessageIntoConversationFromForms
        )
    }
    private val clearCachedJoinedConversationIds by lazy {
        ClearCachedJoinedConversationIdsUseCase(
            ConversationsHelper.conversationsRepository
        )
    }
    private val clearConversations by lazy {
        ClearConversationsUseCases(
            ConversationsHelper.conversationsRepository
        )
    }
    private val getLastMessage by lazy {
        GetLastMessageUseCase(ConversationsHelper.messagesRepository)
    }
    private val getLatestConversationTimeMessage by lazy {
        GetLatestConversationTimeMessageUseCase(
            ConversationsHelper.conversationsRepository
        )
    }
    private val updateLatestConversationTimeMessage by lazy {
        UpdateLatestConversationTimeMessageUseCase(
            ConversationsHelper.conversationsRepository
        )
    }
    /**
     * This is a getter, so each call reads SalesIQPreferences.dataUseCase again, but the two
     * chat-component use cases below capture whatever it returns when they are first built.
     */
    private val getSharedPreferencesDataUseCase
        get() = SalesIQPreferences.dataUseCase
    internal val commonPreferencesRepository by lazy {
        CommonPreferencesRepository.getInstance()
    }
    internal val brandRepository by lazy { BrandRepository.getInstance() }
    internal val syncFormUseCase by lazy {
        SyncFormUseCase(ConversationsHelper.brandRepository)
    }
    private val updateChatComponentPreferenceUseCase by lazy {
        UpdateChatComponentPreferenceUseCase(ConversationsHelper.getSharedPreferencesDataUseCase)
    }
    private val getChatComponentPreferenceUseCase by lazy {
        GetChatComponentPreferenceUseCase(ConversationsHelper.getSharedPreferencesDataUseCase)
    }
    private val saveChatDetails by lazy {
        SaveChatDetailsUseCase(ConversationsHelper.commonPreferencesRepository)
    }
    private val getChatDetails by lazy {
        GetChatDetailsUseCase(ConversationsHelper.commonPreferencesRepository)
    }
    /**
     * Maps a start-chat acknowledgement id to the caller's result callback. An entry is added
     * inside the start coroutine and removed by invokeStartChatCallback after it has been called
     * once.
     */
    internal val startChatCallbacks by lazy {
        ConcurrentHashMap<String, ZohoSalesIQResultCallback<VisitorChat>>()
    }
    /**
     * Acknowledgement ids of start-chat requests that have been accepted but not yet completed;
     * assertChatNotBeingInitiated checks it to reject a second start with the same custom id.
     */
    internal val startChatAcknowledgementIds by lazy {
        mutableListOf<String>()
    }
    /**
     * Holds the generated id of a pending start that was made without a custom chat id. While it
     * is set, any further start without a custom id is rejected, and canStartChat clears the chat
     * without an instance update when concurrent chats are refused.
     */
    private var anonymousStartChatAcknowledgementId: String? = null

    @JvmStatic
    var onlineTitle: String? = null

    @JvmStatic
    var offlineTitle: String? = null

    @JvmStatic
    var hideEstimatedTimeInQueueLayout = false

    /**
     * Resolved on every access, so launches always use the current application scope.
     */
    private val appScope get() = MobilistenCoroutine.applicationScope

    @JvmStatic
    fun getRawAttributes(): SalesIQConversationAttributes? =
        ConversationsHelper.getChatDetails.getAttributes().data

    /**
     * The keyed lookup falls back to the un-keyed stored attributes both when the key is null and
     * when the key has no stored data, so a caller with an unknown key still gets the general
     * attributes.
     */
    @JvmStatic
    fun getAttributes(acknowledgementKey: String?): SalesIQConversationAttributes? {
        return acknowledgementKey?.let {
            ConversationsHelper.getChatDetails.getAttributes(it).data
        } ?: ConversationsHelper.getChatDetails.getAttributes()
            .data
    }

    /**
     * Unlike getAttributes, there is no fallback here: a null key or a key with no stored data
     * gives null.
     */
    @JvmStatic
    fun getRawAttributes(acknowledgementKey: String?): SalesIQConversationAttributes? = acknowledgementKey?.let {
        ConversationsHelper.getChatDetails.getAttributes(it).data
    }

    fun setAttributes(
        acknowledgementKey: String, conversationAttributes:
        SalesIQConversationAttributes
    ) {
        ConversationsHelper.saveChatDetails.setAttribute(
            acknowledgementKey, conversationAttributes
        )
    }

    fun setAttributes(
        acknowledgementKey: String, conversationAttributes:
        SalesIQConversationAttributesModel
    ) {
        ConversationsHelper.saveChatDetails.setAttribute(
            acknowledgementKey,
            toDomainEntity(conversationAttributes, CommonUtil.getChannel()?.callDepartments)
        )
    }

    /**
     * Looks the chat up on the application scope and always calls back on the main thread. It
     * fails with a generic error when no chat matches the id or the chat cannot be turned into a
     * visitor chat object.
     */
    @JvmStatic
    fun get(chatId: String, callback: ZohoSalesIQResultCallback<VisitorChat>) {
        ConversationsHelper.appScope.launch {
            val chat = LiveChatUtil.getChatWithAnyId(chatId)
            val visitorChat = chat?.let { LiveChatUtil.getVisitorChatObject(it) }
            withContext(Dispatchers.Main) {
                val result = if (visitorChat != null) SalesIQResult.success(visitorChat) else SalesIQResult.failure(
                    SalesIQError.Generic(null)
                )
                callback.onComplete(result)
            }
        }
    }

    @JvmStatic
    fun updateLatestConversationTime(chatId: String, time: Long) {
        ConversationsHelper.updateLatestConversationTimeMessage.invoke(chatId, time)
    }

    /**
     * A missing stored time gives 0 rather than null.
     */
    @JvmStatic
    fun getLatestConversationTime(chatId: String): Long =
        ConversationsHelper.getLatestConversationTimeMessage.invoke(chatId).data.toLongOrZero()

    /**
     * Each canShow* flag reads a boolean preference whose default is true, and a null result also
     * counts as true, so a component is shown unless it has been switched off explicitly.
     */
    fun canShowReopenChat() =
        ConversationsHelper.getSharedPreferencesDataUseCase.getBoolean(
            PreferenceKey.ChatComponentReopenChat,
            true
        ).data.orTrue()

    @JvmStatic
    fun canShowQueuePosition() =
        ConversationsHelper.getSharedPreferencesDataUseCase.getBoolean(
            PreferenceKey.ChatComponentQueuePosition,
            true
        ).data.orTrue()

    /**
     * Unlike the other flags, this one goes through the chat-component preference use case rather
     * than reading the shared preference directly.
     */
    fun canShowCall() =
        ConversationsHelper.getChatComponentPreferenceUseCase.invoke(
            PreferenceKey.ChatComponentCall,
            true
        ).data.orTrue()

    /**
     * Index 0 maps to null, and both 1 and 5 map to WAITING; for example a status of 6 gives
     * TRIGGERED. The status must lie in 0..7 because the array is indexed directly, without the
     * guard that getCallStatus has.
     */
    private fun getChatStatus(status: Int) = arrayOf(
        null,
        SalesIQConversation.Chat.Status.WAITING,
        SalesIQConversation.Chat.Status.CONNECTED,
        SalesIQConversation.Chat.Status.MISSED,
        SalesIQConversation.Chat.Status.CLOSED,
        SalesIQConversation.Chat.Status.WAITING,
        SalesIQConversation.Chat.Status.TRIGGERED,
        SalesIQConversation.Chat.Status.PROACTIVE
    )[status]

    /**
     * Same table as chats but only up to index 5; runCatching turns an out-of-range index such as
     * 6 into null instead of an exception.
     */
    private fun getCallStatus(status: Int) = kotlin.runCatching {
        arrayOf(
            null,
            SalesIQConversation.Call.Status.WAITING,
            SalesIQConversation.Call.Status.CONNECTED,
            SalesIQConversation.Call.Status.MISSED,
            SalesIQConversation.Call.Status.CLOSED,
            SalesIQConversation.Call.Status.WAITING
        )[status]
    }.getOrNull()

    /**
     * Only ratings 1 to 3 have a name; 0, negatives and anything above 3 give null.
     */
    private fun getRating(value: Int) = when (value) {
        1 -> "sad"
        2 -> "neutral"
        3 -> "happy"
        else -> null
    }

    /**
     * Both media mappers translate enum to enum by matching constants and return null for a null
     * or unmatched input.
     */
    private fun getMediaUserType(userType: SalesIQChat.Media.UserType?) =
        when (userType) {
            SalesIQChat.Media.UserType.VISITOR -> SalesIQConversation.Media.UserType.VISITOR
            SalesIQChat.Media.UserType.OPERATOR -> SalesIQConversation.Media.UserType.OPERATOR
            else -> null
        }

    private fun getMediaStatus(status: SalesIQChat.Media.Status?) = when (status) {
        SalesIQChat.Media.Status.INITIATED -> SalesIQConversation.Media.Status.INITIATED
        SalesIQChat.Media.Status.INVITED -> SalesIQConversation.Media.Status.INVITED
        SalesIQChat.Media.Status.ACCEPTED -> SalesIQConversation.Media.Status.ACCEPTED
        SalesIQChat.Media.Status.MISSED -> SalesIQConversation.Media.Status.MISSED
        SalesIQChat.Media.Status.CANCELLED -> SalesIQConversation.Media.Status.CANCELLED
        SalesIQChat.Media.Status.CONNECTED -> SalesIQConversation.Media.Status.CONNECTED
        SalesIQChat.Media.Status.ENDED -> SalesIQConversation.Media.Status.ENDED
        else -> null
    }

    private fun mapToMedia(media: SalesIQChat.Media) = SalesIQConversation.Media(
        id = media.id,
        endTime = media.endTime,
        initiatedBy = getMediaUserType(media.initiatedBy),
        pickupTime = media.pickupTime,
        connectedTime = media.connectedTime,
        status = getMediaStatus(media.status),
        endedBy = getMediaUserType(media.endedBy),
        type = media.type,
        createdTime = media.createdTime
    )

    /**
     * Converts a stored message to its public form by unescaping HTML content and preferring the
     * server time when it is positive. For example serverTime 0 and clientTime 1700 give 1700. A
     * null read flag counts as unread.
     */
    private fun mapToSalesIQMessage(message: Message) =
        SalesIQConversation.Chat.SalesIQMessage(
            messageId = message.id,
            message = LiveChatUtil.unescapeHtml(message.content),
            type = message.messageType.toString(),
            sender = message.sender,
            time = message.serverTime.takeIf { it > 0 } ?: message.clientTime,
            isRead = message.isRead == true,
            // Bot senders are identified by a "$" prefix
            isBot = message.sender?.startsWith("$") == true,
            file = message.takeIf {
                // A file entry is produced only when the attachment has a non-empty file name or
                // type, or the message has a non-empty comment; otherwise file stays null.
                message.attachment?.fileName.isNotNullAndEmpty() || message.attachment?.type.isNotNullAndEmpty() || message.comment.isNotNullAndEmpty()
            }?.let {
                SalesIQConversation.Chat.SalesIQMessage.SalesIQFile(
                    name = it.attachment?.fileName,
                    type = it.attachment?.type,
                    caption = it.comment,
                    size = it.attachment?.size
                )
            },
            status = SalesIQConversation.Chat.SalesIQMessage.Status.valueOf(message.status.name)
        )

    /**
     * The id prefers visitid and falls back to convID. A non-positive queue position is reported
     * as -1, so 0 and -3 both become -1.
     */
    private fun mapToSalesIQConversationChat(chat: SalesIQChat) =
        SalesIQConversation.Chat(
            id = chat.visitid ?: chat.convID,
            conversationId = chat.convID,
            question = chat.question,
            agentId = chat.attenderid,
            agentName = chat.attenderName?.let {
                // The agent name and department are unescaped and passed through the smiley
                // parser, then converted back to a String for the public model.
                SmileyParser.getInstance().addSmileySpans(LiveChatUtil.unescapeHtml(it))
                    ?.toString()
            },
            agentEmail = chat.attenderEmail,
            department = chat.departmentName?.let {
                SmileyParser.getInstance().addSmileySpans(LiveChatUtil.unescapeHtml(it))
                    .toString()
            },
            isBotAttender = chat.isBotAttender,
            status = getChatStatus(chat.status),
            feedback = chat.feedback,
            rating = getRating(chat.rating),
            unreadCount = chat.unreadCount,
            queuePosition = if (chat.queuePosition > 0) chat.queuePosition else -1,
            lastMessage = chat.lastMessage?.let { mapToSalesIQMessage(it) },
            media = chat.media?.let { mapToMedia(it) }
        )

    /**
     * Call conversations carry no unread count or last message, and their agent name and
     * department are only unescaped, not run through the smiley parser.
     */
    private fun mapToSalesIQConversationCall(chat: SalesIQChat) =
        SalesIQConversation.Call(
            id = chat.visitid ?: chat.convID,
            conversationId = chat.convID,
            question = chat.question,
            agentId = chat.attenderid,
            agentName = chat.attenderName?.let { LiveChatUtil.unescapeHtml(it) },
            agentEmail = chat.attenderEmail,
            department = chat.departmentName?.let { LiveChatUtil.unescapeHtml(it) },
            status = getCallStatus(chat.status),
            feedback = chat.feedback,
            rating = getRating(chat.rating),
            queuePosition = if (chat.queuePosition > 0) chat.queuePosition else -1,
            media = chat.media?.let { mapToMedia(it) }
        )

    /**
     * Only the Call type becomes a call conversation; every other chat type, including null, is
     * mapped as a chat.
     */
    fun mapToSalesIQConversation(chat: SalesIQChat): SalesIQConversation =
        when (chat.type) {
            SalesIQChat.Type.Call -> mapToSalesIQConversationCall(chat)
            else -> mapToSalesIQConversationChat(chat)
        }

    /**
     * Blocks the calling thread while it fetches all last messages. It then attaches to each chat
     * the first message whose chatId equals that chat's chid. The same chat instances are mutated
     * and returned in their original order, so the input list sees the change too.
     */
    @JvmStatic
    fun getLastMessageMappedConversations(chats: List<SalesIQChat>): List<SalesIQChat> =
        runBlocking {
            val data = ConversationsHelper.getLastMessage.getAsList().data
            val newLastMessageList = ArrayList<SalesIQChat>(chats.size)
            chats.forEach { chat ->
                var newMsg = chat.also { c ->
                    data?.firstOrNull { m -> c.chid == m.chatId }?.let { m ->
                        val newMessage = if (m.messageType == Message.Type.Feedback) {
                            m.copy(
                                ratingResponse = when {
                                    m.attachment?.rating.isGreaterThan(
                                        0
                                    ) -> LiveChatUtil.getRatingResponse(
                                        MobilistenInitProvider.application(),
                                        m.attachment?.rating.orZero()
                                    )

                                    m.attachment?.ratingMessage.isNotNullAndEmpty() -> LiveChatUtil.getFeedbackResponse(
                                        c,
                                        MobilistenInitProvider.application()
                                    )

                                    else -> LiveChatUtil.getThankingResponse(c, MobilistenInitProvider.application())
                                }
                            )
                        } else m
                        c.lastMessage = newMessage
                    }
                }
                newLastMessageList.add(newMsg)
            }
            newLastMessageList
        }

    @JvmStatic
    fun clearJoinedConversationIdsCache() {
        ConversationsHelper.clearCachedJoinedConversationIds.invoke()
    }

    /**
     * Runs in the background and broadcasts validate_conversation_for_deletion only when the clear
     * succeeded and reported true, so listeners re-check their conversation only after something
     * was actually removed.
     */
    @JvmStatic
    fun clearConversationsExcept(availableIds: List<String>) {
        ConversationsHelper.appScope.launch {
            val result = ConversationsHelper.clearConversations.except(
                availableIds
            )
            if (result.isSuccess && result.data == true) {
                val broadCastIntent = Intent("receivelivechat")
                broadCastIntent.putExtra(
                    "message",
                    "validate_conversation_for_deletion"
                )
                // The !! throws if the application has not been recorded by the init provider.
                LocalBroadcastManager.getInstance(MobilistenInitProvider.application()!!)
                    .sendBroadcast(broadCastIntent)
            }
        }
    }

    @JvmStatic
    fun setWaitingTime(time: Long?) {
        ConversationsHelper.saveChatDetails.setWaitingTime(time)
    }

    @JvmStatic
    fun getWaitingTime(): Long? =
        ConversationsHelper.getChatDetails.getWaitingTime().data

    /**
     * Fire-and-forget: the join runs on the application scope and its result is not reported back
     * to the caller.
     */
    @JvmStatic
    fun join(chatId: String, conversationId: String) {
        ConversationsHelper.appScope.launch {
            ConversationsHelper.joinConversation.invoke(
                chatId, conversationId
            )
        }
    }

    /**
     * The refresh broadcast is sent on the main thread only after the draft has been loaded, so a
     * refreshed screen already sees the draft.
     */
    @JvmStatic
    fun loadDraftIntoConversation(chatId: String) {
        ConversationsHelper.appScope.launch {
            ConversationsHelper.loadDraftMessageIntoConversationFromForms.invoke(
                chatId
            )
            withContext(Dispatchers.Main) {
                sendRefreshBroadCast(chatId)
            }
        }
    }

    /**
     * Checks run in priority order: a brand-level error wins, then chat being disabled, then chat
     * being unavailable in offline mode; null means a conversation may proceed.
     */
    fun getGeneralConversationError(): SalesIQError? =
        BrandHelper.getGeneralBrandError().let {
            when {
                it != null -> it
                !LiveChatUtil.isChatEnabled() -> SalesIQError.ChatDisabled
                !LiveChatUtil.enableChatInOfflineMode() -> SalesIQError.ChatIsDisabledInOfflineMode
                else -> null
            }
        }

    /**
     * Keeps only the requested departments that match a channel department by id or by name, and
     * returns the channel's entry rather than the caller's. For example, requests [id 1, name "X"]
     * against a channel that only has id 1 give [channel dept 1]. An empty request or no matches
     * gives null, and so does a null channel list.
     */
    private fun toDomainEntity(
        externalEntity: SalesIQConversationAttributesModel,
        departmentList: List<Channel.Department>?
    ) = SalesIQConversationAttributes(
        name = externalEntity.name,
        additionalInfo = externalEntity.additionalInfo,
        departments = externalEntity.departments?.takeIf { it.isNotEmpty() }?.mapNotNull { dept ->
            departmentList?.find {
                dept.id == it.id || dept.name == it.name
            }
        }?.takeIf { it.isNotEmpty() },
        displayPicture = externalEntity.displayPicture
    )

    /**
     * Sets only the non-null fields on the builder, so absent values keep the builder defaults
     * instead of being written as null.
     */
    private fun toModelEntity(dataEntity: SalesIQConversationAttributes) =
        Builder().apply {
            dataEntity.name?.let { setName(it) }
            dataEntity.additionalInfo?.let { setAdditionalInfo(it) }
            dataEntity.departments?.let { depts ->
                setDepartments(depts.map { it.toSIQDepartmentModelEntity() })
            }
            dataEntity.displayPicture?.let { setDisplayPicture(it) }
        }.build()

    /**
     * The default department applies only when exactly one department exists; with zero or
     * several, singleOrNull yields null and no department id is sent.
     */
    @JvmStatic
    @JvmOverloads
    fun startChatWithTrigger(
        customChatId: String?,
        customActionName: String?,
        departmentName: String? = ZohoSalesIQ.Chat.getDepts().singleOrNull(),
        callback: ZohoSalesIQResultCallback<VisitorChat>? = null
    ) {
        // A custom chat id doubles as the acknowledgement key; otherwise a random UUID is
        // generated, which callers cannot know in advance.
        val acknowledgementId = customChatId ?: UUID.randomUUID().toString()
        val isCustomIdUsed = customChatId.isNotNullAndEmpty()
        val currentActivity = SalesIQApplicationManager.getCurrentActivity()
        val departmentId = departmentName?.let { DepartmentsUtil.getDepartmentId(it) }
        // The guard runs before any bookkeeping, so a rejected request leaves the pending ids and
        // the anonymous slot untouched and its callback receives ConcurrentChatInitiation
        // immediately.
        if (assertChatNotBeingInitiated(customChatId, callback))
            return
        if (customChatId == null) {
            ConversationsHelper.anonymousStartChatAcknowledgementId = acknowledgementId
        }
        // The id is recorded synchronously, before the coroutine launches, so a second call
        // arriving immediately already sees this request as pending.
        ConversationsHelper.startChatAcknowledgementIds.add(acknowledgementId)
        ConversationsHelper.appScope.launch {
            // The callback is stored before the start request is made, so invokeStartChatCallback
            // below can find it under the same key.
            callback?.let { ConversationsHelper.startChatCallbacks[acknowledgementId] = it }
            // With a non-empty custom id and a visible activity, the chat screen is shown on the
            // main thread instead of clearing the current chat; in every other case the existing
            // chat is cleared before a new temporary session is created.
            if (isCustomIdUsed) {
                if (currentActivity != null) {
                    withContext(Dispatchers.Main) {
                        ZohoLiveChat.APIImpl.showChatScreen(currentActivity, true)
                    }
                } else {
                    ZohoLiveChat.APIImpl.clearChat()
                }
            } else {
                ZohoLiveChat.APIImpl.clearChat()
            }
            ZohoLiveChat.APIImpl.createTempSession()
            val result = ZohoLiveChat.APIImpl.startChatWithTrigger(
                acknowledgementId,
                customActionName,
                departmentId,
                if (currentActivity != null) ChatOpenSource.START_CHAT_API else ChatOpenSource.START_CHAT_API_WITHOUT_OPENING_UI
            )
            if (result.isSuccess) {
                result.data?.also { chat ->
                    LiveChatUtil.updateAsyncDialogueIdsAndSCID(chat.chid)
                    if (currentActivity == null) {
                        ZohoLiveChat.APIImpl.open(currentActivity)
                    } else {
                        MobilistenUtil.showToast(
                            MobilistenInitProvider.application(),
                            MobilistenConstants.JOINING_CHAT, true
                        )
                    }
                    UTSUtil.updateStartChat(true)
                }
            }
            // A known error code is replaced by its standard text, otherwise the server message is
            // kept; the rewritten message is copied into the result the callback receives.
            val message =
                SalesIQConstants.getSalesIQErrorFromCode(result.error?.code)?.let { SalesIQError.getCodeText(it) }
                    ?: result.error?.message
            LiveChatUtil.log("StartChatTest : $result")
            // Always reached, success or failure, so the pending id and anonymous slot are
            // released and the callback fires exactly once per accepted request.
            invokeStartChatCallback(
                acknowledgementId,
                result.copy(error = result.error?.copy(message = message))
            )
        }
    }

    /**
     * Same flow as startChatWithTrigger, but it always clears the current chat first, passes the
     * custom id separately from the acknowledgement key, and also broadcasts a refresh for the new
     * chat id on success.
     */
    @JvmStatic
    fun startChat(
        question: String,
        customChatId: String?,
        departmentName: String? = ZohoSalesIQ.Chat.getDepts().singleOrNull(),
        callback: ZohoSalesIQResultCallback<VisitorChat>? = null
    ) {
        val acknowledgementId = customChatId ?: UUID.randomUUID().toString()
        val currentActivity = SalesIQApplicationManager.getCurrentActivity()
        val departmentId = departmentName?.let { DepartmentsUtil.getDepartmentId(it) }
        if (assertChatNotBeingInitiated(customChatId, callback))
            return
        if (customChatId == null) {
            ConversationsHelper.anonymousStartChatAcknowledgementId = acknowledgementId
        }
        ConversationsHelper.startChatAcknowledgementIds.add(acknowledgementId)
        ConversationsHelper.appScope.launch {
            callback?.let { ConversationsHelper.startChatCallbacks[acknowledgementId] = it }
            ZohoLiveChat.APIImpl.clearChat()
            ZohoLiveChat.APIImpl.createTempSession()
            val result = ZohoLiveChat.APIImpl.startChat(
                question,
                customChatId,
                departmentId,
                if (currentActivity != null) ChatOpenSource.START_CHAT_API else ChatOpenSource.START_CHAT_API_WITHOUT_OPENING_UI
            )
            if (result.isSuccess) {
                result.data?.also { chat ->
                    LiveChatUtil.updateAsyncDialogueIdsAndSCID(chat.chid)
                    if (currentActivity == null) {
                        ZohoLiveChat.APIImpl.open(currentActivity)
                    } else {
                        MobilistenUtil.showToast(
                            MobilistenInitProvider.application(),
                            MobilistenConstants.JOINING_CHAT, true
                        )
                    }
                    sendRefreshBroadCast(chat.chid)
                    UTSUtil.updateStartChat(true)
                }
            }
            val message =
                SalesIQConstants.getSalesIQErrorFromCode(result.error?.code)?.let { SalesIQError.getCodeText(it) }
                    ?: result.error?.message
            LiveChatUtil.log("StartChatTest : $result")
            invokeStartChatCallback(
                acknowledgementId,
                result.copy(error = result.error?.copy(message = message))
            )
        }
    }

    /**
     * Returns true, after failing the callback with ConcurrentChatInitiation, when the request
     * must be rejected. While an anonymous start is pending, every anonymous request is rejected,
     * as is a custom id already pending. With no anonymous start pending, only a repeated custom
     * id is rejected, so different custom ids may run side by side.
     */
    private fun assertChatNotBeingInitiated(
        customChatId: String?,
        callback: ZohoSalesIQResultCallback<VisitorChat>?
    ): Boolean = ConversationsHelper.anonymousStartChatAcknowledgementId?.let {
        if (customChatId == null) {
            callback?.onComplete(SalesIQResult.failure(SalesIQError.ConcurrentChatInitiation))
            return@assertChatNotBeingInitiated true
        } else if (ConversationsHelper.startChatAcknowledgementIds.contains(customChatId)) {
            LiveChatUtil.log("StartChatTest, A chat is already being initiated. Please wait for the current chat to be initiated.")
            callback?.onComplete(SalesIQResult.failure(SalesIQError.ConcurrentChatInitiation))
            return@assertChatNotBeingInitiated true
        }
        return@assertChatNotBeingInitiated false
    } ?: run {
        if (customChatId != null && ConversationsHelper.startChatAcknowledgementIds.contains(
                customChatId
            )
        ) {
            LiveChatUtil.log("StartChatTest, A chat is already being initiated. Please wait for the current chat to be initiated.")
            callback?.onComplete(SalesIQResult.failure(SalesIQError.ConcurrentChatInitiation))
            return@assertChatNotBeingInitiated true
        }
        return@assertChatNotBeingInitiated false
    }

    /**
     * Stores the flag through the chat-component preference use case, which the canShow* readers
     * consult.
     */
    @JvmStatic
    fun updateChatComponentPreference(key: PreferenceKey, value: Boolean) {
        ConversationsHelper.updateChatComponentPreferenceUseCase.invoke(key, value)
    }

    fun canShowEndChat(): Boolean =
        ConversationsHelper.getSharedPreferencesDataUseCase.getBoolean(
            PreferenceKey.ChatComponentEndChat,
            true
        ).data.orTrue()

    fun canShowEndChatWithAgent(): Boolean =
        ConversationsHelper.getSharedPreferencesDataUseCase.getBoolean(
            PreferenceKey.ChatComponentEndChatWithAgent,
            true
        ).data.orTrue()

    fun canShowEndChatWithBot(): Boolean =
        ConversationsHelper.getSharedPreferencesDataUseCase.getBoolean(
            PreferenceKey.ChatComponentEndChatWithBot,
            true
        ).data.orTrue()

    fun canShowEndChatWhenInQueue(): Boolean =
        ConversationsHelper.getSharedPreferencesDataUseCase.getBoolean(
            PreferenceKey.ChatComponentEndChatWhenInQueue,
            true
        ).data.orTrue()

    /**
     * Does nothing unless an activity is given, the SDK is enabled and it is not disabled for
     * being outside business hours while offline. A chat id with no stored row opens the screen
     * with "temp_chid".
     */
    fun open(activity: Activity?, id: String?, shouldOpenKeyboard: Boolean = false) {
        // Starts the chat screen directly when a launcher activity is already present in the task.
        // Otherwise it finishes the current task and starts the host's launch intent followed by
        // the chat intent, so the host's launch screen sits beneath the chat screen.
        fun Activity.startActivityWithHostApplicationIfNeeded(siqActivityintent: Intent) {
            this.apply {
                if (SalesIQActivitiesManager.getInstance().isLauncherActivityPresent(this)) {
                    startActivity(siqActivityintent)
                } else {
                    val launchIntent =
                        MobilistenUtil.getAppPackageName()?.let { packageManager.getLaunchIntentForPackage(it) }
                    if (launchIntent != null) {
                        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        finishAndRemoveTask()
                        MobilistenInitProvider.application()
                            ?.startActivities(arrayOf(launchIntent, siqActivityintent))
                    } else {
                        // Host application does not have a launch activity
                        startActivity(siqActivityintent)
                    }
                }
            }
        }

        if (activity != null && LiveChatUtil.isEnabled() && !LiveChatUtil.isSDKDisabledWithOutsideBusinessHoursAndOffline()) {
            val chatRowObject = LiveChatUtil.getChatWithAnyId(id)
            // When conversations or articles are enabled, the chat screen opens unconditionally;
            // otherwise it opens only if the row allows offline opening, no row exists, or the
            // device is online, and in every other case a no-internet toast is shown.
            if (LiveChatUtil.isConversationEnabled() || LiveChatUtil.isArticlesEnabled()) {
                DeviceConfig.setChatUiOpening(true)
                val mintent = Intent(activity, ChatActivity::class.java)
                mintent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mintent.putExtra(
                    "chid",
                    chatRowObject?.chid ?: "temp_chid"
                )
                mintent.putExtra(
                    "should_open_keyboard",
                    shouldOpenKeyboard
                )
                activity.startActivityWithHostApplicationIfNeeded(mintent)
            } else if (LiveChatUtil.canAllowOpenChatActivityInOfflineState(chatRowObject) || (chatRowObject == null) || DeviceConfig.isConnectedToInternet()) {
                val intent = Intent(activity, ChatActivity::class.java)
                intent.putExtra(
                    "chid",
                    chatRowObject?.chid ?: "temp_chid"
                )
                // This second path marks the intent to skip the SDK-open update and asks for
                // single-task mode.
                intent.putExtra("ignore_updating_sdk_open", true)
                intent.putExtra(
                    "should_open_keyboard",
                    shouldOpenKeyboard
                )
                intent.putExtra(
                    "mode",
                    "SINGLETASK"
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivityWithHostApplicationIfNeeded(intent)
            } else {
                MobilistenUtil.showToast(R.string.livechat_common_nointernet)
            }
            // Reached after any of the three branches, including the no-internet toast.
            UTSUtil.updateSDKOpen(false)
        }
    }

    /**
     * The activity is captured on the calling thread before the launch and is used only for error
     * toasts. A response with neither data nor error counts as success, like an explicit success.
     */
    @JvmStatic
    fun canStartChat(customChatId: String?, customActionName: String?, isWidgetInteraction: Boolean = false,includeTriggerValidation:Boolean = false,departmentId: String? = null,callback:ZohoSalesIQResultCallback<Boolean>?=null) {
        val currentActivity = SalesIQApplicationManager.getCurrentActivity()
        appScope.launch {
            val response = ZohoLiveChat.APIImpl.canStartNewChat(
                customChatId, customActionName,
                isWidgetInteraction, includeTriggerValidation, departmentId
            )
            if (response.isSuccess) {
                callback?.onComplete(
                    SalesIQResult.success(
                        true
                    )
                )
                return@launch
            } else if (response.error?.code == SalesIQConstants.CONCURRENT_CHAT_NOT_ALLOWED) {
                if (ConversationsHelper.anonymousStartChatAcknowledgementId != null) ZohoLiveChat.APIImpl.clearChat(
                    instanceUpdate = false
                )
                callback?.onComplete(
                    SalesIQResult.failure(
                        SalesIQError.ConcurrentChatInitiation
                    )
                )
                return@launch
            } else if (response.error == null && response.data == null) {
                callback?.onComplete(
                    SalesIQResult.success(
                        true
                    )
                )
                return@launch
            }
            val message =
                (SalesIQConstants.getSalesIQErrorFromCode(response.error?.code)?.let { SalesIQError.getCodeText(it) }
                    ?: response.error?.message)
            // Only three error codes get side effects: a toast for action errors and for no
            // internet (when an activity exists), and clearing conversations for a missing
            // visitor. Every unmatched error falls through to the same validation failure result.
            when (response.error?.code) {
                SalesIQConstants.ERROR_PERFORMING_ACTION -> {
                    if (currentActivity != null) {
                        MobilistenUtil.showToast(
                            currentActivity,
                            message,
                            Toast.LENGTH_SHORT
                        )
                    }
                }
                SalesIQConstants.CHAT_VISITOR_NOT_FOUND -> {
                    ZohoLiveChat.APIImpl.clearChat(conversationsOnly = true, instanceUpdate = true)
                }
                SalesIQConstants.NOT_CONNECTED_TO_INTERNET -> {
                    if (currentActivity != null) {
                        MobilistenUtil.showToast(
                            currentActivity,
                            message,
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }
            callback?.onComplete(
                SalesIQResult.failure(
                    SalesIQError.validationFailed(
                        Exception(
                            message
                        )
                    )
                )
            )
        }
    }

    /**
     * Returns true without asking when consent is not required. Otherwise it suspends until the
     * user answers a confirmation dialog shown on the main thread, and returns that answer.
     */
    suspend fun validateChatConsent(context: Context?): Boolean {
        if (LiveChatUtil.requireChatGDPRConsent()) {
            val salesIQInfo = CommonUtil.getChannel()
            // The wrapper applies the SDK theme for the current mode, falling back to the
            // application context when none is given, so strings and the accent colour come from
            // that theme.
            val themedSalesIQSnackBarContext = ContextThemeWrapper(
                context ?: MobilistenInitProvider.application(),
                ZohoSalesIQ.getStyleForCurrentThemeMode()
            )
            val mainText = themedSalesIQSnackBarContext.getString(
                R.string.livechat_gdpr_chatconsent_in_form_field
            )
            val learnMoreText = themedSalesIQSnackBarContext.getString(
                R.string.livechat_gdpr_learnmore
            )
            val salesIQURL: String? = salesIQInfo?.notifyTerms?.url
            var spannableText: SpannableString = SpannableString(mainText)
            if (!TextUtils.isEmpty(salesIQURL)) {
                // The learn-more link is appended only when a terms URL exists. String
                // interpolation turns the spannable into plain text, giving "<main> <learn more>".
                val notifyTermsClickableText = SpannableString("$spannableText $learnMoreText")
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        val openUrlIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(salesIQURL)
                        )
                        // Opening the URL can fail, for example when no app handles the link, and
                        // the failure is shown as a toast instead of being thrown.
                        try {
                            textView.context.startActivity(openUrlIntent)
                        } catch (e: Exception) {
                            val errorMessage = "Cannot open URL: $salesIQURL"
                            LiveChatUtil.showToast(
                                errorMessage,
                                Toast.LENGTH_LONG,
                                textView.context
                            )
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.setUnderlineText(false)
                    }
                }
                // Both spans start at the main text length plus one to skip the joining space. For
                // example, a 20-character main text gives spans from index 21 to the end, covering
                // only the learn-more words.
                notifyTermsClickableText.setSpan(
                    clickableSpan, spannableText.length + 1,
                    notifyTermsClickableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                notifyTermsClickableText.setSpan(
                    ForegroundColorSpan(ResourceUtil.fetchAccentColor(themedSalesIQSnackBarContext)),
                    spannableText.length + 1, notifyTermsClickableText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Use notifyTermsClickableText as the final spanned text
                spannableText = notifyTermsClickableText
            }

            return MobilistenCoroutine.dispatchInMain {
                MobilistenUtil.showConfirmationDialogWithNegativeAction(
                    R.string.livechat_gdpr_connect,
                    R.string.livechat_gdpr_disagree,
                    R.string.livechat_gdpr_chatconsent_title,
                    spannableText,
                    themedSalesIQSnackBarContext
                )
            }
        }
        return true
    }

    /**
     * Reads the stored attributes into a builder, or an empty one, and lets the caller edit it.
     * The result is saved at once after department filtering against the channel's call
     * departments.
     */
    @JvmStatic
    fun updateAttributes(
        attributes: Builder.() -> Builder
    ) {
        val existingAttr = ConversationsHelper.getChatDetails.getAttributes().data
        val modelAttr = existingAttr?.let {
            toModelEntity(it).toBuilder()
        } ?: Builder()
        val attr = attributes(modelAttr).build()
        val domainAttribute = toDomainEntity(
            attr,
            CommonUtil.getChannel()?.callDepartments
        )
        ConversationsHelper.saveChatDetails.updateAttributes(domainAttribute)
        // When a display picture is set, it is loaded in the background and the attributes are
        // saved a second time together with the encoded image; a failed load leaves the first save
        // in place.
        if (attr.displayPicture != null) {
            appScope.launch {
                val bitmapResult = MobilistenImageUtil.getGlideImageAsBitmap(
                    MobilistenInitProvider.application(), attr.displayPicture!!
                )
                if (bitmapResult.isSuccess) {
                    // Stores the loaded picture as a Base64 string alongside the attributes
                    ConversationsHelper.saveChatDetails.updateAttributes(
                        domainAttribute.copy(
                            domainAttribute.name,
                            domainAttribute.additionalInfo,
                            domainAttribute.displayPicture,
                            domainAttribute.departments,
                            bitmapResult.data.toBase64String()?.value
                        )
                    )
                }
            }
        }
    }

    /**
     * Does nothing when both ids are null. Otherwise it sends a refreshchat broadcast carrying
     * whichever ids are present and, on request, the StartWaitingTimer flag; the !! throws if the
     * application is unavailable.
     */
    internal fun sendRefreshBroadCast(
        chid: String? = null,
        conID: String? = null,
        addStartTimer: Boolean = false
    ) {
        if (chid != null || conID != null) {
            val broadCastIntent = Intent("receivelivechat")
            broadCastIntent.putExtra("message", "refreshchat")
            chid?.let {
                broadCastIntent.putExtra("chid", it)
            }
            conID?.let {
                broadCastIntent.putExtra("conversation_id", it)
            }
            if (addStartTimer) {
                broadCastIntent.putExtra("StartWaitingTimer", true)
            }
            LocalBroadcastManager.getInstance(MobilistenInitProvider.application()!!)
                .sendBroadcast(
                    broadCastIntent
                )
        }
    }

    /**
     * Releases the acknowledgement bookkeeping first, on the caller's dispatcher. It then calls
     * the stored callback on the main thread and removes it, so a key's callback runs at most
     * once; a key without a callback only releases state.
     */
    suspend fun invokeStartChatCallback(
        key: String,
        salesIQResult: SalesIQResult<VisitorChat>
    ) {
        clearStartChatAcknowledgementIdIfMatches(key)
        withContext(Dispatchers.Main) {
            ConversationsHelper.startChatCallbacks.get(key)?.run {
                onComplete(salesIQResult)
            }
            ConversationsHelper.startChatCallbacks.remove(key)
        }
    }

    /**
     * Removes one matching entry from the pending list and empties the anonymous slot only when it
     * holds this exact id; non-matching ids change nothing.
     */
    fun clearStartChatAcknowledgementIdIfMatches(acknowledgementId: String) {
        if (ConversationsHelper.startChatAcknowledgementIds.contains(acknowledgementId)) {
            ConversationsHelper.startChatAcknowledgementIds.remove(acknowledgementId)
        }
        if (ConversationsHelper.anonymousStartChatAcknowledgementId == acknowledgementId) {
            ConversationsHelper.anonymousStartChatAcknowledgementId = null
        }
    }

    /**
     * Keeps the text after the last underscore and drops one leading "b". For example, "abc_b123"
     * gives "123", "b9" gives "9" and null gives null.
     */
    @JvmStatic
    fun trimUserIdPrefixes(id: String?): String? =
    id?.split("_")?.lastOrNull()?.removePrefix("b")
}
