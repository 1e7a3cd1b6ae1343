// Stand-in for com.zoho.livechat.android.modules.common.ui.LauncherUtil (the chat SDK, not served here): the
// SDK's floating chat launcher, which is never shown here (ZohoSalesIQ.Launcher is set to NEVER by the app).
package com.zoho.livechat.android.modules.common.ui

object LauncherUtil {
    @JvmStatic
    fun refreshLauncher() {
    }

    @JvmStatic
    fun getLauncherProperties() = LauncherProperties(isVisible = false)
}

/** How the launcher shows; it never shows here. */
data class LauncherProperties(val isVisible: Boolean)
