package com.zoho.livechat.android.modules.conversations.ui.viewmodels

import android.content.Context

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.domain.entities.Message

/**
 * Function1-style callback that handles the consent result before forwarding chat creation
 */
internal class ConsentResultHandler(
    private val model: PreChatFormViewModel,
    private val context: Context,
    private val chat: SalesIQChat,
    private val message: Message,
    private val list: List<Any>,
    private val callbackF: (Any?) -> Unit,
    private val callbackG: (SalesIQChat?) -> Unit
) : (Boolean) -> Unit {
    /**
     * When consent is refused nothing runs, so neither callbackF nor callbackG is ever called on
     * that path.
     */
    override fun invoke(canStartChat: Boolean) {
        // The call is only started once the recording consent has been given
        if (canStartChat) {
            // All captured arguments go through unchanged; only callbackG is wrapped.
            model.initiateNewChatCall(context, chat, message, list, ChatForwardingCallback(callbackG), callbackF)
        }
    }
}
