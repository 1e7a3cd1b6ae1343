/*
 * Supplies the ConversationsRemoteDataSource returned by its getInstance accessor each time this
 * no-argument function value is invoked by callers.
 */
package com.zoho.livechat.android.modules.conversations.data.repositories

import com.zoho.livechat.android.modules.conversations.data.remote.ConversationsRemoteDataSource

private object ConversationsRemoteDataSourceProvider : () -> ConversationsRemoteDataSource {
    override fun invoke(): ConversationsRemoteDataSource = ConversationsRemoteDataSource.getInstance()
}
