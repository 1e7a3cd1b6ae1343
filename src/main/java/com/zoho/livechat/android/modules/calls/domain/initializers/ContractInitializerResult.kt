/*
 * Receives the outcome of creating a MobilistenContract. On success it stores the contract in
 * MobilistenCallsApisHelper and then registers the shared mobilistenCallsApiImpl on it with the
 * application. On failure it only logs the throwable and registers nothing.
 */
package com.zoho.livechat.android.modules.calls.domain.initializers

import android.app.Application

import com.zoho.livechat.android.modules.calls.domain.api.impl.MobilistenCallsApisHelper
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiq.mobilisten.calls.core.contracts.MobilistenContract
import com.zoho.salesiq.mobilisten.calls.core.initializers.interfaces.MobilistenInitializerResult

class ContractInitializerResult(private val application: Application) : MobilistenInitializerResult<MobilistenContract> {
    override fun onSuccess(contract: MobilistenContract) {
        MobilistenCallsApisHelper.contract = contract
        setContractApiInterface(contract)
    }

    override fun onFailure(throwable: Throwable) {
        LiveChatUtil.log(throwable)
    }

    /**
     * Uses the application given to the constructor, so the instance must be built with a live
     * Application.
     */
    private fun setContractApiInterface(contract: MobilistenContract) {
        val impl = MobilistenCallsAPIsInitializer.mobilistenCallsApiImpl
        contract.setApiInterface(application, impl)
    }
}
