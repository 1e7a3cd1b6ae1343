/*
 * Updates ZSIQAVCallHelper's user data with the dp that getDp returns for the operational user's
 * id, and passes null to getDp when the response has no operational user.
 */
package com.zoho.livechat.android.modules.calls.data.remote.wms

import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import kotlinx.coroutines.CoroutineScope

internal class CallsEventHandlerHandleInviteOperation6(private val response: MediaResponse) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        ZSIQAVCallHelper.updateUserData(dp = ZSIQAVCallHelper.getDp(response.operationalUser?.id))
    }
}
