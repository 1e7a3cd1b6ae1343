/*
 * Resolves the chat for a conversation id held in a shared reference, then passes the chat and
 * that id to CallApiImpl to handle a reply message.
 */
package com.zoho.livechat.android.modules.calls.domain

import android.app.Activity

import com.zoho.livechat.android.models.SalesIQChat

import kotlin.jvm.internal.Ref

internal class ReplyMessageActionRunner(
    private val impl: CallApiImpl,
    private val ref: Ref.ObjectRef<String?>,
    private val activity: Activity,
    private val message: String
) {
    suspend fun perform() {
        var chat = impl.conversationsLocalDataSource.getChatFromConversationId(ref.element)
        // Only plain chats keep their conversation id for the reply
        if (chat?.type != SalesIQChat.Type.Chat) {
            // A missing chat also clears the id, because a null type never equals Chat.
            ref.element = null
        }
        impl.handleReplyMessageAction(activity, ref.element, chat, message)
    }
}
