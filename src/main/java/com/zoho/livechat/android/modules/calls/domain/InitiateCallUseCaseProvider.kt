/*
 * Produces a new InitiateCallUseCase over ZSIQAVCallHelper.callsRepository on every invocation.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.calls.domain.usecases.InitiateCallUseCase

internal val initiateCallUseCaseProvider = { InitiateCallUseCase(ZSIQAVCallHelper.callsRepository) }
