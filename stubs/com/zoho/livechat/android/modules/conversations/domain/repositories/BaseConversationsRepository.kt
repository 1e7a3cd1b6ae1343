// Stand-in for com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
// (the chat SDK, not served here): what the conversation use cases ask of the conversations repository.
package com.zoho.livechat.android.modules.conversations.domain.repositories

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.conversations.domain.entities.LeaveMessageResponse
import com.zoho.livechat.android.modules.conversations.domain.usecases.GetFlowMessageUseCase
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener

interface BaseConversationsRepository {
    suspend fun clearConversationsExcept(availableConversationIds: List<String>): SalesIQResult<Boolean>
    fun getChatComponentPreference(preferenceKey: PreferenceKey, defaultValue: Boolean): SalesIQResult<Boolean>
    fun getAvailableFormInputData(fieldType: Form.Message.Meta.InputCard.Type): SalesIQResult<String?>
    fun getLatestConversationTime(chatId: String): SalesIQResult<Long?>
    fun clearCachedJoinedConversationIds(): SalesIQResult<Unit>
    fun getFlowMessage(chatId: String, type: GetFlowMessageUseCase.Type): SalesIQResult<String?>
    suspend fun joinConversation(chatId: String, conversationId: String): SalesIQResult<Unit>
    suspend fun leaveAsMissedConversation(
        chatId: String, acknowledgementKey: String, departmentId: String, message: String, pageTitle: String?,
        conversationType: ConversationType
    ): SalesIQResult<LeaveMessageResponse>
    suspend fun loadAllFromLocal(): SalesIQResult<List<SalesIQChat>>
    suspend fun loadFromLocal(id: String): SalesIQResult<SalesIQChat?>
    suspend fun loadDraftWithAvailableInputData(chatId: String): SalesIQResult<Unit>
    suspend fun missConversation(conversationId: String, isCancelledCall: Boolean): SalesIQResult<Unit>
    suspend fun saveDraftMessage(chatId: String, message: String?): SalesIQResult<Unit>
    suspend fun startConversation(
        acknowledgementKey: String, question: String?, departmentId: String, conversationType: ConversationType,
        isTriggeredChat: Boolean, isBot: Boolean, pageTitle: String?, attenderEmail: String?, attenderId: String?,
        questionEntity: Message?, zsiqavStartCallListener: ZSIQAVStartCallListener?
    ): SalesIQResult<Unit>
    suspend fun syncConversation(salesIQChat: SalesIQChat): SalesIQResult<Unit>
    fun updateChatComponentPreference(preferenceKey: PreferenceKey, value: Boolean): SalesIQResult<Unit>
    suspend fun updateConversation(
        chatId: String, unreadCount: Int?, timerStartTime: Long?, timerEndTime: Long?, extras: SalesIQChat.Extras?
    ): SalesIQResult<Unit>
    fun updateLatestConversationTime(chatId: String, time: Long): SalesIQResult<Unit>
}
