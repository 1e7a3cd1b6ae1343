// Stand-in for com.zoho.livechat.android.modules.calls.data.repositories.CallsRepository (the chat SDK, not
// served here): the chat service's call requests. No chat service can be reached from here, so each request
// fails as unreachable.
package com.zoho.livechat.android.modules.calls.data.repositories

import android.app.Application
import com.google.gson.JsonObject
import com.zoho.livechat.android.modules.calls.data.model.MediaResponse
import com.zoho.livechat.android.modules.calls.domain.BaseCallsRepository
import com.zoho.livechat.android.modules.calls.domain.entities.MediaAction
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener
import com.zoho.zsiqcore.av.model.enumTypes.CallAction
import java.io.IOException

/**
 * Every method returns a failed SalesIQResult whose cause is an IOException, and none of them
 * reads its arguments or the application. initiateCall also reports the failure to the listener,
 * when one is given, before it returns.
 */
class CallsRepository(private val application: Application = MobilistenInitProvider.application()!!) : BaseCallsRepository {

    private fun <T> unreachable() = SalesIQResult.failure<T>(SalesIQResult.Error("No chat service is reachable", cause = IOException()))

    override suspend fun initiateCall(conversationId: String, attenderName: String?, listener: ZSIQAVStartCallListener?): SalesIQResult<Unit> {
        listener?.onFailure("No chat service is reachable")
        return unreachable()
    }

    override suspend fun updateAction(conversationId: String?, mediaId: String, callAction: CallAction): SalesIQResult<MediaResponse> =
        unreachable()

    override suspend fun updateActivity(mediaId: String, mediaAction: MediaAction, payload: JsonObject?): SalesIQResult<Unit> =
        unreachable()

    override suspend fun updateCallConnected(mediaId: String): SalesIQResult<MediaResponse> = unreachable()

    override suspend fun checkStatus(mediaId: String?): SalesIQResult<MediaResponse> = unreachable()

    companion object {
        @Volatile
        private var instance: CallsRepository? = null

        @JvmStatic
        fun getInstance(application: Application = MobilistenInitProvider.application()!!) = instance ?: synchronized(this) {
            instance ?: CallsRepository(application).also { instance = it }
        }
    }
}
