/*
 * Fetches the invite's conversation as a task on LiveChatUtil's executor and suspends the calling
 * coroutine until the callback has stored the chat in the shared ref. Steps that run after this
 * one can then read ref.element.
 */
package com.zoho.livechat.android.modules.calls.data.remote.wms

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.utils.GetConversationsUtil
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class CallsEventHandlerHandleInviteOperation3(
    private val response: MediaResponse,
    private val handler: CallsEventHandler,
    private val ref: Ref.ObjectRef<SalesIQChat?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Suspends until the conversation has been fetched and stored in ref
        suspendCoroutine<Unit> {
            // The callback captures the continuation and resumes it once GetConversationsUtil
            // calls it, and the AV and CV uids from LiveChatUtil are passed along.
            val task = GetConversationsUtil(LiveChatUtil.getAVUID(), LiveChatUtil.getCVUID(), CallsEventHandlerHandleInviteOperation31GetConversationsUtil1(ref, handler, response, it))
            // The conversation id is set before submission so that the task works on this invite's
            // conversation.
            task.setConversationId(response.conversationId)
            // The coroutine resumes only through the callback, so if it is never called, this
            // invoke never returns.
            LiveChatUtil.submitTaskToExecutorServiceSafely(task)
        }
    }
}
