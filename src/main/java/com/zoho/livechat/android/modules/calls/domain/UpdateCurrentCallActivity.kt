package com.zoho.livechat.android.modules.calls.domain

import com.google.gson.JsonObject
import com.zoho.livechat.android.modules.calls.domain.entities.MediaAction

/**
 * Runs [com.zoho.livechat.android.modules.calls.domain.usecases.UpdateCallActivityUseCase.invoke] for [callMediaId],
 * or for [ZSIQAVCallHelper.currentCallMediaId] when [callMediaId] is null.
 */
internal suspend fun updateCurrentCallActivity(
    callMediaId: String? = null,
    mediaAction: MediaAction,
    payload: JsonObject,
) {
    (callMediaId ?: ZSIQAVCallHelper.currentCallMediaId)?.let { ZSIQAVCallHelper.updateCallActivityUseCase.invoke(it, mediaAction, payload) }
}
