/*
 * Supplies the MessagesRepository as a no-argument function, built from the application held by
 * the init provider.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.provider.MobilistenInitProvider

internal object ChatViewModelMessagesRepository : () -> MessagesRepository {
    override fun invoke(): MessagesRepository {
        val application = MobilistenInitProvider.application()
        // This throws if the provider has no application yet.
        return MessagesRepository.getInstance(application!!)
    }
}
