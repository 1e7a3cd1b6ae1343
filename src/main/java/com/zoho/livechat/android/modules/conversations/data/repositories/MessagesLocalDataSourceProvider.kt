/*
 * Supplies the MessagesLocalDataSource returned by its getInstance accessor whenever this
 * no-argument function value is invoked.
 */
package com.zoho.livechat.android.modules.conversations.data.repositories

import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource

private object MessagesLocalDataSourceProvider : () -> MessagesLocalDataSource {
    override fun invoke(): MessagesLocalDataSource = MessagesLocalDataSource.getInstance()
}
