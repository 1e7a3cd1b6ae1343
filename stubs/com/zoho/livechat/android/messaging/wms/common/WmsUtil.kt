// Stand-in for com.zoho.livechat.android.messaging.wms.common.WmsUtil (the chat SDK, not served here): waits for
// the socket to the chat service, which can't connect here.
package com.zoho.livechat.android.messaging.wms.common

object WmsUtil {
    @JvmStatic
    suspend fun awaitForWmsConnectionStatus() = false
}
