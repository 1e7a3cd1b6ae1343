/*
 * Passes the fragment's salesIQChat, which may be null, to CursorUtility.syncConversation.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.provider.CursorUtility

internal suspend fun ChatFragment.syncConversation(){
	CursorUtility.syncConversation(salesIQChat)
}
