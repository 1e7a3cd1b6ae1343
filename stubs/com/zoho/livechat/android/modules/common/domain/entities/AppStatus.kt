// Stand-in for com.zoho.livechat.android.modules.common.domain.entities.AppStatus (the chat SDK, not served
// here): whether the portal takes chats and calls now.
package com.zoho.livechat.android.modules.common.domain.entities

enum class AppStatus {
    Online, Offline, CallOnline, CallOffline;

    /** The status as it is stored, e.g. CallOnline gives "call_online". */
    fun getValue(): String = name.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase()

    companion object {
        @JvmStatic
        fun from(value: String?): AppStatus? = entries.firstOrNull { it.getValue() == value }
    }
}
