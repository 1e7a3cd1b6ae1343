package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.utils.LiveChatUtil

/**
 * Checks if voice messaging is enabled.
 */
internal object IsVoiceMessageEnabled : () -> Boolean {
    /**
     * Reads the current setting on every call instead of caching it.
     */
    override fun invoke(): Boolean = LiveChatUtil.isVoiceMessageEnabled()
}
