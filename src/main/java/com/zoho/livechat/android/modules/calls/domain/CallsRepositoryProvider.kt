/*
 * Exposes the CallsRepository singleton as a no-argument function that callers can pass as a
 * provider.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.calls.data.repositories.CallsRepository

internal object CallsRepositoryProvider : () -> CallsRepository {
    override fun invoke(): CallsRepository = CallsRepository.getInstance()
}
