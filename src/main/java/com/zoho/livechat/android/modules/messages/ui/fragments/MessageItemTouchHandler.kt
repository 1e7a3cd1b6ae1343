/*
 * Takes a touched message, ignores null, stores its uniqueID as the view model's reply target and
 * opens the reply layout with a reply operation copied to carry that message.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.ui.bottomsheets.MessageActionsBottomSheet

internal class MessageItemTouchHandler(private val fragment: ChatFragment) : (Message?) -> Unit {
    override fun invoke(message: Message?) {
        message?.let {
            fragment.chatViewModel.replyMessageUId.value = it.uniqueID
            fragment.showEditReplyLayout(MessageActionsBottomSheet.MessageOperationData.reply.copy(message = message))
        }
    }
}
