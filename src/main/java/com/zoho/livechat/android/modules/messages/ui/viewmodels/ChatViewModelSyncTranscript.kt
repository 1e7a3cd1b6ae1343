/*
 * Runs the transcript sync use case for a chat and reports the outcome. On success, the returned
 * sync data goes to transcriptUpdate on the main thread. On failure, the callback gets false and
 * an error toast may be shown. After either outcome it clears the in-progress flag, and for the
 * start-of-chat call it updates the initial-load flags.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.entities.SalesIQError
import com.zoho.livechat.android.modules.messages.domain.entities.MessageSyncData
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase
import com.zoho.livechat.android.utils.MobilistenUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Performs the sync transcript operation.
 */
internal suspend fun ChatViewModel.performSyncMessagesTranscript(
    conversationId: String?,
    chatId: String?,
    sessionId: String?,
    messageId: String?,
    token: String?,
    fromTime: Long?,
    toTime: Long?,
    isOlderMessages: Boolean,
    syncType: SyncMessagesTranscriptUseCase.MessageSyncType,
    onComplete: ((Boolean) -> Unit)?,
    isCallOnStartOfChat: Boolean
) {
    val result = syncMessagesTranscript.invoke(
        conversationId,
        chatId,
        sessionId,
        messageId,
        token,
        fromTime,
        toTime,
        isOlderMessages,
        syncType
    )
    if (result.isSuccess) {
        // A successful result may still carry null data, which is handed to transcriptUpdate as
        // is.
        val data = result.data as MessageSyncData?
        withContext(Dispatchers.Main) {
            transcriptUpdate(onComplete, data)
        }
    } else {
        // Maps the failure to a messages-module error, falling back to the general error when the
        // result has no error attached.
        val error = result.error?.let { SalesIQError.getErrorData(it, SalesIQError.Module.Messages) } ?: SalesIQError.GeneralError
        // A failed result is expected to carry its error
        result.error as SalesIQResult.Error
        syncTopSyncCompletionData()
        withContext(Dispatchers.Main) {
            onComplete?.invoke(false)
        }
        // A missing-conversation error ends quietly; every other error shows its string resource
        // as a toast.
        if (error != SalesIQError.Messages.NoConversationDetailsFoundForGivenId) {
            MobilistenUtil.showToast(error.stringResourceId)
        }
    }

    // Cleared after both outcomes, once the callback has already run.
    isMessagesApiInProgress = false
    if (isCallOnStartOfChat) {
        initialTranscriptCallCompleted = true
        // The flag is only true if a previous start-of-chat call finished its wait, and then
        // messages for this chat and session are reloaded.
        if (isMessagesReceivedAfterFirstApi) {
            loadMessages(chatId, sessionId)
        }
        // The flag is raised only after a one-second wait, so it stays false for at least that
        // long after the first call completes.
        delay(1_000)
        isMessagesReceivedAfterFirstApi = true
    }
}
