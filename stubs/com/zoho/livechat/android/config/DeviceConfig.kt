// Stand-in for com.zoho.livechat.android.config.DeviceConfig (the chat SDK, not served here): which chat is
// on screen, the network, the SDK's preferences and font.
package com.zoho.livechat.android.config

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.zoho.livechat.android.provider.MobilistenInitProvider

object DeviceConfig {
    private var chatUILive = false
    private var liveChatId: String? = null
    private var chatUiOpening = false

    @JvmStatic
    fun getChatUILive() = chatUILive

    @JvmStatic
    fun getLiveChatID() = liveChatId

    @JvmStatic
    fun setChatUILive(live: Boolean, chatId: String?) {
        chatUILive = live
        liveChatId = chatId
    }

    @JvmStatic
    fun setChatUiOpening(opening: Boolean) {
        chatUiOpening = opening
    }

    @JvmStatic
    fun getPreferences(): SharedPreferences? =
        MobilistenInitProvider.application()?.getSharedPreferences("siq_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getRegularFont(): Typeface = Typeface.DEFAULT

    /** The screen's page title that the app set for tracking: none here. */
    @JvmStatic
    fun getCurrentAppPageTitle(): String? = null

    @JvmStatic
    fun isConnectedToInternet(): Boolean {
        val manager = MobilistenInitProvider.application()?.getSystemService(ConnectivityManager::class.java) ?: return false
        return manager.getNetworkCapabilities(manager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
