// Stand-in for com.zoho.livechat.android.provider.MobilistenInitProvider (the chat SDK, not served here):
// the SDK's start-up provider, which hands out the application. No provider of the SDK is registered
// here, so it answers the application that ZohoSalesIQ.init was given, if any.
package com.zoho.livechat.android.provider

import android.app.Application
import com.zoho.salesiqembed.ZohoSalesIQ

object MobilistenInitProvider {
    @JvmStatic
    fun application(): Application? = ZohoSalesIQ.getApplication()
}
