package com.zoho.livechat.android.modules.calls.domain

import kotlinx.coroutines.delay

internal class StartCallWithSalesIqDelay {
    suspend fun run() {
        // Calls are blocked for 6 * 1000 = 6000 ms. If the coroutine is cancelled during the
        // delay, starting calls is re-enabled right away.
        ZSIQAVCallHelper.updateConfigurations(canStartCall = false)
        try {
            delay(6 * 1000)
        } finally {
            ZSIQAVCallHelper.updateConfigurations(canStartCall = true)
        }
    }
}
