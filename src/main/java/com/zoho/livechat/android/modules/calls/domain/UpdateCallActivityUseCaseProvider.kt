/*
 * Supplies a new UpdateCallActivityUseCase on each invoke, built on the calls repository held by
 * ZSIQAVCallHelper.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.calls.domain.usecases.UpdateCallActivityUseCase

internal object UpdateCallActivityUseCaseProvider : () -> UpdateCallActivityUseCase {
    override fun invoke(): UpdateCallActivityUseCase {
        return UpdateCallActivityUseCase(ZSIQAVCallHelper.callsRepository)
    }
}
