package com.zoho.livechat.android.modules.messages.ui.viewmodels

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.livechat.android.R
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository
import com.zoho.livechat.android.modules.brand.domain.usecases.ClearFormUseCase
import com.zoho.livechat.android.modules.brand.domain.usecases.GetCurrentFormMessageUseCase
import com.zoho.livechat.android.modules.brand.domain.usecases.GetFormUseCase
import com.zoho.livechat.android.modules.brand.domain.usecases.SyncBrandStatusUseCase
import com.zoho.livechat.android.modules.brand.domain.usecases.SyncFormUseCase
import com.zoho.livechat.android.modules.brand.ui.helpers.BrandHelper
import com.zoho.livechat.android.modules.calls.data.repositories.CallsRepository
import com.zoho.livechat.android.modules.calls.domain.usecases.InitiateCallUseCase
import com.zoho.livechat.android.modules.common.data.repositories.CommonRepository
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus
import com.zoho.livechat.android.modules.common.domain.entities.DebugInfoData
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.utils.CommonUtil
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.commonpreferences.domain.usecases.LogDebugInfoUseCase
import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository
import com.zoho.livechat.android.modules.conversations.domain.usecases.GetFlowMessageUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.JoinConversationUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.LeaveAsMissedConversationUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.LoadDraftMessageIntoConversationFromFormsUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.SaveDraftMessageUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.StartNewConversationUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.UpdateConversationUseCase
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.livechat.android.modules.core.domain.entities.Channel
import com.zoho.livechat.android.modules.core.ui.helpers.SalesIQPreferences
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.MessageAction
import com.zoho.livechat.android.modules.messages.domain.entities.MessageProgress
import com.zoho.livechat.android.modules.messages.domain.entities.MessageSyncData
import com.zoho.livechat.android.modules.messages.domain.usecases.AddMessageUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.AddMessagesUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.CancelMessageTransferProgressUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.DeleteFeedbackCardsIfThresholdTimeExceededUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.DeleteMessagesUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.GetIsFeedbackExpiredUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.GetLastMessageUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.GetMessageDataTransferProgressUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.GetMessageUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.GetMessagesUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.GetTopAndBottomSyncCompletionDataUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.MessageActionUseCases
import com.zoho.livechat.android.modules.messages.domain.usecases.ReadMessageUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.RefreshMessagesUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.RetrySendingMessageUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.SendAllMessageAsSingleMessageUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.SendContextMessageUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.SendMessageUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessageUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.UpdateMessageExtrasUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.UpdateMessageStatusUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.UpdateMessageTypingStatusUseCase
import com.zoho.livechat.android.modules.triggers.data.TriggersRepository
import com.zoho.livechat.android.modules.triggers.domain.entities.ActionType
import com.zoho.livechat.android.modules.triggers.domain.usecases.InitiateTriggerUseCase
import com.zoho.livechat.android.modules.triggers.domain.usecases.InitiateVTSTriggerUseCase
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.utils.DepartmentsUtil
import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.salesiqembed.android.tracking.UTSUtil
import com.zoho.salesiqembed.ktx.isNotNullAndEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.first
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

/**
 * ViewModel for managing chat-related data and operations in the SalesIQ SDK.
 * This ViewModel interacts with various repositories to perform chat actions,
 * including sending and managing messages, handling chat sessions, triggers, department status,
 * and providing chat-related UI data.
 */
@Keep
class ChatViewModel : ViewModel() {

    /**
     * Repositories and use cases are created lazily on first use.
     */
    private val messagesRepository by lazy { MessagesRepository() }
    private val conversationsRepository by lazy { ConversationsRepository.getInstance() }
    private val triggersRepository by lazy { TriggersRepository() }
    private val commonRepository by lazy { CommonRepository() }
    private val brandRepository by lazy { BrandRepository() }

    internal val syncBrandStatusUseCase by lazy { SyncBrandStatusUseCase(brandRepository) }
    internal val syncFormUseCase by lazy { SyncFormUseCase(brandRepository) }
    internal val clearFormUseCase by lazy { ClearFormUseCase(brandRepository) }
    private val getFormUseCase by lazy { GetFormUseCase(brandRepository) }
    private val getCurrentFormMessageUseCase by lazy { GetCurrentFormMessageUseCase(brandRepository) }
    private val startNewConversation by lazy { StartNewConversationUseCase(conversationsRepository) }
    private val getFlowMessage by lazy { GetFlowMessageUseCase(conversationsRepository) }
    internal val leaveAsMissedConversation by lazy { LeaveAsMissedConversationUseCase(conversationsRepository) }
    internal val joinConversation by lazy { JoinConversationUseCase(conversationsRepository) }
    private val saveDraftMessage by lazy { SaveDraftMessageUseCase(conversationsRepository) }
    internal val addMessageUseCase by lazy { AddMessageUseCase(messagesRepository) }
    internal val getMessagesUseCase by lazy { GetMessagesUseCase(messagesRepository) }
    private val getMessageDataTransferProgressUseCase by lazy { GetMessageDataTransferProgressUseCase(messagesRepository) }
    private val loadDraftMessageIntoConversationFromForms by lazy { LoadDraftMessageIntoConversationFromFormsUseCase(conversationsRepository) }
    internal val updateMessageExtras by lazy { UpdateMessageExtrasUseCase(messagesRepository) }
    private val getTopAndBottomSyncCompletionData by lazy { GetTopAndBottomSyncCompletionDataUseCase(messagesRepository) }
    private val getMessageUseCase by lazy { GetMessageUseCase(messagesRepository) }
    private val getLastMessage by lazy { GetLastMessageUseCase(messagesRepository) }
    internal val syncMessage by lazy { SyncMessageUseCase(messagesRepository) }
    internal val sendMessage by lazy { SendMessageUseCase(messagesRepository) }
    private val sendContextMessage by lazy { SendContextMessageUseCase(messagesRepository) }
    internal val sendAllMessageAsSingleMessage by lazy { SendAllMessageAsSingleMessageUseCase(messagesRepository) }
    internal val retrySendingMessageUseCase by lazy { RetrySendingMessageUseCase(messagesRepository) }
    internal val deleteMessage by lazy { DeleteMessagesUseCase(messagesRepository) }
    internal val updateMessageStatus by lazy { UpdateMessageStatusUseCase(messagesRepository) }
    internal val cancelMessageTransfer by lazy { CancelMessageTransferProgressUseCase(messagesRepository) }
    internal val syncMessagesTranscript by lazy { SyncMessagesTranscriptUseCase(messagesRepository) }
    private val readMessage by lazy { ReadMessageUseCase(messagesRepository) }
    internal val addMessages by lazy { AddMessagesUseCase(messagesRepository) }
    private val isFeedbackExpired by lazy { GetIsFeedbackExpiredUseCase(messagesRepository) }
    internal val refreshMessages by lazy { RefreshMessagesUseCase(messagesRepository) }
    internal val updateMessageTypingStatus by lazy { UpdateMessageTypingStatusUseCase(messagesRepository) }
    private val messageActionUseCases by lazy { MessageActionUseCases(messagesRepository) }
    private val logDebugInfo by lazy { LogDebugInfoUseCase(commonRepository) }
    private val updateConversation by lazy { UpdateConversationUseCase(conversationsRepository) }
    internal val initiateVTSTrigger by lazy { InitiateVTSTriggerUseCase(triggersRepository) }
    internal val initiateTrigger by lazy { InitiateTriggerUseCase(triggersRepository) }
    private val deleteFeedbackCardsIfExpiredUseCase by lazy { DeleteFeedbackCardsIfThresholdTimeExceededUseCase(messagesRepository) }
    private val callsRepository by lazy { CallsRepository() }
    internal val initiateCallUseCase by lazy { InitiateCallUseCase(callsRepository) }

