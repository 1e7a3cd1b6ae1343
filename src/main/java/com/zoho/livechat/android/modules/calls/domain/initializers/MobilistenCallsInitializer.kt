/*
 * Sets up the audio/video call contract once and then opens a session. initializeIfNot asks
 * ZSIQAVInitializer for a contract. Its callback caches the contract, hands it to ZSIQAVCallHelper
 * and then creates the session with the given application and InitConfig. The cached contract is
 * the only shared state, and it decides whether later calls start initialization again.
 */
package com.zoho.livechat.android.modules.calls.domain.initializers

import android.app.Application

import com.zoho.commons.InitConfig
import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import com.zoho.zsiqcore.av.contracts.ZSIQAVContract
import com.zoho.zsiqcore.av.contracts.ZSIQAVInitializer

object MobilistenCallsInitializer {

        /**
         * Stays null until a non-null contract arrives in the callback.
         */
        private var contract: ZSIQAVContract? = null

        fun initializeIfNot(application: Application, initConfig: InitConfig?) {
                if (contract == null) {
                        ZSIQAVInitializer.init { result ->
                                handleContractReady(
                                        application = application,
                                        initConfig = initConfig,
                                        contract = result
                                )
                        }
                }
        }

        private fun handleContractReady(
                application: Application,
                initConfig: InitConfig?,
                contract: ZSIQAVContract?
        ) {
                // A null result leaves the cache null, so a later initializeIfNot call tries
                // again.
                if (contract == null) return

                this.contract = contract
                // ZSIQAVCallHelper receives the contract before the session is created, and the
                // session is created only after a contract is cached.
                initializeContract(contract = contract)
                createZSIQAVSession(application = application, initConfig = initConfig)
        }

        private fun initializeContract(contract: ZSIQAVContract) {
                ZSIQAVCallHelper.initializeContract(contract = contract)
        }

        private fun createZSIQAVSession(application: Application, initConfig: InitConfig?) {
                ZSIQAVCallHelper.create(application = application, initConfig = initConfig)
        }
}
