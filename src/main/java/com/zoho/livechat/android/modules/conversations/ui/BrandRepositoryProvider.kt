/*
 * Supplies a BrandRepository on every invocation by calling BrandRepository.getInstance with the
 * application from MobilistenInitProvider.
 */
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository
import com.zoho.livechat.android.provider.MobilistenInitProvider

/**
 * Provider for BrandRepository instance.
 */
internal object BrandRepositoryProvider : () -> BrandRepository by {
    /**
     * The !! throws NullPointerException if application() returns null at call time.
     */
    BrandRepository.getInstance(MobilistenInitProvider.application()!!)
}
