// Stand-in for com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository (the chat SDK, not
// served here): syncs the brand's chat and call status from the chat service, which can't be reached here.
package com.zoho.livechat.android.modules.brand.data.repositories

import android.app.Application
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import java.io.IOException

class BrandRepository(private val application: Application = MobilistenInitProvider.application()!!) {

    suspend fun syncStatus(components: List<BrandComponent>): SalesIQResult<Unit> =
        SalesIQResult.failure(IOException("No chat service is reachable"))

    companion object {
        @Volatile
        private var instance: BrandRepository? = null

        @JvmStatic
        fun getInstance(application: Application) = instance ?: synchronized(this) {
            instance ?: BrandRepository(application).also { instance = it }
        }
    }
}
