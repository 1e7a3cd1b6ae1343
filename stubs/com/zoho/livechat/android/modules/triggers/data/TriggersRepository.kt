// Stand-in for com.zoho.livechat.android.modules.triggers.data.TriggersRepository (the chat SDK, not served
// here): the encrypted visitor info that the chat service hands out with a trigger, kept per action.
package com.zoho.livechat.android.modules.triggers.data

import android.app.Application
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.triggers.domain.entities.ActionType
import java.util.concurrent.ConcurrentHashMap

class TriggersRepository(private val application: Application = MobilistenInitProvider.application()!!) {

    private val encryptedVisitorInfo = ConcurrentHashMap<ActionType, Pair<Long, String?>>()

    fun getEncryptedVisitorInfo(actionType: ActionType): SalesIQResult<Pair<Long, String?>> =
        SalesIQResult.success(encryptedVisitorInfo[actionType])

    fun removeEncryptedVisitorInfo(actionType: ActionType): SalesIQResult<Unit> {
        encryptedVisitorInfo.remove(actionType)
        return SalesIQResult.success(Unit)
    }

    companion object {
        @Volatile
        private var instance: TriggersRepository? = null

        @JvmStatic
        fun getInstance(application: Application) = instance ?: synchronized(this) {
            instance ?: TriggersRepository(application).also { instance = it }
        }
    }
}
