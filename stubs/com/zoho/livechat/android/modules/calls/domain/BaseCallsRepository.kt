// Stand-in for com.zoho.livechat.android.modules.calls.domain.BaseCallsRepository (the chat SDK, not served
// here): what the call use cases ask of the calls repository.
package com.zoho.livechat.android.modules.calls.domain

import com.google.gson.JsonObject
import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.calls.domain.entities.MediaAction
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener
import com.zoho.zsiqcore.av.model.enumTypes.CallAction

/**
 * Five suspend requests, each answering with a SalesIQResult; CallsRepository implements all five
 * and fails each.
 */
interface BaseCallsRepository {
    suspend fun initiateCall(conversationId: String, attenderName: String?, listener: ZSIQAVStartCallListener?): SalesIQResult<Unit>
    suspend fun updateAction(conversationId: String?, mediaId: String, callAction: CallAction): SalesIQResult<MediaResponse>
    suspend fun updateActivity(mediaId: String, mediaAction: MediaAction, payload: JsonObject?): SalesIQResult<Unit>
    suspend fun updateCallConnected(mediaId: String): SalesIQResult<MediaResponse>
    suspend fun checkStatus(mediaId: String?): SalesIQResult<MediaResponse>
}
