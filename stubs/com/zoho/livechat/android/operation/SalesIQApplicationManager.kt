// Stand-in for com.zoho.livechat.android.operation.SalesIQApplicationManager (the chat SDK, not served here):
// the app's activity in front, which the SDK learns from its lifecycle callbacks; none are registered here.
package com.zoho.livechat.android.operation

import android.app.Activity

object SalesIQApplicationManager {
    @JvmField
    var canInitiateChannelsApi = false

    @JvmField
    var channels_api_triggered = false

    @JvmStatic
    fun getCurrentActivity(): Activity? = null
}
