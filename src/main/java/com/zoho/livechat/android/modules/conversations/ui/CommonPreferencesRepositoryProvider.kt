/*
 * Supplies a CommonPreferencesRepository on every invocation through getInstance, using the
 * application from MobilistenInitProvider.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.commonpreferences.data.repositories.CommonPreferencesRepository
import com.zoho.livechat.android.provider.MobilistenInitProvider

/**
 * Provider for CommonPreferencesRepository instance.
 */
internal object CommonPreferencesRepositoryProvider : () -> CommonPreferencesRepository by {
    /**
     * Throws NullPointerException through !! when application() returns null at call time.
     */
    CommonPreferencesRepository.getInstance(MobilistenInitProvider.application()!!)
}
