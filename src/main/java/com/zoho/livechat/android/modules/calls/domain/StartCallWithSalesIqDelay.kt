package com.zoho.livechat.android.modules.calls.domain

import kotlinx.coroutines.delay

internal class StartCallWithSalesIqDelay {
    suspend fun run() {
        // Calls are blocked for 6 * 1000 = 6000 ms. If the coroutine is cancelled during the
        // delay, starting calls is never re-enabled.
        ZSIQAVCallHelper.updateConfigurations(canStartCall = false)
        delay(6 * 1000)
        ZSIQAVCallHelper.updateConfigurations(canStartCall = true)
    }
}
