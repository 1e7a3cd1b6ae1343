/*
 * Shows or hides the bottom reopen bar for a given open state and wires its button to the
 * fragment's reopen handler.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper
import com.zoho.livechat.android.utils.LiveChatUtil

internal class HandleBottomViewLambda(private val fragment: ChatFragment) : Function1<Boolean, Unit> {
    override fun invoke(isOpen: Boolean) {
        val canShowReopenChat = ConversationsHelper.canShowReopenChat()
        if (canShowReopenChat && LiveChatUtil.isChatEnabled() && LiveChatUtil.isReopenEnabled() && !isOpen && fragment.canShowReOpenLayout) {
            // 0 and 8 are View.VISIBLE and View.GONE; the bar shows only for a closed chat when
            // every reopen condition holds.
            fragment.chatViewHolder.reopenGroup.setVisibility(0)
            fragment.setTitle()
            fragment.chatViewHolder.reopenChatButtonText.setOnClickListener { fragment.handleReopenButtonClick() }
        } else {
            fragment.chatViewHolder.reopenGroup.setVisibility(8)
        }
    }

}
