/*
 * Deletes a message through the variant of deleteMessage that takes the message's type.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.messages.domain.entities.Message

internal suspend fun ChatViewModel.runDeleteMessageByType(messageID: String,
                                                          messageType: Message.Type) {
    // The id and type are passed straight through with no checks of their own.
    deleteMessage.invoke(messageID, messageType)
}
