/*
 * Builds the calls contract implementation from its class name by reflection, using the public
 * no-argument constructor, and passes the instance to the caller's onSuccess.
 */
package com.zoho.salesiq.mobilisten.calls.core.initializers

import com.zoho.salesiq.mobilisten.calls.core.contracts.MobilistenContract
import com.zoho.salesiq.mobilisten.calls.core.initializers.interfaces.MobilistenInitializerResult

internal object MobilistenCallsInitializer {
    fun initialize(contractImplResult: MobilistenInitializerResult<MobilistenContract>){
        // Exceptions thrown by onSuccess are caught here too, so they also reach onFailure.
        val exceptionOrNull = runCatching {
            // The calls implementation is loaded reflectively; any failure is reported to the caller
            val callsClazz = Class.forName("com.zoho.salesiq.mobilisten.calls.impl.MobilistenCallsContractImpl")
            // If the class exists but does not implement the contract, neither callback runs.
            if (MobilistenContract::class.java.isAssignableFrom(callsClazz)) {
                contractImplResult.onSuccess(callsClazz.getConstructor().newInstance() as MobilistenContract)
            }
            callsClazz
        }.exceptionOrNull()
        if(exceptionOrNull != null) contractImplResult.onFailure(exceptionOrNull)
    }
}
