/*
 * Starts a chat conversation through the view model's startNewConversation use case, passing the
 * current app page title and a flag that is true only when tag is 5 or 6. On success it looks up
 * the stored chat for conversationId, sends a local "receivelivechat" broadcast with a
 * "refreshchat" message, and then invokes the start chat callback. On failure it maps the error to
 * a SalesIQError and either resyncs brand, form and department state or shows a toast. Both paths
 * end by clearing the matching start chat acknowledgement id and resetting
 * chatOpeningApiInProgress.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.ktx.getChatOfflineResponseMessage
import com.zoho.livechat.android.modules.common.ui.utils.CommonUtil
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.utils.DepartmentsUtil
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.MobilistenUtil

/**
 * Starts a new chat conversation and handles the result.
 *
 * On success the chat screen is asked to refresh and the start chat callback is invoked.
 * On failure the failure callback is invoked; mandatory field and offline errors refresh the
 * brand status and form, any other error is shown as a toast.
 */
internal suspend fun ChatViewModel.startNewConversationRequest(
    conversationId: String?,
    stringResourceId: String,
    tag: Int,
    category: Boolean,
    visitorName: String?,
    visitorEmail: String?
) {
    // Call startNewConversation use case
    val result = startNewConversation(
        conversationId,
        null,
        stringResourceId,
        ConversationType.Chat,
        tag == 5 || tag == 6,
        category,
        visitorName,
        visitorEmail,
        DeviceConfig.getCurrentAppPageTitle()
    )

    // Handle result
    if (result.isSuccess) {
        // When no chat is stored for conversationId, chat is null and the broadcast still goes out
        // with a null chid.
        val chat = LiveChatUtil.getChatFromConvID(conversationId)
        if (chat?.status == 3) {
            MobilistenUtil.showToast(CommonUtil.channel.getChatOfflineResponseMessage())
        }
        val broadcastManager = LocalBroadcastManager.getInstance(MobilistenInitProvider.application()!!)
        val broadCastIntent = Intent("receivelivechat")
        broadCastIntent.putExtra("message", "refreshchat")
        // The comparison is with false, so a missing chat, whose safe call yields null, does not
        // add the waiting timer extra.
        if (chat?.canShowQueue() == false) {
            broadCastIntent.putExtra("StartWaitingTimer", true)
        }
        broadCastIntent.putExtra("chid", chat?.chid)
        broadCastIntent.putExtra("conversation_id", conversationId)
        broadcastManager.sendBroadcast(broadCastIntent)
        invokeStartChatCallback(conversationId)
        ConversationsHelper.clearStartChatAcknowledgementIdIfMatches(conversationId)
        chatOpeningApiInProgress = false
    } else {
        // The raw error is mapped in the Conversations module context, and a null error falls back
        // to GeneralError.
        val domainError = result.error?.let { SalesIQError.getErrorData(it, SalesIQError.Module.Conversations) }
            ?: SalesIQError.GeneralError
        invokeStartChatCallbackFailure(conversationId, result.error!!)
        when(domainError) {
            SalesIQError.Conversations.CannotCreateNewConversationAsEmbedIsOffline,
            SalesIQError.Conversations.EmailFieldIsMandatory,
            SalesIQError.Conversations.NameFieldIsMandatory,
            SalesIQError.Conversations.PhoneFieldIsMandatory -> {
                // The chat is found by the view model's chatId rather than conversationId, and its
                // department id drives the app status used for the form below.
                val jsonArr = LiveChatUtil.getChatWithAnyId(chatId)
                syncBrandStatusUseCase.invoke(BrandComponent.Chat)
                val appStatus = getAppStatus(DepartmentsUtil.getDepartmentEntity(jsonArr?.deptid))
                // The form is cleared and then resynced with the same app status value.
                clearFormUseCase.invoke(appStatus)
                syncFormUseCase.invoke(true, null, appStatus)
                handleFormAndDepartmentStatusDiffersFallback(jsonArr, appStatus)
            }
            else -> {
                MobilistenUtil.showToast(domainError.stringResourceId)
            }
        }
        // This runs on both branches, so a failed start ends in the same cleared state as a
        // successful one.
        ConversationsHelper.clearStartChatAcknowledgementIdIfMatches(conversationId)
        chatOpeningApiInProgress = false
    }
}
