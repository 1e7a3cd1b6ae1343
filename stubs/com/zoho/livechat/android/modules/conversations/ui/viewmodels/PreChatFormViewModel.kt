// Stand-in for com.zoho.livechat.android.modules.conversations.ui.viewmodels.PreChatFormViewModel and
// ChatFormField (the chat SDK, not served here), the host of the pre-chat form pieces in this package: the
// pre-chat form's state and its start of a chat or call. The form's fields come from the portal's synced
// forms, which no chat service sends here, and every start fails as unreachable.
package com.zoho.livechat.android.modules.conversations.ui.viewmodels

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus
import com.zoho.livechat.android.modules.common.ui.utils.CommonUtil
import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.conversations.domain.usecases.StartNewConversationUseCase
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.usecases.DeleteMessagesUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessageUseCase
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlinx.coroutines.launch

/** A field of the pre-chat form, as the visitor filled it. */
data class ChatFormField(val name: String?, val value: String?, val isMandatory: Boolean = false)

class PreChatFormViewModel(application: Application) : AndroidViewModel(application) {

    internal val deleteMessagesUseCase by lazy { DeleteMessagesUseCase(MessagesRepository.getInstance(application)) }
    internal val syncMessageUseCase by lazy { SyncMessageUseCase(MessagesRepository.getInstance(application)) }
    internal val startNewConversationUseCase by lazy { StartNewConversationUseCase(ConversationsRepository.getInstance(application)) }

    fun invokeCallback(callback: ((SalesIQChat?) -> Unit)?, chat: SalesIQChat?) {
        callback?.invoke(chat)
    }

    fun sendRefreshBroadCast(chatId: String?, conversationId: String?, addStartTimer: Boolean) {
        LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(
            Intent("receivelivechat").putExtra("message", "refreshchat").putExtra("chid", chatId)
                .putExtra("convID", conversationId).putExtra("addStartTimer", addStartTimer)
        )
    }

    /** Whether the form of the status differs from the one already synced (none is ever synced here). */
    suspend fun shouldSyncForms(component: BrandComponent, appStatus: AppStatus?, force: Boolean): Boolean =
        force || appStatus?.let { !CommonUtil.isFormSynced(it) } ?: true

    suspend fun handleBrandComponent(component: BrandComponent, appStatus: AppStatus?, force: Boolean) {
        if (shouldSyncForms(component, appStatus, force)) appStatus?.let { CommonUtil.syncForms(appStatus = it) }
    }

    /** Whether the two statuses' forms ask for the same mandatory fields. */
    fun isBothFormFieldsSame(fields: List<ChatFormField>, first: AppStatus, second: AppStatus): Boolean =
        CommonUtil.getForm(first)?.messages == CommonUtil.getForm(second)?.messages

    fun handleMandatoryFieldErrors(appStatus: AppStatus, error: Throwable) {
        LiveChatUtil.log("Pre-chat form for $appStatus refused: ${error.message}")
    }

    suspend fun leaveAsMissedConversation(
        context: Context, chat: SalesIQChat, message: Message, fields: List<ChatFormField>, type: ConversationType,
        callback: ((SalesIQChat?) -> Unit)?, refreshBroadCastCallback: ((SalesIQChat?) -> Unit)?
    ) {
        val result = ConversationsRepository.getInstance(getApplication()).leaveAsMissedConversation(
            chat.chid.orEmpty(), chat.convID.orEmpty(), chat.deptid.orEmpty(), message.content.orEmpty(), null, type
        )
        val updated = if (result.isSuccess()) LiveChatUtil.getChatFromConvID(chat.convID) else null
        callback?.invoke(updated)
        refreshBroadCastCallback?.invoke(updated)
    }

    /** Starts the call of a chat whose form was filled; the start fails, since no chat service is reachable. */
    fun initiateNewChatCall(
        context: Context, chat: SalesIQChat, message: Message, fields: List<Any>, callback: ((SalesIQChat?) -> Unit)?,
        refreshBroadCastCallback: (Any?) -> Unit
    ) {
        viewModelScope.launch {
            syncMessageUseCase.invoke(message)
            val result = startNewConversationUseCase.invoke(
                openedChatId = chat.convID, title = null, department = chat.deptid, conversationType = ConversationType.Audio,
                deleteFormQuestion = false, isPreChatForm = true, conversationContinuity = null, context = context,
                pageTitle = null, callCallback = null
            )
            invokeCallback(callback, if (result.isSuccess()) LiveChatUtil.getChatFromConvID(chat.convID) else null)
        }
    }
}
