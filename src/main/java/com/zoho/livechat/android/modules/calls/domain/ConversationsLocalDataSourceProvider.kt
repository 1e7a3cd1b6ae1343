/*
 * Exposes the ConversationsLocalDataSource singleton as a no-argument function that callers can
 * pass wherever a provider lambda is expected.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource

internal object ConversationsLocalDataSourceProvider : () -> ConversationsLocalDataSource {
    override fun invoke(): ConversationsLocalDataSource = ConversationsLocalDataSource.getInstance()
}
