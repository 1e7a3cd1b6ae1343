/*
 * Sends debug info records to a use case on the application coroutine scope, so the caller returns
 * without waiting for the logging work.
 */
package com.zoho.livechat.android.modules.common.ui

import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.modules.common.data.repositories.CommonRepository
import com.zoho.livechat.android.modules.common.domain.entities.DebugInfoData
import com.zoho.livechat.android.modules.commonpreferences.domain.usecases.LogDebugInfoUseCase
import com.zoho.livechat.android.provider.MobilistenInitProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * LoggerUtil - Centralized logging utility for SDK-wide debug information
 */
internal object LoggerUtil {
    /**
     * This is a getter, so the scope is read on each access rather than captured once.
     */
    private val appScope: CoroutineScope
        get() = MobilistenCoroutine.applicationScope

    /**
     * This is first resolved inside the launched coroutine, so a missing application throws there
     * rather than at the caller.
     */
    private val commonRepository: CommonRepository by lazy {
        CommonRepository.getInstance(MobilistenInitProvider.application()!!)
    }

    private val logDebugInfo by lazy {
        LogDebugInfoUseCase(commonRepository)
    }

    @JvmStatic
    fun logDebugInfo(debugInfoData: DebugInfoData) {
        appScope.launch {
            logDebugInfo.invoke(debugInfoData)
        }
    }
}
