/*
 * Sends a call action for a media id to the repository and updates the call UI only when the
 * action is INVITE. A successful invite sets the call state to RINGING and shows a waiting
 * message. A failed invite marks the call as failed. For other actions the response is only passed
 * back to the caller.
 */
package com.zoho.livechat.android.modules.calls.domain.usecases

import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.calls.domain.BaseCallsRepository
import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.utils.CommonUtil
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.zsiqcore.av.model.enumTypes.CallAction
import com.zoho.zsiqcore.av.model.enumTypes.CallState

class UpdateCallActionUseCase(private val repository: BaseCallsRepository) {
    suspend operator fun invoke(
        callActions: CallAction,
        conversationId: String?,
        mediaId: String
    ): SalesIQResult<MediaResponse> {
        val response = repository.updateAction(conversationId, mediaId, callActions)
        if (response.isSuccess) {
            if (callActions == CallAction.INVITE) {
                ZSIQAVCallHelper.setCallState(CallState.RINGING)

                // The message is the channel's configured waiting text if it is non-empty, else
                // the siq_call_waiting_for_response resource, else an empty string when no
                // application is available. For example, a configured empty string falls through
                // to the resource.
                val responseMsg = CommonUtil.getChannel()
                    ?.callConfigurations?.messages?.waiting
                    ?.takeIf { it.isNotEmpty() }
                    ?: MobilistenInitProvider.application()
                        ?.getString(
                            R.string.siq_call_waiting_for_response
                        ) ?: ""

                ZSIQAVCallHelper.updateInfoMessage(responseMsg)
            }
        }

        if (!response.isSuccess) {
            val error = response.error as SalesIQResult.Error

            // Only a failed INVITE is reported to ZSIQAVCallHelper. Failures of other actions
            // reach the caller only through the returned result.
            if (callActions == CallAction.INVITE) {
                ZSIQAVCallHelper.updateCallFailed(
                    errorMessage = "Call invitation failed",
                    reason = "Call invitation failed"
                )
            }
        }

        return response
    }
}
