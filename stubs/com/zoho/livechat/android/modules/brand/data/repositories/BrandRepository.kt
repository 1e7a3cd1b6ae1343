// Stand-in for com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository (the chat SDK, not
// served here): syncs the brand's chat and call status and its pre-chat forms from the chat service, which
// can't be reached here, so no form is ever synced.
package com.zoho.livechat.android.modules.brand.data.repositories

import android.app.Application
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import java.io.IOException

/**
 * Every sync fails with an IOException result and nothing is ever put in forms. So for every
 * status, getForm gives null, isFormSynced gives false and isFormEmpty gives true.
 * currentFormMessage is only ever cleared, never set.
 */
class BrandRepository(private val application: Application = MobilistenInitProvider.application()!!) {

    private val forms = java.util.concurrent.ConcurrentHashMap<AppStatus, Form>()

    @Volatile
    private var currentFormMessage: Form.Message? = null

    private fun <T> unreachable() = SalesIQResult.failure<T>(IOException("No chat service is reachable"))

    suspend fun syncStatus(components: List<BrandComponent>): SalesIQResult<Unit> = unreachable()

    suspend fun syncForm(clearContext: Boolean, departmentId: String?, appStatus: AppStatus): SalesIQResult<Form> {
        if (clearContext) currentFormMessage = null
        return unreachable()
    }

    fun getForm(appStatus: AppStatus): SalesIQResult<Form?> = SalesIQResult.success(forms[appStatus])

    fun isFormSynced(appStatus: AppStatus): SalesIQResult<Boolean> = SalesIQResult.success(forms.containsKey(appStatus))

    fun isFormEmpty(appStatus: AppStatus): SalesIQResult<Boolean> = SalesIQResult.success(forms[appStatus]?.messages.isNullOrEmpty())

    fun getCurrentFormMessage(): SalesIQResult<Form.Message?> = SalesIQResult.success(currentFormMessage)

    fun clearCurrentFormMessage(): SalesIQResult<Unit> {
        currentFormMessage = null
        return SalesIQResult.success(Unit)
    }

    companion object {
        @Volatile
        private var instance: BrandRepository? = null

        @JvmStatic
        fun getInstance(application: Application = MobilistenInitProvider.application()!!) = instance ?: synchronized(this) {
            instance ?: BrandRepository(application).also { instance = it }
        }
    }
}
