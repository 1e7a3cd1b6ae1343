/*
 * Asks the repository to start a call for a conversation, then syncs the outgoing-call UI flags
 * kept in SalesIQCache. On success, each pending flag is forwarded once to ZSIQAVCallHelper as a
 * MediaAction and reset. On failure, all three outgoing-UI flags are cleared. The repository
 * result is returned unchanged.
 */
package com.zoho.livechat.android.modules.calls.domain.usecases

import com.zoho.livechat.android.modules.calls.domain.BaseCallsRepository
import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import com.zoho.livechat.android.modules.calls.domain.entities.MediaAction
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener

class InitiateCallUseCase(private val baseCallsRepository: BaseCallsRepository) {
    suspend operator fun invoke(
        conversationId: String,
        attenderName: String?,
        zsiqavStartCallListener: ZSIQAVStartCallListener?
    ): SalesIQResult<Unit> {
        val result = baseCallsRepository.initiateCall(conversationId, attenderName, zsiqavStartCallListener)
        if (result.isSuccess) {
            // The flag is reset after forwarding, so the same UI event is not sent again after a
            // later call.
            if (SalesIQCache.instance.isOutgoingCallUIShown) {
                ZSIQAVCallHelper.updateCurrentCallActivity(MediaAction.AudioOutgoingUIShown)
                SalesIQCache.instance.isOutgoingCallUIShown = false
            }

            // This check is independent of the one above, so if both flags are set, Shown is sent
            // before Cleared.
            if (SalesIQCache.instance.isOutgoingCallUICleared) {
                ZSIQAVCallHelper.updateCurrentCallActivity(MediaAction.AudioOutgoingUICleared)
                SalesIQCache.instance.isOutgoingCallUICleared = false
            }
        }

        if (!result.isSuccess) {
            val error = result.error as SalesIQResult.Error

            // A failure also drops waitingForOutgoingCallUI, so no stale flag carries into the
            // next attempt.
            SalesIQCache.instance.waitingForOutgoingCallUI = false
            SalesIQCache.instance.isOutgoingCallUIShown = false
            SalesIQCache.instance.isOutgoingCallUICleared = false
        }

        return result
    }
}
