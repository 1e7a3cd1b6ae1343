/*
 * Creates a new GetCallDepartmentsUseCase bound to ZSIQAVCallHelper.callsRepository each time it
 * is invoked.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.calls.domain.usecases.GetCallDepartmentsUseCase

internal val callDepartmentsUseCaseProvider = { GetCallDepartmentsUseCase(ZSIQAVCallHelper.callsRepository) }
