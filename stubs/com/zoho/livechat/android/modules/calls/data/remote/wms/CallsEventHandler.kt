// Stand-in for com.zoho.livechat.android.modules.calls.data.remote.wms.CallsEventHandler (the chat SDK, not
// served here), the host of the call-event pieces in this package. The chat service's socket never connects
// here, so no call event arrives; a handled event is logged and the chat screen is asked to refresh.
package com.zoho.livechat.android.modules.calls.data.remote.wms

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource
import com.zoho.livechat.android.modules.conversations.data.remote.ConversationsRemoteDataSource
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.utils.LiveChatUtil

/**
 * Every handler logs the event, whatever its operation, and broadcasts refreshchat with the
 * response's chat and conversation ids. timeDiff, info and isInternallyUpdated are ignored, and
 * runOperationsBlock does nothing. sendBroadcast drops the broadcast when no application is set.
 */
internal class CallsEventHandler {
    val conversationsLocalDataSource = ConversationsLocalDataSource.getInstance()
    val conversationsRemoteDataSource = ConversationsRemoteDataSource.getInstance()
    val messagesRepository get() = MessagesRepository.getInstance()
    val appScope get() = MobilistenCoroutine.applicationScope

    fun sendBroadcast(chatId: String?, conversationId: String?, message: String) {
        val application = MobilistenInitProvider.application() ?: return
        LocalBroadcastManager.getInstance(application).sendBroadcast(
            Intent("receivelivechat").putExtra("message", message).putExtra("chid", chatId).putExtra("convID", conversationId)
        )
    }

    private fun handled(response: MediaResponse) {
        LiveChatUtil.log("Call event ${response.operation} for ${response.conversationId}")
        sendBroadcast(response.chatId, response.conversationId, "refreshchat")
    }

    suspend fun handleInviteOperation(response: MediaResponse) = handled(response)
    suspend fun handleAcceptOperation(response: MediaResponse) = handled(response)
    suspend fun handleRejectOperation(response: MediaResponse) = handled(response)
    suspend fun handleMissCancelOperation(response: MediaResponse, timeDiff: Long?, info: Map<String, Any?>?, isInternallyUpdated: Boolean) =
        handled(response)
    suspend fun onConvertedAsChat(response: MediaResponse) = handled(response)
    suspend fun handleHoldOperation(response: MediaResponse) = handled(response)
    suspend fun handleConnectedOperation(response: MediaResponse) = handled(response)
    suspend fun handleEndOperation(response: MediaResponse, timeDiff: Long?) = handled(response)
    suspend fun handleDequeueOperation(response: MediaResponse) = handled(response)
    suspend fun runOperationsBlock(response: MediaResponse) {
    }
}
