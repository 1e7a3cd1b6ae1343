/*
 * Refreshes the chat fragment's views by delegating to updateChatViews.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

private fun ChatFragment.shareFileRefresh() {
    updateChatViews()
}