    internal val messagesMutableStateFlow = MutableStateFlow<List<Message>>(emptyList())
    /**
     * This exposes a read-only view. Writes go only through the private mutable flow.
     */
    val messagesStateFlow: StateFlow<List<Message>> by lazy { messagesMutableStateFlow.asStateFlow() }
    internal val messagesSyncDataMutableStateFlow = MutableStateFlow(MessageSyncData(true))
    val messagesSyncDataStateFlow: StateFlow<MessageSyncData> by lazy { messagesSyncDataMutableStateFlow.asStateFlow() }
    internal val messageDataTransferProgressMutableStateFlow = MutableStateFlow<List<MessageProgress>>(emptyList())
    val messageDataTransferProgressStateFlow: StateFlow<List<MessageProgress>> by lazy { messageDataTransferProgressMutableStateFlow.asStateFlow() }
    var chatId: String? = null
    var acknowledgementKey: String? = null
    internal var isMessagesApiInProgress = false
    var isChatOpeningApiInProgress: Boolean? = null
    var currentEditMessage = MutableStateFlow<Message?>(null)
    var replyMessageUId = MutableStateFlow<String?>(null)
    var originalMessageContent = MutableStateFlow<String?>(null)
    var dismissEditReplyLayoutInNextUpdate = false
    private var messageLoadingJob: Job? = null
    private var currentOnGoingReadMessageIds = mutableSetOf<String>()
    var isMessagesReceivedAfterFirstApi = false
    var isInitialTranscriptCallCompleted = false
    private var messageDataTransferProgressJob: Job? = null

    /**
     * appScope work continues after this ViewModel is cleared, while viewModelScope work is
     * cancelled with it.
     */
    private val appScope get() = MobilistenCoroutine.applicationScope
    /**
     * This throws NullPointerException when MobilistenInitProvider has no application.
     */
    private val application: Application get() = MobilistenInitProvider.application()!!

    /**
     * Provides the current form message associated with the ongoing chat.
     *
     * @return The current form message, or null if no form is associated with the ongoing chat.
     */
    fun getCurrentFormMessage(): Form.Message? {
        return getCurrentFormMessageUseCase.invoke().data
    }

    /**
     * Syncs a list of messages with the local data store.
     * Nothing is done while a message is being edited.
     *
     * @param messages The list of messages to be synced.
     * @param typingDelayInSeconds An optional parameter to specify the delay (in seconds) for typing notifications.
     */
    internal fun syncMessagesAsync(messages: List<Message>, typingDelayInSeconds: Long? = null) {
        val currentEditMessage = currentEditMessage.value
        if (currentEditMessage == null) {
            // The messages are synced one after another. When a typing delay is given, each
            // message also gets its typing status right after it is synced.
            appScope.launch {
                for (message in messages) {
                    syncMessage.invoke(message, true)
                    if (typingDelayInSeconds != null) {
                        updateMessageTypingStatus.invoke(message.chatId, message.id, true, typingDelayInSeconds)
                    }
                }
            }
        }

    }

    /**
     * Adds a form-based message to the ongoing chat.
     * This method is used for adding form questions as messages within the chat system.
     *
     * @param chat The chat session associated with the message.
     * @param message The form message to be added.
     * @param dismissEditReplyLayoutInNextUpdate Whether to remove edit/reply layout in the next UI update.
     * @param onComplete Optional callback to be invoked after the message is added.
     */
    @JvmOverloads
    fun addFormMessageAsync(chat: SalesIQChat, message: Form.Message, dismissEditReplyLayoutInNextUpdate: Boolean = false, onComplete: () -> Unit = {}) {
        viewModelScope.launch {
            addFormMessage(chat, message, dismissEditReplyLayoutInNextUpdate, onComplete)
        }
    }

    /**
     * Adds a new message to the current ongoing chat asynchronously.
     * This method is used to handle regular messages in the chat system.
     *
     * @param message The message to be added to the ongoing chat.
     * @param dismissEditReplyLayoutInNextUpdate Whether to remove edit/reply layout in the next UI update.
     * @param onComplete Optional callback to be invoked after the message is added.
     */
    @JvmOverloads
    fun addMessageAsync(message: Message, dismissEditReplyLayoutInNextUpdate: Boolean = false, onComplete: () -> Unit = {}) {
        // With a reply pending and the argument false, the property is cleared so that the next
        // sendMessage also clears replyMessageUId.
        val replyMessageUniqueID = replyMessageUId.value
        if (replyMessageUniqueID != null && !dismissEditReplyLayoutInNextUpdate) {
            this@ChatViewModel.dismissEditReplyLayoutInNextUpdate = false
        }
        val currentEditMessage = currentEditMessage.value
        if (currentEditMessage == null) {
            // onComplete runs on the IO dispatcher, not the main thread, and is not called while a
            // message is being edited.
            viewModelScope.launch(Dispatchers.IO) {
                addMessage(message)
                onComplete()
            }
        }
    }

    /**
     * Retrieves the current app status based on department information.
     * Without a department, the stored app chat status is used.
     *
     * @param department The department for which the status should be retrieved.
     * @return The current status of the app.
     */
    fun getAppStatus(department: Channel.Department? = null): AppStatus {
        return when (department) {
            // An unknown department falls back to the stored app chat status. A department whose
            // isOnline is null counts as offline.
            null -> if (SalesIQPreferences.getBoolean(PreferenceKey.AppChatStatus)) AppStatus.Online
                    else AppStatus.Offline
            else -> if (department.isOnline == true) AppStatus.Online
                    else AppStatus.Offline
        }
    }

    /**
     * Returns current status of the app.
     *
     * @param departmentId The department for which the status should be retrieved.
     * @return The current status of the app.
     */
    fun getAppStatus(departmentId: String?): AppStatus {
        return getAppStatus(DepartmentsUtil.getDepartmentEntity(departmentId))
    }

    /**
     * Deletes a Message from current ongoing chat from local data store.
     *
     * @param chatId The Id of current SalesIQChat.
     * @param messageId The Id of the Message that is being deleted.
     * @param includeChainedMessages Whether the messages chained to this message are deleted too.
     */
    fun deleteMessage(chatId: String, messageId: String, includeChainedMessages: Boolean = false) {
        viewModelScope.launch {
            deleteMessage.invoke(chatId, messageId, includeChainedMessages)
        }
    }

    /**
     * Deletes the messages of a given type from the current ongoing chat and local data store.
     *
     * @param chatId The Id of the current SalesIQChat.
     * @param messageType The type of the message(s) that are being deleted.
     */
    fun deleteMessage(chatId: String, messageType: Message.Type) {
        viewModelScope.launch {
            deleteMessage.invoke(chatId, messageType)
        }
    }

