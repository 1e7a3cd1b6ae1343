package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.utils.LiveChatUtil

/**
 * Checks if file sharing is enabled.
 */
internal object IsFileSharingEnabled : () -> Boolean {
    /**
     * Reads the current setting on every call instead of caching it.
     */
    override fun invoke(): Boolean = LiveChatUtil.isFileSharingEnabled()
}
