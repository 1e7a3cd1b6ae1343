// Stand-in for com.zoho.livechat.android.constants.UrlUtil (the chat SDK, not served here): the chat service's
// address, which the SDK learns when it registers; none here.
package com.zoho.livechat.android.constants

object UrlUtil {
    @JvmStatic
    fun getServiceUrl(): String? = null
}