    /**
     * Checks whether the feedback for the current chat session has expired.
     *
     * @return `true` if the feedback has expired, `false` otherwise or when there is no current chat.
     */
    suspend fun isFeedbackExpired(): Boolean {
        // This is false when there is no current chat or the use case returns no data.
        return chatId?.let { chatId ->
            isFeedbackExpired.invoke().data?.invoke(true, chatId)
        } ?: false
    }

    /**
     * Refreshes the messages of the given chat from the local data store.
     */
    private fun refreshMessages(acknowledgementKey: String?, chatId: String) {
        appScope.launch {
            refreshMessages.invoke(acknowledgementKey, chatId)
        }
    }

    /**
     * Adds a form message to the chat and refreshes the UI on success.
     * Nothing is done, and onComplete is not called, while a message is being edited.
     *
     * @param chat The chat session associated with the message.
     * @param message The form message to be added.
     * @param dismissEditReplyLayoutInNextUpdate Whether to remove edit/reply layout in the next UI update.
     * @param onComplete Callback invoked after the message is added.
     */
    internal suspend fun addFormMessage(chat: SalesIQChat, message: Form.Message, dismissEditReplyLayoutInNextUpdate: Boolean = false, onComplete: () -> Unit = {}) {
        val replyMessageUniqueID = replyMessageUId.value
        if (replyMessageUniqueID != null && !dismissEditReplyLayoutInNextUpdate) {
            this@ChatViewModel.dismissEditReplyLayoutInNextUpdate = false
        }
        val currentEditMessage = currentEditMessage.value
        if (currentEditMessage != null) {
            return
        }
        // The UI is refreshed only on success, but onComplete runs in both cases.
        val result = addMessageUseCase.invoke(chat, message, true)
        if (result.isSuccess) {
            sendRefreshBroadCast(chat.chid)
        }
        onComplete() // Call the onComplete callback
    }

    /**
     * Collects progress of message data transfers (e.g., media uploads/downloads) for a given chat
     * and updates the internal state of `messageDataTransferProgressStateFlow`.
     * Cancels any previously running transfer progress collection job before starting a new one.
     *
     * @param chatId The ID of the chat for which to collect message data transfer progress.
     */
    private fun collectMessageDataTransferProgress(chatId: String) {
        // The previous collector is cancelled so that progress from an earlier chat cannot
        // overwrite the state.
        messageDataTransferProgressJob?.cancel()
        messageDataTransferProgressJob = appScope.launch {
            val result = getMessageDataTransferProgressUseCase.invoke(chatId)
            if (result.isSuccess) {
                // data is non-null on success. Equal consecutive lists are skipped, and
                // collectLatest drops a pending update when a newer one arrives.
                result.data!!.distinctUntilChanged { old, new -> old == new }.collectLatest {
                    messageDataTransferProgressMutableStateFlow.value = it
                }
            }
        }
    }

    /**
     * Updates the status of a message in the local data store.
     *
     * @param chatId The Id of the current SalesIQChat.
     * @param messageId The Id of the Message whose status is being updated.
     * @param status The new status of the message.
     */
    fun updateMessageStatus(chatId: String, messageId: String, status: Message.Status) {
        appScope.launch {
            updateMessageStatus.invoke(chatId, messageId, status)
        }
    }

    /**
     * Sends a context message to the given chat.
     *
     * @param chatId The Id of the current chat.
     * @param text The text to be sent.
     * @param messageType The type of the message.
     * @param onFormComplete The optional callback to execute when the form is completed.
     * @param onDepartmentStatusTurnedOffline The optional callback to execute when the department turned offline.
     */
    fun sendContextMessage(chatId: String, text: String?, messageType: Message.Type = Message.Type.Text, onFormComplete: (() -> Unit)? = null, onDepartmentStatusTurnedOffline: (() -> Unit)? = null) {
        appScope.launch {
            val chat = LiveChatUtil.getChatWithAnyId(chatId)
            // When no chat is found, a null conversation id is passed. The server time is sent as
            // a string.
            val result = sendContextMessage.invoke(chat?.convID, chatId, text, LDChatConfig.getServerTime().toString(), messageType, true, true, true)
            if (result.isSuccess) {
                onFormComplete?.invoke()
            }
        }
    }

    /**
     * Updates the unread count of the conversation.
     *
     * @param chatId The ID of the chat whose unread count should be updated.
     * @param unreadCount The new unread message count to set.
     */
    suspend fun updateUnreadCount(chatId: String, unreadCount: Int?) {
        // The chat screen is refreshed only when the update succeeds.
        val result = updateConversation.invoke(chatId, unreadCount)
        if (result.isSuccess) {
            sendRefreshBroadCast(chatId)
        }
    }

    /**
     * Resets the end chat timer of the conversation.
     *
     * @param chatId The ID of the chat whose timer should be reset.
     */
    suspend fun endChatTimer(chatId: String) {
        updateConversation.invoke(chatId, null, 0L, 0L)
    }

    /**
     * Initiates a call with an attender based on the provided chat session.
     *
     * @param context The context from which the call is initiated.
     * @param chat The chat session associated with the call.
     */
    fun startCall(context: Context, chat: SalesIQChat) {
        appScope.launch {
            initiateCallUseCase.invoke(chat.visitorid ?: return@launch, chat.attenderName, null)
        }
    }

    /**
     * Invokes the start chat callback asynchronously for a specific conversation.
     *
     * @param acknowledgementKey The acknowledgement key of the conversation for which the start callback is to be invoked.
     */
    fun invokeStartChatCallbackAsync(acknowledgementKey: String) {
        appScope.launch {
            invokeStartChatCallback(acknowledgementKey)
        }
    }

    /**
     * Joins the chat with the given ID asynchronously.
     *
     * @param chatId The ID of the chat to join.
     * @param conversationId The unique ID of the conversation.
     */
    fun join(chatId: String, conversationId: String) {
        appScope.launch {
            joinConversation.invoke(chatId, conversationId)
        }
    }

    /**
     * Leaves a chat conversation as a missed conversation.
     *
     * @param chatId The unique identifier of the chat to leave.
     * @param acknowledgementKey The acknowledgement key for the conversation at the time of leaving.
     * @param departmentId The Id of the department.
     * @param message The question of the visitor.
     * @param pageTitle The title of the current app page.
     */
    fun leaveAsMissedConversation(chatId: String, acknowledgementKey: String, departmentId: String, message: String, pageTitle: String?) {
        appScope.launch {
            leaveAsMissedConversation.invoke(chatId, acknowledgementKey, departmentId, message, pageTitle)
        }
    }

    /**
     * Asynchronously sends a pre-chat form question as a message in the specified chat session.
     *
     * @param salesIQChat The chat session for which the question is being sent.
     * @param message The message to be sent.
     * @param onComplete An optional callback function to be invoked after the operation is complete,
     *                   with the success status as a parameter.
     */
    fun sendPreChatFormQuestionAsync(salesIQChat: SalesIQChat?, message: Message, onComplete: ((Boolean) -> Unit)?) {
        appScope.launch {
            sendPreChatFormQuestion(salesIQChat, message, onComplete = onComplete)
        }
    }

