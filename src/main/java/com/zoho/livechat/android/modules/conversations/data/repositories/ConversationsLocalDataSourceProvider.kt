/*
 * Supplies the ConversationsLocalDataSource returned by its getInstance accessor each time this
 * no-argument function value is invoked.
 */
package com.zoho.livechat.android.modules.conversations.data.repositories

import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource

private object ConversationsLocalDataSourceProvider : () -> ConversationsLocalDataSource {
    override fun invoke(): ConversationsLocalDataSource = ConversationsLocalDataSource.getInstance()
}
