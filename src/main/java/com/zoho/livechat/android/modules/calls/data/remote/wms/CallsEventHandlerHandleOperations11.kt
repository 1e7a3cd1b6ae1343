/*
 * Looks up the locally stored chat for the response's conversation id and sends a refreshchat
 * broadcast that carries its chid and convID.
 */
package com.zoho.livechat.android.modules.calls.data.remote.wms

import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import kotlinx.coroutines.CoroutineScope

internal class CallsEventHandlerHandleOperations11(private val handler: CallsEventHandler, private val response: MediaResponse) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        handler.conversationsLocalDataSource.getChatFromConversationId(response.conversationId).also {
            // When no chat is stored, the broadcast is still sent, with null chid and convID.
            handler.sendBroadcast(it?.chid, it?.convID, "refreshchat")
        }
    }
}
