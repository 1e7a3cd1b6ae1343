/*
 * Supplies a ConversationsLocalDataSource on demand; every invoke calls
 * ConversationsLocalDataSource.getInstance, so this object keeps nothing between calls.
 */
package com.zoho.livechat.android.modules.calls.data.remote.wms

import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource

internal object CallsEventHandlerConversationsLocalDataSource2 : Function0<ConversationsLocalDataSource> {
    override fun invoke(): ConversationsLocalDataSource {
        return ConversationsLocalDataSource.getInstance()
    }
}
