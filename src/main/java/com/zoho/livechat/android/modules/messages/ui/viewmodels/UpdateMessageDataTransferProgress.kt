/*
 * Publishes transfer progress to the view model's state flow, which its collectors receive.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.messages.domain.entities.MessageProgress

internal fun ChatViewModel.updateMessageDataTransferProgress(progressList: List<MessageProgress>) {
    // Each call replaces the whole list rather than merging it with the old one.
    messageDataTransferProgressMutableStateFlow.value = progressList
}
