// Stand-in for com.zoho.salesiq.mobilisten.calls.core.initializers.interfaces.MobilistenInitializerResult
// (the chat SDK's calls module, not served here): the callback of MobilistenCallsInitializer.
package com.zoho.salesiq.mobilisten.calls.core.initializers.interfaces

interface MobilistenInitializerResult<T> {
    fun onSuccess(contract: T)
    fun onFailure(throwable: Throwable)
}
