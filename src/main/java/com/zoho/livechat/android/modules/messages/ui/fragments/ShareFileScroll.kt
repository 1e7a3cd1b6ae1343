/*
 * Clears the message input's focus, then scrolls the chat to the bottom.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

private fun ChatFragment.shareFileScroll() {
    chatViewHolder.msgEditText.clearFocus()
    scrollToBottom()
}
