// Stand-in for com.zoho.livechat.android.modules.common.data.remote.CommonRemoteDataSource (the chat SDK, not
// served here): sends debug info to the chat service, which can't be reached from here, so it is logged.
package com.zoho.livechat.android.modules.common.data.remote

import android.util.Log
import com.zoho.livechat.android.modules.common.data.remote.entities.DebugInfo

class CommonRemoteDataSource {
    suspend fun logDebugInfo(screenName: String, debugInfo: DebugInfo) {
        Log.d("SalesIQDebugInfo", "$screenName: ${debugInfo.message}")
    }

    companion object {
        private val instance = CommonRemoteDataSource()

        @JvmStatic
        fun getInstance() = instance
    }
}
