/*
 * Syncs messages with the Bottom sync type for the invite's conversation, using the chat that an
 * earlier step stored in the shared ref.
 */
package com.zoho.livechat.android.modules.calls.data.remote.wms

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class CallsEventHandlerHandleInviteOperation4(
    private val handler: CallsEventHandler,
    private val ref: Ref.ObjectRef<SalesIQChat?>,
    private val response: MediaResponse,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // ref.element must hold a chat with a non-null chid before this runs. Otherwise the !!
        // throws NullPointerException and no sync happens. convID and rchatid may be null.
        handler.messagesRepository.syncMessages(ref.element?.convID, response.conversationId, ref.element?.chid!!, ref.element?.rchatid, null, null, null, false, SyncMessagesTranscriptUseCase.MessageSyncType.Bottom)
    }
}
