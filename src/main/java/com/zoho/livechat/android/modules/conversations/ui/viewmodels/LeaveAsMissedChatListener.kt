/*
 * Adapts a (status, chat) completion to a chat-only callback and discards the status; a non-null
 * chat also triggers the view model's refresh broadcast.
 */
package com.zoho.livechat.android.modules.conversations.ui.viewmodels

import com.zoho.livechat.android.models.SalesIQChat

internal class LeaveAsMissedChatListener(
    private val callback: (SalesIQChat?) -> Unit,
    private val viewModel: PreChatFormViewModel
) : (Boolean, SalesIQChat?) -> Unit{
    override fun invoke(status: Boolean, chat: SalesIQChat?) {
        callback.invoke(chat)

        chat?.let { viewModel.sendRefreshBroadCast(it.chid, it.convID,true) }
    }
}