    /**
     * Sends a pre-chat form question and syncs the form for the chat's app status.
     *
     * @param salesIQChat The chat session for which the question is being sent.
     * @param message The question message.
     * @param appStatus The app status; derived from the chat when null.
     * @param shouldSyncMessage Whether the message is synced as Sending and its status updated afterwards.
     * @param onComplete Optional callback invoked on the main thread with the success status.
     */
    internal suspend fun sendPreChatFormQuestion(salesIQChat: SalesIQChat?, message: Message, appStatus: AppStatus? = null, shouldSyncMessage: Boolean = true, onComplete: ((Boolean) -> Unit)? = null) {
        // This logs the full caller stack trace on every call.
        LiveChatUtil.log("sendPreChatFormQuestion-viewModel " + Log.getStackTraceString(Throwable()))
        if (shouldSyncMessage) {
            // The question is first stored as Sending, and it becomes Sent or Failure after the
            // form sync below.
            syncMessage.invoke(message.copy(status = Message.Status.Sending), true)
        }
        val content = message.content
        // An explicit appStatus wins. Otherwise the status is derived from the chat's conversation
        // id, falling back to this ViewModel's acknowledgementKey.
        val chatAppStatus = appStatus ?: BrandHelper.getChatAppStatus(
            salesIQChat?.convID ?: acknowledgementKey,
            salesIQChat?.deptid,
            salesIQChat?.isTriggeredChat == true
        )
        val result = syncFormUseCase.invoke(true, content, chatAppStatus)
        if (result.isSuccess) {
            val convID = salesIQChat?.convID
            if (convID != null) {
                // After a successful sync, the start-chat callback receives a failure indicating
                // that the chat waits for user input because the pre-chat form is enabled.
                ConversationsHelper.invokeStartChatCallback(
                    convID,
                    com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult.failure(com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError.WaitingForUserInputToStartChatAsPreChatFormEnabled)
                )
            }
        }
        if (shouldSyncMessage) {
            updateMessageStatus.invoke(message.chatId, message.id, if (result.isSuccess) Message.Status.Sent else Message.Status.Failure)
        }
        // onComplete is delivered on the main thread.
        MobilistenCoroutine.dispatchInMain {
            onComplete?.invoke(result.isSuccess)
        }
    }

    /**
     * Continues the pre-chat form flow when the form and the department status differ:
     * either starts or leaves the conversation, or asks the next form question.
     */
    internal suspend fun handleFormAndDepartmentStatusDiffersFallback(chat: SalesIQChat?, appStatus: AppStatus?) {
        // This returns a value already known for the form field, or null when the field must still
        // be asked. An anonymous visitor name counts as unknown. A campaign field is answered only
        // when the subscription preference has been stored, and it is mapped to the localized
        // yes/no text.
        fun getFieldValue(salesIQChat: SalesIQChat, formMessage: Form.Message): String? {
            val type = formMessage.meta?.inputCard?.type
            return if (type == Form.Message.Meta.InputCard.Type.VisitorName) {
                val visitorName = SalesIQPreferences.getString(PreferenceKey.VisitorName)
                if (LiveChatUtil.isAnnonVisitorbyName(visitorName)) null else visitorName
            } else if (type == Form.Message.Meta.InputCard.Type.VisitorEmail) {
                SalesIQPreferences.getString(PreferenceKey.VisitorEmail)
            } else if (type == Form.Message.Meta.InputCard.Type.VisitorPhone) {
                SalesIQPreferences.getString(PreferenceKey.VisitorPhone)
            } else if (formMessage.meta?.fieldName == "department") {
                val departmentName = salesIQChat.departmentName
                if (departmentName.isNotNullAndEmpty()) departmentName else null
            } else if (type == Form.Message.Meta.InputCard.Type.Campaign && SalesIQPreferences.contains(PreferenceKey.IsCampaignSuggestionsSubscribed)) {
                application.getString(
                    if (SalesIQPreferences.getBoolean(PreferenceKey.IsCampaignSuggestionsSubscribed)) R.string.livechat_messages_prechatform_conversation_campaign_yes
                    else R.string.livechat_messages_prechatform_conversation_campaign_no
                )
            } else {
                null
            }
        }

        // The question is the first message of the first emission of the question-type flow, or
        // null when there is none.
        val question = getMessagesUseCase.invoke(acknowledgementKey, chatId, Message.Type.Question).data?.firstOrNull()?.firstOrNull()
        val salesIQChat = chat ?: LiveChatUtil.getChatWithAnyId(acknowledgementKey)
        val department = DepartmentsUtil.getDepartmentEntity(salesIQChat?.deptid)
        val currentFormMessage = getCurrentFormMessageUseCase.invoke().data
        // Without the question or a chat, nothing is done, not even the form lookup below.
        if (question == null || salesIQChat == null) {
            return
        }
        // This is null when nothing is stored or when the stored set is not a HashSet. In both
        // cases every form message counts as pending below.
        val requestedMessages = SalesIQPreferences.getStringSet(PreferenceKey.OngoingConversationContextRequestedMessages, null) as? HashSet<String>
        var hasPendingFormMessages = false
        val form = if (appStatus != null) getFormUseCase.invoke(appStatus).data else null
        val formMessages = form?.messages
        if (formMessages != null) {
            // A form message counts as pending unless its input-card type is already in the
            // requested set and it is either skippable or already has a value. For example, if a
            // form has three fields, two requested and prefilled, and one never requested, the
            // result is true.
            for (formMessage in formMessages) {
                val fieldValue = getFieldValue(salesIQChat, formMessage)
                if (requestedMessages != null) {
                    val typeValue = formMessage.meta?.inputCard?.type?.let { Form.Message.Meta.InputCard.Type.getValue(it) }
                    if (typeValue != null && requestedMessages.contains(typeValue)) {
                        if (formMessage.meta?.isSkippable == true || fieldValue.isNotNullAndEmpty()) {
                            continue
                        }
                    }
                }
                hasPendingFormMessages = true
            }
        }
        // When the form exists but there is no current form message, only the first form message
        // is added and this pass ends.
        if (currentFormMessage == null && form != null) {
            addInlineFormMessageAsync(salesIQChat)
            return
        }
        // With nothing pending or no current message, the form context is finished. An online
        // department starts the conversation, and an offline one leaves it as missed using the
        // visitor's question. Nothing happens when the department or its id is unknown.
        if (!hasPendingFormMessages || currentFormMessage == null) {
            val departmentId = department?.id
            if (department != null && departmentId != null) {
                LiveChatUtil.setFormContextCompleted()
                if (department.isOnline == true) {
                    startNewConversation(salesIQChat.convID, departmentId, salesIQChat.status, salesIQChat.attenderEmail, salesIQChat.attenderid, salesIQChat.isBotAttender)
                } else {
                    val content = question.content
                    if (content != null) {
                        leaveAsMissedConversation(salesIQChat.chid, salesIQChat.convID, departmentId, content, DeviceConfig.getCurrentAppPageTitle())
                    } else {
                        LiveChatUtil.log("Question content is null")
                    }
                }
            }
            return
        }
        // The form context is marked started and auto-reply is turned on before the question is
        // re-sent. shouldSyncMessage is false, so the question's stored status is not touched.
        LiveChatUtil.setFormContextStarted()
        SalesIQPreferences.putBoolean(PreferenceKey.IsOngoingConversationContextAutoReplyOn, true).apply()
        sendPreChatFormQuestion(salesIQChat, question, appStatus, false)
        val meta = currentFormMessage.meta ?: return
        val inputCardTypeValue = meta.inputCard?.type?.let { Form.Message.Meta.InputCard.Type.getValue(it) }
        var fieldValue = getFieldValue(salesIQChat, currentFormMessage)
        // A skippable field without a value is answered with "-" as a Skip message instead of
        // staying empty.
        val messageType = if (fieldValue.isNullOrEmpty() && meta.isSkippable == true) {
            fieldValue = "-"
            Message.Type.Skip
        } else {
            Message.Type.Text
        }
        // && binds tighter than ||, so this reads as (requested input card OR department field)
        // AND a non-empty value. For example, a department field with a known department name is
        // sent directly. A requested email field with no stored email falls through and is asked
        // again.
        if ((inputCardTypeValue != null && requestedMessages?.contains(inputCardTypeValue) == true || meta.fieldName == "department") && fieldValue.isNotNullAndEmpty()) {
            val chid = salesIQChat.chid ?: return
            val serverTime = LDChatConfig.getServerTime().toString()
            val result = sendContextMessage.invoke(salesIQChat.convID, chid, fieldValue, serverTime, messageType, true, true, true)
            if (result.isSuccess) {
                sendRefreshBroadCast(salesIQChat.chid, salesIQChat.convID)
            }
            if (!result.isSuccess) {
                val errorData = result.error?.let { SalesIQError.getErrorData(it, SalesIQError.Module.Messages) } ?: SalesIQError.GeneralError
                val departmentId = department?.id
                // Only a FormContextCompleted error from the server leads to the same
                // start-or-leave step as above. Other errors end here without further action.
                if (errorData == SalesIQError.Messages.FormContextCompleted && department != null && departmentId != null) {
                    if (department.isOnline == true) {
                        startNewConversation(salesIQChat.convID, departmentId, salesIQChat.status, salesIQChat.attenderEmail, salesIQChat.attenderid, salesIQChat.isBotAttender)
                    } else {
                        val content = question.content
                        if (content != null) {
                            leaveAsMissedConversation(salesIQChat.chid, salesIQChat.convID, departmentId, content, DeviceConfig.getCurrentAppPageTitle())
                        } else {
                            LiveChatUtil.log("Question content is null")
                        }
                    }
                }
            }
            return
        }
        // Otherwise the current form question is shown. Its type is recorded in the requested set,
        // so on the next pass it counts as already asked and can be filled or skipped.
        val addResult = addMessageUseCase.invoke(salesIQChat, currentFormMessage)
        if (addResult.isSuccess) {
            val updatedRequestedMessages = requestedMessages ?: HashSet()
            if (inputCardTypeValue != null) {
                updatedRequestedMessages.add(inputCardTypeValue)
            }
            SalesIQPreferences.putStringSet(PreferenceKey.OngoingConversationContextRequestedMessages, updatedRequestedMessages).apply(true)
        }
        chatId?.let {
            loadDraftIntoConversation(it)
        }
    }

