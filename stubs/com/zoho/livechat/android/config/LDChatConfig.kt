// Stand-in for com.zoho.livechat.android.config.LDChatConfig (the chat SDK, not served here): the service's
// clock and the SDK's socket to it. No chat service is reachable here, so the clock is this device's.
package com.zoho.livechat.android.config

object LDChatConfig {
    @JvmStatic
    fun getServerTime(): Long = System.currentTimeMillis()

    @JvmStatic
    fun connectToWMS() {
    }
}
