// Stand-in for com.zoho.livechat.android.comm.LiveChatAdapter (the chat SDK, not served here): the SDK's
// socket to the chat service, which is never connected here.
package com.zoho.livechat.android.comm

object LiveChatAdapter {
    @JvmStatic
    fun isWmsConnectionLive() = false

    /** Holds the socket while the app is in the background; it is never connected here. */
    @JvmStatic
    fun hold() {}
}
