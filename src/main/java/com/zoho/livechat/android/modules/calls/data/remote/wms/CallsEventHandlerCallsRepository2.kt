/*
 * Supplies a CallsRepository on demand by calling CallsRepository.getInstance each time it is
 * invoked, holding no reference itself.
 */
package com.zoho.livechat.android.modules.calls.data.remote.wms

import com.zoho.livechat.android.modules.calls.data.repositories.CallsRepository

internal object CallsEventHandlerCallsRepository2 : Function0<CallsRepository> {
    override fun invoke(): CallsRepository {
        return CallsRepository.getInstance()
    }
}
