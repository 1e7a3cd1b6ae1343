/*
 * Deletes a message on the server, then clears the pending message action if that action targeted
 * the deleted message.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.messages.domain.entities.Message

internal suspend fun ChatViewModel.runDeleteMessageFromRemote(messageId: String,
                                                              messageUniqueID: String) {
    // A failed result leaves all state untouched.
    deleteMessage.fromRemote(messageId, messageUniqueID).let { result ->
        when (result.isSuccess) {
            true -> result.data.let {
                // The reply target is matched first, so a reply on this message triggers a reset
                // without the edit check.
                when (replyMessageUId.value != messageUniqueID) {
                    false -> resetMessageActionState()
                    else  -> when ((currentEditMessage.value as Message?)
                        ?.uniqueID == messageUniqueID) {
                        // Edit state on some other message is kept.
                        false -> Unit
                        else  -> this.resetMessageActionState()
                    }
                }
            }

            else -> Unit
        }
    }
}
