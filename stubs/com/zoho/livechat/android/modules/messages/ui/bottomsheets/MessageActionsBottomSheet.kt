// Stand-in for com.zoho.livechat.android.modules.messages.ui.bottomsheets.MessageActionsBottomSheet (the chat
// SDK, not served here): the action picked for a message, which the chat screen's pieces carry out.
package com.zoho.livechat.android.modules.messages.ui.bottomsheets

import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.MessageAction

class MessageActionsBottomSheet {
    data class MessageOperationData(val messageAction: MessageAction, val message: Message? = null) {
        companion object {
            val reply = MessageOperationData(MessageAction.Reply)
        }
    }
}
