/*
 * Completes the suspended conversation fetch: it loads the chat for the invite's conversation id
 * from the local data source into the shared ref, then resumes the waiting coroutine.
 */
package com.zoho.livechat.android.modules.calls.data.remote.wms

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal class CallsEventHandlerHandleInviteOperation31GetConversationsUtil1(
    private val ref: Ref.ObjectRef<SalesIQChat?>,
    private val handler: CallsEventHandler,
    private val response: MediaResponse,
    private val continuation: Continuation<Unit>,
) : Function1<Boolean, Unit> {
    /**
     * The Boolean result is ignored, so ref.element is read even after a failed fetch and may be
     * null.
     */
    override fun invoke(it: Boolean) {
        ref.element = handler.conversationsLocalDataSource.getChatFromConversationId(response.conversationId)
        continuation.resume(Unit)
    }
}
