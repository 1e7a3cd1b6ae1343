/*
 * Supplies a new, empty ConcurrentHashMap each time it is invoked. The map's String keys map to
 * VisitorChat result callbacks, and it can be read and written from several threads.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.VisitorChat
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import java.util.concurrent.ConcurrentHashMap

private object StartChatCallbacksFactory :
    () -> ConcurrentHashMap<String, ZohoSalesIQResultCallback<VisitorChat>> {
    override fun invoke(): ConcurrentHashMap<String, ZohoSalesIQResultCallback<VisitorChat>> =
        ConcurrentHashMap()
}
