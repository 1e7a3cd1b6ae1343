// Stand-in for the call use cases of com.zoho.livechat.android.modules.calls.domain.usecases that the tree lacks
// (the chat SDK, not served here).
package com.zoho.livechat.android.modules.calls.domain.usecases

import com.google.gson.JsonObject
import com.zoho.livechat.android.modules.calls.domain.BaseCallsRepository
import com.zoho.livechat.android.modules.calls.domain.entities.MediaAction

class UpdateCallActivityUseCase(private val repository: BaseCallsRepository) {
    suspend operator fun invoke(mediaId: String, mediaAction: MediaAction, payload: JsonObject?) =
        repository.updateActivity(mediaId, mediaAction, payload)
}

class UpdateCallConnectedUseCase(private val repository: BaseCallsRepository) {
    suspend operator fun invoke(mediaId: String) = repository.updateCallConnected(mediaId)
}

class CheckCallStatusUseCase(private val repository: BaseCallsRepository) {
    suspend operator fun invoke(mediaId: String?) = repository.checkStatus(mediaId)
}

/** The departments that take calls; CallDepartmentsUseCaseProvider only builds it. */
class GetCallDepartmentsUseCase(private val repository: BaseCallsRepository)