    /**
     * Initiates a trigger on the IO dispatcher.
     *
     * @param actionType The type of action to be performed for the trigger.
     * @param acknowledgementKey The acknowledgement key of the conversation.
     * @param senderId The Id of the sender.
     * @param language The language to use for the trigger.
     * @param hasCustomChatId Whether the conversation has a custom chat Id.
     * @param customActionName Optional custom name for the action.
     * @param shouldUseTriggerCache Boolean indicating if the trigger cache should be used.
     * @param ignoreDelay Boolean indicating whether the trigger should ignore any delay.
     * @param ignoreDepartmentValidation Boolean indicating whether the department validation is skipped.
     * @return A [SalesIQResult<String>] indicating the success or failure of the trigger.
     */
    private suspend fun initiateTrigger(actionType: ActionType, acknowledgementKey: String, senderId: String?, language: String?, hasCustomChatId: Boolean, customActionName: String? = null, shouldUseTriggerCache: Boolean = false, ignoreDelay: Boolean = false, ignoreDepartmentValidation: Boolean = false): SalesIQResult<String> {
        // The trigger request runs on the IO dispatcher whatever the caller's context.
        return withContext(Dispatchers.IO) {
            initiateTrigger.invoke(actionType, customActionName, senderId, acknowledgementKey, ignoreDepartmentValidation, language, hasCustomChatId, shouldUseTriggerCache, ignoreDelay)
        }
    }

    /**
     * Initiates a trigger using the Visitor Tracking Service (VTS) on the IO dispatcher.
     *
     * @param acknowledgementKey The acknowledgement key of the conversation.
     * @param hasCustomChatId Whether the conversation has a custom chat Id.
     * @param customActionName Optional custom name for the action.
     * @param ignoreDepartmentValidation Boolean indicating whether the department validation is skipped.
     * @return A [SalesIQResult<String>] indicating the success or failure of the VTS trigger.
     */
    private suspend fun initiateVTSTriggerApi(acknowledgementKey: String?, hasCustomChatId: Boolean, customActionName: String? = null, ignoreDepartmentValidation: Boolean = false): SalesIQResult<String> {
        return withContext(Dispatchers.IO) {
            initiateVTSTrigger.invoke(customActionName, hasCustomChatId, acknowledgementKey, ignoreDepartmentValidation)
        }
    }

    internal suspend fun invokeStartChatCallback(acknowledgementKey: String) {
        // The callback receives the visitor chat object when the chat exists, and UnknownError
        // otherwise.
        val chat = LiveChatUtil.getChatWithAnyId(acknowledgementKey)
        val result = if (chat != null) {
            com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult.success(LiveChatUtil.getVisitorChatObject(chat))
        } else {
            com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult.failure(com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError.UnknownError)
        }
        ConversationsHelper.invokeStartChatCallback(acknowledgementKey, result)
    }

    internal suspend fun invokeStartChatCallbackFailure(acknowledgementKey: String, error: SalesIQResult.Error) {
        // -1 is used as the code when the error carries none.
        ConversationsHelper.invokeStartChatCallback(
            acknowledgementKey,
            com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult.failure(
                com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError.DynamicError(error.code ?: -1, error.message)
            )
        )
    }

    /**
     * Loads a draft message into an ongoing chat conversation and refreshes the UI
     * unless a message is being edited.
     *
     * @param chatId The unique identifier of the chat to add the draft message to.
     */
    private suspend fun loadDraftIntoConversation(chatId: String){
        loadDraftMessageIntoConversationFromForms.invoke(chatId)
        // The screen is refreshed only when no message is being edited, that is, when the edited
        // message's uniqueID is null or empty.
        val uniqueId = currentEditMessage.value?.uniqueID
        if (uniqueId.isNullOrEmpty()) {
            sendRefreshBroadCast(chatId)
        }
    }

//------------------------------------------------------------------------------------------
//                              API Calls
//------------------------------------------------------------------------------------------

    /**
     * Deletes a Message from the remote conversation.
     *
     * @param conversationId The Id of the conversation.
     * @param messageUId The unique Id of the Message that is being deleted.
     */
    fun deleteMessageFromRemote(conversationId: String, messageUId: String) {
        appScope.launch {
            messagesRepository.deleteMessageFromRemote(conversationId, messageUId)
        }
    }

