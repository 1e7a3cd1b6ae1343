// Stand-in for conversation use cases of com.zoho.livechat.android.modules.conversations.domain.usecases that
// the tree lacks (the chat SDK, not served here): each hands its call to the conversations repository.
package com.zoho.livechat.android.modules.conversations.domain.usecases

import android.content.Context
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.mappers.getValue
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.commonpreferences.domain.usecases.GetDataFromSharedPreferencesUseCases
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository

class LeaveAsMissedConversationUseCase(private val repository: BaseConversationsRepository) {
    suspend operator fun invoke(
        chatId: String, acknowledgementKey: String, departmentId: String, message: String, pageTitle: String?,
        conversationType: ConversationType = ConversationType.Chat
    ) = repository.leaveAsMissedConversation(chatId, acknowledgementKey, departmentId, message, pageTitle, conversationType)
}

class MissConversationUseCase(private val repository: BaseConversationsRepository) {
    suspend operator fun invoke(conversationId: String, isCancelledCall: Boolean = false) =
        repository.missConversation(conversationId, isCancelledCall)
}

class UpdateConversationUseCase(private val repository: BaseConversationsRepository) {
    suspend operator fun invoke(
        chatId: String, unreadCount: Int? = null, timerStartTime: Long? = null, timerEndTime: Long? = null,
        extras: SalesIQChat.Extras? = null
    ) = repository.updateConversation(chatId, unreadCount, timerStartTime, timerEndTime, extras)
}

class LoadDraftMessageIntoConversationFromFormsUseCase(
    private val repository: BaseConversationsRepository,
    private val messagesRepository: MessagesRepository? = null
) {
    suspend operator fun invoke(chatId: String) = repository.loadDraftWithAvailableInputData(chatId)
}

class JoinConversationUseCase(
    private val repository: BaseConversationsRepository,
    private val loadDraftMessageIntoConversationFromForms: LoadDraftMessageIntoConversationFromFormsUseCase? = null
) {
    /** Joins, then loads the form's draft into the conversation once joined. */
    suspend operator fun invoke(chatId: String, conversationId: String): SalesIQResult<Unit> =
        repository.joinConversation(chatId, conversationId).also {
            if (it.isSuccess()) loadDraftMessageIntoConversationFromForms?.invoke(chatId)
        }
}

class ClearCachedJoinedConversationIdsUseCase(private val repository: BaseConversationsRepository) {
    operator fun invoke() = repository.clearCachedJoinedConversationIds()
}

class ClearConversationsUseCases(private val repository: BaseConversationsRepository) {
    suspend fun except(availableConversationIds: List<String>) = repository.clearConversationsExcept(availableConversationIds)
}

class GetLatestConversationTimeMessageUseCase(private val repository: BaseConversationsRepository) {
    operator fun invoke(chatId: String) = repository.getLatestConversationTime(chatId)
}

class UpdateLatestConversationTimeMessageUseCase(private val repository: BaseConversationsRepository) {
    operator fun invoke(chatId: String, time: Long) = repository.updateLatestConversationTime(chatId, time)
}

/** Built over the conversations repository, or over the stored preferences. */
class GetChatComponentPreferenceUseCase private constructor(
    private val repository: BaseConversationsRepository?,
    private val preferences: GetDataFromSharedPreferencesUseCases?
) {
    constructor(repository: BaseConversationsRepository) : this(repository, null)
    constructor(preferences: GetDataFromSharedPreferencesUseCases) : this(null, preferences)

    operator fun invoke(key: PreferenceKey, defaultValue: Boolean): SalesIQResult<Boolean> =
        repository?.getChatComponentPreference(key, defaultValue) ?: preferences!!.getBoolean(key, defaultValue)
}

/** Built over the conversations repository, or over the stored preferences, which it writes. */
class UpdateChatComponentPreferenceUseCase private constructor(
    private val repository: BaseConversationsRepository?,
    private val preferences: GetDataFromSharedPreferencesUseCases?
) {
    constructor(repository: BaseConversationsRepository) : this(repository, null)
    constructor(preferences: GetDataFromSharedPreferencesUseCases) : this(null, preferences)

    operator fun invoke(key: PreferenceKey, value: Boolean): SalesIQResult<Unit> =
        repository?.updateChatComponentPreference(key, value) ?: SalesIQResult.success(
            preferences!!.repository.edit { putBoolean(key.getValue(), value) }.apply(false).let { }
        )
}

class SaveDraftMessageUseCase(private val repository: BaseConversationsRepository) {
    suspend operator fun invoke(chatId: String, message: String?) = repository.saveDraftMessage(chatId, message)
}

/** Starts the conversation of a chat that the visitor opened, with the question already stored for it. */
class StartNewConversationUseCase(private val repository: BaseConversationsRepository) {
    suspend operator fun invoke(
        acknowledgementKey: String, departmentId: String, chatStatus: Int, isBotAttender: Boolean, attenderEmail: String?,
        attenderId: String?
    ) = repository.startConversation(
        acknowledgementKey, null, departmentId, ConversationType.Chat, chatStatus == TRIGGERED, isBotAttender, null,
        attenderEmail, attenderId, null, null
    )

    /** The start that the pre-chat form makes, with what the visitor filled in. */
    suspend operator fun invoke(
        openedChatId: String?, title: String?, department: String?, conversationType: ConversationType,
        deleteFormQuestion: Boolean, isPreChatForm: Boolean, conversationContinuity: Any?, context: Context?,
        pageTitle: String?, callCallback: ZSIQAVStartCallListener?
    ): SalesIQResult<Unit> = repository.startConversation(
        openedChatId.orEmpty(), title, department.orEmpty(), conversationType, false, false, pageTitle, null, null, null,
        callCallback
    )

    private companion object {
        /** The stored status of a chat that a trigger opened. */
        const val TRIGGERED = 5
    }
}
