/*
 * Routes one incoming call media event to the handler for its operation, after dropping events
 * that belong to a call other than the one in progress. Every event that is not dropped is then
 * passed to runOperationsBlock on appScope and followed by a launcher refresh, including
 * operations with no dedicated handler.
 */
package com.zoho.livechat.android.modules.calls.data.remote.wms

import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import com.zoho.livechat.android.modules.common.ui.LauncherUtil
import com.zoho.salesiqembed.ktx.isNotNullAndEmpty
import kotlinx.coroutines.launch

private suspend fun CallsEventHandler.handleOperations(
    response: MediaResponse,
    timeDiff: Long?,
    info: Map<String,Any?>?,
    isInternallyUpdated: Boolean,
) {
    // Updates for a call other than the current one are ignored, except invites and cancels
    if(response.operation != MediaResponse.Operation.Invite && response.operation != MediaResponse.Operation.Cancel && isNotNullAndEmpty(ZSIQAVCallHelper.getCurrentCallMediaId()) && response.mediaId != ZSIQAVCallHelper.getCurrentCallMediaId()){
        // Reached only when a current media id is set and differs from the event's; with none set,
        // every operation goes through.
        return
    }
    when(response.operation){
        MediaResponse.Operation.Invite -> handleInviteOperation(response)
        MediaResponse.Operation.Accept -> handleAcceptOperation(response)
        MediaResponse.Operation.Reject -> handleRejectOperation(response)
        MediaResponse.Operation.Cancel,
        MediaResponse.Operation.Miss,
        MediaResponse.Operation.CallCancel -> { // Consolidated handling for missing/cancelling
            handleMissCancelOperation(response, timeDiff, info, isInternallyUpdated)
        }
        MediaResponse.Operation.Chat -> onConvertedAsChat(response)
        MediaResponse.Operation.Hold -> handleHoldOperation(response)
        MediaResponse.Operation.Connected -> handleConnectedOperation(response)
        MediaResponse.Operation.End -> handleEndOperation(response, timeDiff)
        MediaResponse.Operation.Dequeue -> handleDequeueOperation(response)
        else -> {}
    }
    // This launch does not wait, so runOperationsBlock may still be running, or not yet started,
    // when refreshLauncher executes and this function returns.
    appScope.launch {
        runOperationsBlock(response)
    }
    LauncherUtil.refreshLauncher()
}
