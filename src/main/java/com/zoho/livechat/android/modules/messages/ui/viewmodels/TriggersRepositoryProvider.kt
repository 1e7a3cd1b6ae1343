/*
 * Supplies the triggers repository as a no-argument function, fetching it on each call for the
 * application held by the init provider.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.triggers.data.TriggersRepository
import com.zoho.livechat.android.provider.MobilistenInitProvider

/**
 * Provides the TriggersRepository instance for the application
 * obtained from MobilistenInitProvider.
 */
internal object TriggersRepositoryProvider : Function0<TriggersRepository> {
    override fun invoke(): TriggersRepository {
        // Throws if the init provider has no application yet.
        val application = MobilistenInitProvider.application()!!
        return TriggersRepository.getInstance(application)
    }
}
