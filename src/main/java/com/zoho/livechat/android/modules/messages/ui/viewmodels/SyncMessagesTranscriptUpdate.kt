package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.messages.domain.entities.MessageSyncData
import com.zoho.salesiqembed.ktx.orFalse

/**
 * Handles transcript update and updates message sync data.
 *
 * @param callback Optional callback function
 * @param messageSyncData Message sync data containing hasMoreDataAvailableAtBottom and isAllMessagesReceivedFromTop
 */
internal fun ChatViewModel.syncMessagesTranscriptUpdate(
    callback: ((Boolean) -> Unit)?,
    messageSyncData: MessageSyncData?
) {
    // Invoke the callback
    callback?.invoke(true)

    // Update message sync data
    messageSyncData?.let {
        // Nothing changes when sync data is null. Missing flags become false, and copy keeps every
        // other field of the current state.
        messagesSyncDataMutableStateFlow.value = messagesSyncDataMutableStateFlow.value.copy(
            hasMoreDataAvailableAtBottom = it.hasMoreDataAvailableAtBottom.orFalse(),
            isAllMessagesReceivedFromTop = it.isAllMessagesReceivedFromTop.orFalse()
        )
    }
}
