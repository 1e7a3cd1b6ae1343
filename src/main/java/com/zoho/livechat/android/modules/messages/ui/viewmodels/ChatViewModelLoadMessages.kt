/*
 * Collects the message stream for a conversation and publishes each emitted list to the messages
 * state flow. It drops reply or edit state when the message it targets has been deleted.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun ChatViewModel.loadMessagesAndCollect(
    scope: CoroutineScope,
    conversationId: String,
    chatId: String
) {
    val messagesResult = getMessagesUseCase(conversationId, chatId)
    if (messagesResult.isSuccess) {
        messagesResult.data?.collect {
            // The deleted check runs in its own coroutine on the given scope, so it does not hold
            // up publishing the list.
            scope.launch {
                val msg = it.find { message ->
                    message.uniqueID == replyMessageUId.value || message.uniqueID == currentEditMessage.value?.uniqueID
                }
                if (msg?.isDeleted == true) {
                    resetMessageActionState()
                }
            }
            messagesMutableStateFlow.value = it
            if (isInitialTranscriptCallCompleted && !isMessagesReceivedAfterFirstApi) {
                isMessagesReceivedAfterFirstApi = true
            }
        }
    }
}
