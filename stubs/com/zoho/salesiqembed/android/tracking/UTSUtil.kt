// Stand-in for com.zoho.salesiqembed.android.tracking.UTSUtil (the chat SDK, not served here): the SDK's
// visitor tracking, which reports to the chat service. Tracking is off here: no service is reachable.
package com.zoho.salesiqembed.android.tracking

import com.zoho.livechat.android.modules.conversations.data.local.entities.Bot

object UTSUtil {
    @JvmStatic
    fun isTrackingEnabled() = false

    @JvmStatic
    fun updateStartChat(started: Boolean) {
    }

    @JvmStatic
    fun updateSDKOpen(open: Boolean) {
    }

    /** The bot that the tracking service assigns to a trigger: none here. */
    @JvmStatic
    fun getBot(source: String, name: String?): Bot? = null
}
