/*
 * Suspending wrapper that passes the chat straight to the given callback.
 */
package com.zoho.livechat.android.modules.conversations.ui.viewmodels

import com.zoho.livechat.android.models.SalesIQChat

private suspend fun leaveAsMissedCallback(
    callback: (SalesIQChat?) -> Unit,
    chat: SalesIQChat
) {
    callback.invoke(chat)
}
