/*
 * Runs the multiple-chat restriction check on the IO dispatcher, then hands the answer to the
 * callback back in the caller's coroutine context.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.utils.LiveChatUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun isMultipleChatRestrictedAsync(callback: ((Boolean) -> Unit)) {
    val restricted = withContext(Dispatchers.IO) { LiveChatUtil.checkMultipleChatRestriction() }
    callback.invoke(restricted)
}