    /**
     * Initiates a trigger, either through a VTS trigger or a regular trigger.
     *
     * @param actionType The type of action to be performed for the trigger.
     * @param acknowledgementKey The acknowledgement key of the conversation.
     * @param senderId The Id of the sender.
     * @param language The language to use for the trigger.
     * @param customActionName Optional custom name for the action.
     * @param hasCustomChatId Whether the conversation has a custom chat Id.
     * @param shouldUseTriggerCache Boolean indicating if the trigger cache should be used.
     * @param ignoreDelay Boolean indicating whether the trigger should ignore any delay.
     * @param ignoreDepartmentValidation Boolean indicating whether the department validation is skipped.
     * @return A [SalesIQResult<String>] indicating the success or failure of the trigger.
     */
    suspend fun initiateTriggerApi(actionType: ActionType, acknowledgementKey: String, senderId: String?, language: String?, customActionName: String? = null, hasCustomChatId: Boolean, shouldUseTriggerCache: Boolean = false, ignoreDelay: Boolean = false, ignoreDepartmentValidation: Boolean = false): SalesIQResult<String> {
        // VTS is used only when tracking is enabled and no custom action name is given. The
        // customActionName passed to it is therefore always null or empty.
        val shouldInitiateVTSTrigger = UTSUtil.isTrackingEnabled() && customActionName.isNullOrEmpty()

        // Return the VTS trigger if visitor tracking is enabled and no custom action name is provided
        return if (shouldInitiateVTSTrigger) {
            initiateVTSTriggerApi(acknowledgementKey, hasCustomChatId, customActionName, ignoreDepartmentValidation)
        } else {
            initiateTrigger(actionType, acknowledgementKey, senderId, language, hasCustomChatId, customActionName, shouldUseTriggerCache, ignoreDelay, ignoreDepartmentValidation)
        }
    }

    fun deleteFeedbackCardsIfExpired(chatId: String) {
        appScope.launch {
            deleteFeedbackCardsIfExpiredUseCase.invoke(chatId, true)
        }
    }

    /**
     * Retrieves the status message of the given chat and flow type.
     *
     * @param chatId The unique identifier of the chat; the current chat is used when null.
     * @param type The flow type of the status message.
     * @return A status message corresponding to the chat and flow type, or an empty string.
     */
    fun getStatusMessage(chatId: String?, type: GetFlowMessageUseCase.Type): String {
        // This falls back to the current chatId, then to "". An empty string is returned when no
        // message exists.
        return getFlowMessage.invoke(chatId ?: this.chatId ?: "", type).data ?: ""
    }

    /**
     * Marks a Message as read.
     * No further action if a read request for the same message is already in progress.
     */
    suspend fun readMessage(conversationId: String, messageId: String) {
        // While a read for this id is in flight, further calls return at once. The id is removed
        // only after invoke returns.
        if (!currentOnGoingReadMessageIds.contains(messageId)) {
            currentOnGoingReadMessageIds.add(messageId)
            readMessage.invoke(conversationId, messageId)
            currentOnGoingReadMessageIds.remove(messageId)
        }
    }

    /**
     * Starts new conversation.
     *
     * @param acknowledgementKey The acknowledgement key of the conversation.
     * @param departmentId The Id of the target department.
     * @param chatStatus The SalesIQChat status.
     * @param attenderEmail The attender email of the SalesIQChat.
     * @param attenderId The attender Id of the SalesIQChat.
     * @param isBotAttender The bot attender flag of the SalesIQChat.
     */
    fun startNewConversation(acknowledgementKey: String, departmentId: String, chatStatus: Int, attenderEmail: String?, attenderId: String?, isBotAttender: Boolean) {
        // The flag is set on the calling thread before the request is launched.
        isChatOpeningApiInProgress = true
        appScope.launch {
            startNewConversation.invoke(acknowledgementKey, departmentId, chatStatus, isBotAttender, attenderEmail, attenderId)
        }
    }

    /**
     * Adds a message to the current ongoing chat, attaching the replied message if any.
     * Nothing is done while a message is being edited.
     *
     * @param message The message to be added.
     * @param addPreviousMessageTime Whether the time of the previous message is added.
     */
    suspend fun addMessage(message: Message, addPreviousMessageTime: Boolean = true) {
        val replyMessageUniqueID = replyMessageUId.value
        val currentEditMessage = currentEditMessage.value
        if (currentEditMessage == null) {
            // The replied message is looked up in messagesStateFlow only. If it is not among the
            // loaded messages, respondedMessage becomes null.
            val message = if (replyMessageUniqueID != null) {
                message.copy(respondedMessage = getMessage(replyMessageUniqueID))
            } else {
                message
            }
            syncMessage.invoke(message, addPreviousMessageTime)
        }
    }

    fun addMessageBlocking(message: Message, addPreviousMessageTime: Boolean = true) {
        val currentEditMessage = currentEditMessage.value
        if (currentEditMessage == null) {
            // This blocks the calling thread until the message is synced.
            runBlocking {
                addMessage(message, addPreviousMessageTime)
            }
        }
    }

    /**
     * Sends a message to the current ongoing chat.
     * Messages with a file or attachment have their job stored so that the upload can be cancelled.
     *
     * @param acknowledgementKey The acknowledgement key of the conversation.
     * @param chatId The Id of the current SalesIQChat.
     * @param visitorId The visitor id.
     * @param message The text.
     * @param messageType The type of the message.
     * @param clientMessageId The client side Id of the Message that is being sent.
     * @param attachment The optional attachment.
     * @param extras The optional extras.
     * @param respondedMessage The optional message this one responds to.
     * @param file The optional file to upload.
     * @param forceStopSending When true nothing is sent, only the edit/reply state is reset.
     */
    fun sendMessage(acknowledgementKey: String?, chatId: String, visitorId: String, message: String?, messageType: Message.Type = Message.Type.Text, clientMessageId: String, attachment: Message.Attachment? = null, extras: Message.Extras? = null, respondedMessage: Message.RespondedMessage? = null, file: File? = null, forceStopSending: Boolean = false) {
        if (!forceStopSending) {
            // Both values are read before launching because the lines after the launch reset
            // replyMessageUId and currentEditMessage, usually before the coroutine starts. The
            // send therefore works on this snapshot and not on the cleared state.
            val replyMessageUId = replyMessageUId.value
            val currentEditMessage = currentEditMessage.value
            val job = appScope.launch {
                sendMessage.invoke(acknowledgementKey, chatId, visitorId, clientMessageId, replyMessageUId, currentEditMessage, message, messageType, attachment, extras, respondedMessage, file)
            }
            val atcFile = file ?: attachment
            if (atcFile != null) {
                // The upload job is registered only when a file or attachment is present. Its key
                // joins the chat id and client message id, e.g. "c1" and "m9" give "c1_m9", so the
                // transfer can later be looked up by that pair.
                SalesIQCache.uploadJobs[chatId + "_" + clientMessageId] = job
            }
        }
        // The reply id is kept only when dismissEditReplyLayoutInNextUpdate is true. The edit
        // state below is always cleared, even when forceStopSending skipped the send.
        if (replyMessageUId.value != null && !dismissEditReplyLayoutInNextUpdate) {
            replyMessageUId.value = null
        }
        currentEditMessage.value = null
    }

