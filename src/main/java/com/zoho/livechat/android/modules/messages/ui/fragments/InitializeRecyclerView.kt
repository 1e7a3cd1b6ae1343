/*
 * Resolves the fragment's chat, then starts an initial transcript sync and attaches the message
 * touch helper to the chat list when replies are allowed. It runs as a suspend function object, so
 * a coroutine must invoke it. It writes fragment.salesIQChat first, and both later steps read that
 * field. It sets isInitialMessageSyncCallMade only when the sync is actually requested. Only the
 * touch-helper step is switched to the main dispatcher.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.modules.messages.domain.entities.MessageAction
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ktx.isNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the chat for the recycler view and syncs its messages.
 * Attaches the message touch helper when replies are enabled.
 */
internal class InitializeRecyclerView(
    private val fragment: ChatFragment,
    private val convId: String?,
    private val chatId: String?
) : suspend () -> Unit {
    
    override suspend fun invoke() {
        // A non-null convId takes priority and chatId is ignored; either lookup may yield null.
        fragment.salesIQChat = if(convId.isNotNull()) LiveChatUtil.getChatFromConvID(convId) else LiveChatUtil.getChat(chatId)

        // A null chat makes both checks false, so the sync is skipped and the !! on chid below is
        // only reached with a non-null chat.
        if (fragment.salesIQChat?.visitorid.isNotNull() || fragment.salesIQChat?.status == 7) {
            fragment.chatViewModel.syncMessagesTranscript(
                acknowledgementKey = fragment.salesIQChat?.convID,
                conversationId = fragment.salesIQChat?.visitorid,
                chatId = fragment.salesIQChat!!.chid,
                rChatId = fragment.salesIQChat?.rchatid,
                isProactiveChat = fragment.salesIQChat?.status == 7,
                isInitialCall = true,
                syncType = SyncMessagesTranscriptUseCase.MessageSyncType.Bottom
            )
            // Stays unset when no sync was requested, such as a null chat or one without visitorid
            // and a status other than 7.
            fragment.isInitialMessageSyncCallMade = true
        }
        if (fragment.chatViewModel.isActionEnabled(MessageAction.Reply)) {
            // Attaching touches the RecyclerView view, so it runs on the main thread.
            withContext(Dispatchers.Main) {
                fragment.messageItemTouchHelper.attachToRecyclerView(fragment.chatViewHolder.chatRecyclerView)
            }
        }
    }
}
