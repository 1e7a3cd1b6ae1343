// Stand-in for the form use cases of com.zoho.livechat.android.modules.brand.domain.usecases (the chat SDK,
// not served here): the portal's pre-chat forms, which BrandRepository syncs from the chat service.
package com.zoho.livechat.android.modules.brand.domain.usecases

import com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus

/**
 * Each class forwards to BrandRepository. GetIsFormEmptyUseCase drops every argument but the
 * status, and SyncBrandStatusUseCase sends its one component as a list.
 */
class SyncFormUseCase(private val repository: BrandRepository) {
    suspend operator fun invoke(clearContext: Boolean, departmentId: String?, appStatus: AppStatus) =
        repository.syncForm(clearContext, departmentId, appStatus)
}

class ClearFormUseCase(private val repository: BrandRepository) {
    fun currentMessage() = repository.clearCurrentFormMessage()
}

class GetFormUseCase(private val repository: BrandRepository) {
    operator fun invoke(appStatus: AppStatus) = repository.getForm(appStatus)
}

class GetCurrentFormMessageUseCase(private val repository: BrandRepository) {
    operator fun invoke() = repository.getCurrentFormMessage()
}

class GetIsFormSyncedUseCase(private val repository: BrandRepository) {
    operator fun invoke(appStatus: AppStatus) = repository.isFormSynced(appStatus)
}

class GetIsFormEmptyUseCase(private val repository: BrandRepository) {
    operator fun invoke(appStatus: AppStatus, acknowledgementKey: String?, departmentId: String?, isTriggeredChat: Boolean) =
        repository.isFormEmpty(appStatus)
}

class SyncBrandStatusUseCase(private val repository: BrandRepository) {
    suspend operator fun invoke(component: BrandComponent) = repository.syncStatus(listOf(component))
}