    /**
     * Sends the given messages as a single message.
     *
     * @param acknowledgementKey The acknowledgement key of the conversation.
     * @param chatId The Id of the current SalesIQChat.
     * @param visitorId The visitor id.
     * @param messages The messages to be sent.
     */
    fun sendAllAsSingleMessage(acknowledgementKey: String?, chatId: String, visitorId: String, messages: List<Message>) {
        // One job covers all the messages, so it is registered under every message id. Cancelling
        // through any of those keys stops the whole combined send.
        val job = appScope.launch {
            sendAllMessageAsSingleMessage.invoke(acknowledgementKey, chatId, visitorId, messages)
        }
        messages.forEach {
            SalesIQCache.uploadJobs[chatId + "_" + it.id] = job
        }
    }

    /**
     * Writes the given logs into a file.
     *
     * @param encryptedConversationId The encrypted Id of the conversation.
     * @param acknowledgementKey The acknowledgement key of the conversation.
     * @param chatId The Id of the current SalesIQChat.
     * @param logs The log lines.
     */
    fun sendLog(encryptedConversationId: String, acknowledgementKey: String?, chatId: String, logs: ArrayList<String>) {
        // Each log line ends with '\n', and writeStringToFile adds one more line break after the
        // block. For example, ["a","b"] appends "a\nb\n\n" to "<encryptedConversationId>.txt".
        viewModelScope.launch(Dispatchers.IO) {
            val stringBuilder = StringBuilder()
            logs.forEach {
                stringBuilder.append(it).append('\n')
            }
            writeStringToFile(stringBuilder, "$encryptedConversationId.txt")
        }
    }

    /**
     * Resends a message that failed to be sent previously.
     *
     * @param message The message to be resent.
     * @param fileUploadSizeLimitExceeded Optional callback for the file upload size limit.
     */
    fun retrySendingMessage(message: Message, fileUploadSizeLimitExceeded: ((Boolean) -> Unit)? = null) {
        val job = appScope.launch {
            retrySendingMessageUseCase.invoke(message, fileUploadSizeLimitExceeded)
        }
        // For a chained message the single retry job is registered under each chained id, keyed
        // with the message's own chatId.
        if (message.isChainedMessage()) {
            message.extras?.chainedMessageIds?.forEach {
                SalesIQCache.uploadJobs[message.chatId + "_" + it] = job
            }
        } else {
            SalesIQCache.uploadJobs[chatId + "_" + message.id] = job
        }
    }

    /**
     * This method fetches the current form associated with the given department ID.
     *
     * @param departmentId The unique identifier of the department for which the form is to be retrieved.
     * @return The retrieved form if found, otherwise null.
     */
    fun getCurrentForm(departmentId: String?): Form? {
        return getFormUseCase.invoke(getAppStatus(departmentId)).data
    }

    /**
     * Retrieves the top message of the chat.
     */
    suspend fun getFirstMessage(conversationId: String?, chatId: String): Message? {
        return getMessageUseCase.invoke(conversationId, chatId, Message.Position.Top).data
    }

    /**
     * Retrieves the bottom message of the chat.
     */
    suspend fun getLastMessage(conversationId: String?, chatId: String): Message? {
        return getMessageUseCase.invoke(conversationId, chatId, Message.Position.Bottom).data
    }

    /**
     * Loads the messages of the given chat into the messages state.
     * Cancels any previously running loading job.
     */
    internal fun loadMessages(conversationId: String?, chatId: String) {
        // The previous collector is cancelled first, so messages from an earlier chat cannot
        // overwrite the state after a switch.
        messageLoadingJob?.cancel()
        messageLoadingJob = viewModelScope.launch(Dispatchers.IO) {
            // The state follows every emission of the messages flow until this job is cancelled.
            getMessagesUseCase.invoke(conversationId, chatId).data?.collect {
                messagesMutableStateFlow.value = it
            }
        }
    }

    /**
     * Retrieves the question message of the conversation.
     *
     * @param chatId The unique ID of the current chat session.
     * @return The question message, or null if not found.
     */
    suspend fun getQuestion(chatId: String): Message? {
        return getMessagesUseCase.invoke(null, chatId, Message.Type.Question).data?.firstOrNull()?.firstOrNull()
    }

    fun getQuestionBlocking(chatId: String): Message? {
        // Unlike getQuestion, first() throws NoSuchElementException if the flow completes without
        // emitting.
        return runBlocking(Dispatchers.IO) {
            getMessagesUseCase.invoke(null, chatId, Message.Type.Question).data?.first()?.firstOrNull()
        }
    }

    /**
     * Checks if a specific message action is enabled.
     *
     * @param messageAction The action to check if it is enabled.
     * @return True if the specified action is enabled; false otherwise.
     */
    fun isActionEnabled(messageAction: MessageAction): Boolean {
        return messageActionUseCases.isEnabled(messageAction).data ?: false
    }

    /**
     * Checks whether all form messages have been received for the given department.
     *
     * @return boolean
     */
    fun isAllFormMessagesReceived(departmentId: String?): Boolean {
        val appStatus = getAppStatus(departmentId)
        val form = getFormUseCase.invoke(appStatus).data
        // && binds tighter than ||. The result is true when (the form is synced AND no form AND no
        // current form message), OR the form has a single department, OR the current form message
        // has a single department.
        return CommonUtil.isFormSynced(appStatus) && form == null && getCurrentFormMessage() == null
                || Form.hasOnlySingleDepartment(form, acknowledgementKey)
                || Form.Message.hasOnlySingleDepartment(getCurrentFormMessage(), acknowledgementKey)
    }

    /**
     * Checks whether all form messages have been received for the given department, for a trigger.
     *
     * @return boolean
     */
    fun isAllFormMessagesReceivedForTrigger(departmentId: String?): Boolean {
        val appStatus = getAppStatus(departmentId)
        val form = getFormUseCase.invoke(appStatus).data
        // This is the same rule as isAllFormMessagesReceived, except that the form's
        // single-department check is given true.
        return CommonUtil.isFormSynced(appStatus) && form == null && getCurrentFormMessage() == null
                || Form.hasOnlySingleDepartment(form, true, acknowledgementKey)
                || Form.Message.hasOnlySingleDepartment(getCurrentFormMessage(), acknowledgementKey)
    }

