package com.zoho.livechat.android.modules.calls.domain.initializers

import com.zoho.livechat.android.modules.calls.domain.api.impl.MobilistenCallsApiImpl

/**
 * Factory to create MobilistenCallsApiImpl instances
 * Implemented as a Kotlin object (singleton factory)
 */
internal object MobilistenCallsApiImplFactory : () -> MobilistenCallsApiImpl {

    /**
     * Each call builds a fresh instance; only the factory object itself is a singleton.
     */
    override fun invoke(): MobilistenCallsApiImpl {
        return MobilistenCallsApiImpl()
    }
}
