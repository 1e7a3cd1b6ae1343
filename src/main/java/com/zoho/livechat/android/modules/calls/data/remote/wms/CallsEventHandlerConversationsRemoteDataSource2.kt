/*
 * Supplies a ConversationsRemoteDataSource on demand; every invoke calls
 * ConversationsRemoteDataSource.getInstance, so this object keeps nothing between calls.
 */
package com.zoho.livechat.android.modules.calls.data.remote.wms

import com.zoho.livechat.android.modules.conversations.data.remote.ConversationsRemoteDataSource

internal object CallsEventHandlerConversationsRemoteDataSource2 : Function0<ConversationsRemoteDataSource> {
    override fun invoke(): ConversationsRemoteDataSource {
        return ConversationsRemoteDataSource.getInstance()
    }
}