    /**
     * viewModelScope runs on the main thread, so onComplete is called there.
     */
    fun isMultipleChatRestrictedAsync(onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            onComplete(LiveChatUtil.isMultipleChatRestricted())
        }
    }

    fun setAndRefreshCurrentConversationData(acknowledgementKey: String?, chatId: String) {
        var shouldRefreshCurrentConversationData = false
        // The first clause is covered by the second. Any difference in the key triggers a refresh,
        // including a change from a non-null key to null.
        if ((this.acknowledgementKey == null && acknowledgementKey.isNotNullAndEmpty()) || acknowledgementKey != this.acknowledgementKey) {
            this.acknowledgementKey = acknowledgementKey
            shouldRefreshCurrentConversationData = true
        }
        if (this.chatId == null || chatId != this.chatId) {
            this.chatId = chatId
            // This is always true, so any change of chatId forces the refresh whatever the key
            // comparison decided.
            shouldRefreshCurrentConversationData = shouldRefreshCurrentConversationData || true
        }
        // The properties are assigned above before this runs because syncTopSyncCompletionData
        // reads this.chatId inside its coroutine. Loading and progress collection each cancel
        // their previous job, so only the newest chat feeds the state flows.
        if (shouldRefreshCurrentConversationData) {
            syncTopSyncCompletionData()
            refreshMessages(acknowledgementKey, chatId)
            loadMessages(acknowledgementKey, chatId)
            collectMessageDataTransferProgress(chatId)
        }
    }

    fun loadDraftIntoConversationAsync() {
        appScope.launch {
            // chatId is copied to a local when the coroutine runs, so the null check and the call
            // use the same value.
            val chatId = chatId
            if (chatId != null)
                loadDraftIntoConversation(chatId)
        }
    }

    fun saveDraft(message: String?) {
        viewModelScope.launch {
            // chatId is read when the coroutine runs, not at the time of the call. Without a chat
            // nothing is saved.
            chatId?.let {
                saveDraftMessage.invoke(it, message)
            }
        }
    }

    fun getLastOperatorMessage(onComplete: (Message?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = getLastMessage.invoke(acknowledgementKey, chatId, true)
            if (result.isSuccess) {
                // onComplete runs on the main thread and only on success. It is never called on
                // failure.
                withContext(Dispatchers.Main) {
                    onComplete(result.data)
                }
            }
        }
    }

    fun getMessage(messageUId: String?): Message? {
        // Only messages already loaded into messagesStateFlow are searched. The result is null
        // when none matches.
        return messagesStateFlow.value.firstOrNull { messageUId == it.uniqueID }
    }

    fun getMessagePositionById(id: String): Int {
        // The result is -1 when no loaded message has this id.
        return messagesStateFlow.value.indexOfFirst {
            it.id == id
        }
    }

    fun getMessagePositionUID(id: String): Int {
        // The result is -1 when no loaded message has this unique id.
        return messagesStateFlow.value.indexOfFirst {
            it.uniqueID == id
        }
    }

    /**
     * Syncs the messages transcript of the given chat.
     * Nothing is done without an internet connection or while another transcript request is in progress.
     */
    fun syncMessagesTranscript(acknowledgementKey: String?, conversationId: String?, chatId: String, rChatId: String?, fromTime: Long? = null, toTime: Long? = null, messageUId: String? = null, isProactiveChat: Boolean = false, isInitialCall: Boolean = false, syncType: SyncMessagesTranscriptUseCase.MessageSyncType = SyncMessagesTranscriptUseCase.MessageSyncType.Top, onComplete: ((Boolean) -> Unit)? = null) {
        // Calls made while a transcript request is in flight or while offline are dropped, and
        // their onComplete is never invoked.
        if (DeviceConfig.isConnectedToInternet() && !isMessagesApiInProgress) {
            isMessagesApiInProgress = true
            appScope.launch {
                val result = syncMessagesTranscript.invoke(acknowledgementKey, conversationId, chatId, rChatId, messageUId, fromTime, toTime, isProactiveChat, syncType)
                // The flag is cleared only after the request finishes. onComplete runs on the
                // application scope's thread, not necessarily the main thread.
                isMessagesApiInProgress = false
                if (isInitialCall) {
                    isInitialTranscriptCallCompleted = true
                }
                onComplete?.invoke(result.isSuccess)
            }
        }
    }

     /**
     * Triggers a refresh broadcast for the chat screen.
     * Nothing is sent when both chatId and acknowledgementKey are null.
     *
     * @param chatId The Id of the SalesIQChat whose UI is being refreshed.
     * @param acknowledgementKey The acknowledgement key of the conversation.
     * @param addStartTimer Whether the waiting timer should be started.
     */
    internal fun sendRefreshBroadCast(chatId: String? = null, acknowledgementKey: String? = null, addStartTimer: Boolean = false) {
        // With neither id there is no target chat, so nothing is broadcast.
        if (chatId != null || acknowledgementKey != null) {
            val context = application
            val broadcaster = LocalBroadcastManager.getInstance(context)
            // Receivers match on this action and these extra keys, so the keys and values must
            // stay as they are.
            val intent = Intent("receivelivechat")
            intent.putExtra("message" , "refreshchat")
            if (chatId != null) {
                intent.putExtra("chid" , chatId)
            }
            if (acknowledgementKey != null) {
                intent.putExtra("conversation_id" , acknowledgementKey)
            }
            if (addStartTimer) {
                intent.putExtra("StartWaitingTimer", true)
            }
            broadcaster.sendBroadcast(intent)
        }
    }

    fun logDebugInfo(debugInfoData: DebugInfoData) {
        appScope.launch {
            logDebugInfo.invoke(debugInfoData)
        }
    }

    /**
     * Appends the given text as a new line to the file with the given name.
     * Failures are logged.
     *
     * @return The file.
     */
    internal fun writeStringToFile(stringBuilder: StringBuilder, filename: String): File {
        var file = ImageUtils.getFileFromDisk(filename)
        try {
            file.createNewFile()
            // The file is opened in append mode, so repeated calls accumulate. createNewFile does
            // nothing when the file already exists. Failures are only logged, and the file is
            // returned either way.
            val fw = FileWriter(file, true)
            val bw = BufferedWriter(fw)
            //appending new data
            bw.append(stringBuilder)
            bw.newLine()
            // Closing the BufferedWriter flushes it and also closes the underlying FileWriter.
            bw.close()
        } catch (th: Throwable) {
            LiveChatUtil.log(th)
        }
        return file
    }

    internal fun syncTopSyncCompletionData() {
        appScope.launch {
            chatId?.let {
                val result = getTopAndBottomSyncCompletionData.invoke(it)
                // Missing data counts as not all received from the top. The other sync fields are
                // kept through copy.
                messagesSyncDataMutableStateFlow.value = messagesSyncDataMutableStateFlow.value.copy(isAllMessagesReceivedFromTop = result.data?.isAllMessagesReceivedFromTop ?: false)
            }
        }
    }

    fun resetMessageActionState() {
        // Both the edit and the reply state are cleared together.
        currentEditMessage.value = null
        replyMessageUId.value = null
    }

    fun updateMessageExtras(messageId: String, extras: Message.Extras?) {
        viewModelScope.launch {
            updateMessageExtras.invoke(messageId, extras)
        }
    }

    fun addInlineFormMessageAsync(chat: SalesIQChat) {
        appScope.launch {
            val form = getFormUseCase.invoke(getAppStatus(chat.deptid)).data
            // Only the first form message is added. Nothing happens when the form is absent or
            // empty.
            form?.messages?.firstOrNull()?.let {
                addFormMessage(chat, it)
            }
        }
    }

    /**
     * Cancels a ongoing data transfer task associated with a specific message.
     *
     * @param chatId The ID of the chat
     * @param messageId The ID of the message
     */
    fun cancelMessageTransfer(chatId: String, messageId: String) {
        viewModelScope.launch {
            cancelMessageTransfer.invoke(chatId, messageId)
        }
    }


}
