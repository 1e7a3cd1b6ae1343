// Stand-in for com.zoho.livechat.android.modules.common.data.repositories.CommonRepository (the chat SDK, not
// served here): sends the SDK's debug info to the chat service, which can't be had here, so it is logged.
package com.zoho.livechat.android.modules.common.data.repositories

import android.app.Application
import com.zoho.livechat.android.provider.MobilistenInitProvider
import android.util.Log
import com.zoho.livechat.android.modules.common.domain.entities.DebugInfoData
import com.zoho.livechat.android.modules.common.result.SalesIQResult

class CommonRepository(private val application: Application = MobilistenInitProvider.application()!!) {

    fun logDebugInfo(debugInfoData: DebugInfoData): SalesIQResult<Unit> {
        Log.d("SalesIQDebugInfo", debugInfoData.toString())
        return SalesIQResult.success(Unit)
    }

    companion object {
        @Volatile
        private var instance: CommonRepository? = null

        @JvmStatic
        fun getInstance(application: Application) = instance ?: synchronized(this) {
            instance ?: CommonRepository(application).also { instance = it }
        }
    }
}
