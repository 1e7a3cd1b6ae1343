/*
 * Fetches the SalesIQChat for the fragment's currentChatId through LiveChatUtil; the result is
 * nullable.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun ChatFragment.loadChat(): SalesIQChat? {
	return LiveChatUtil.getChat(currentChatId)
}
