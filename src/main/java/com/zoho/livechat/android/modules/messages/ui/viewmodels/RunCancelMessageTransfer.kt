/*
 * Forwards a transfer cancel for the given message to cancelMessageTransfer and suspends until it
 * returns.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

internal suspend fun ChatViewModel.runCancelMessageTransfer(id: String, uniqueId: String) {
    cancelMessageTransfer.invoke(id, uniqueId)
}
