// Stand-in for com.zoho.livechat.android.operation.SalesIQApplicationManager (the chat SDK, not served here):
// the app's activity in front, which the SDK learns from its lifecycle callbacks; none are registered here.
package com.zoho.livechat.android.operation

import android.app.Activity
import android.app.Application
import com.zoho.livechat.android.provider.MobilistenInitProvider

object SalesIQApplicationManager {
    @JvmField
    var canInitiateChannelsApi = false

    @JvmField
    var channels_api_triggered = false

    val application: Application? get() = MobilistenInitProvider.application()

    /**
     * Always null in this stub; the SDK answers the activity in front of the app.
     */
    @JvmStatic
    fun getCurrentActivity(): Activity? = null
}
