// Stand-in for com.zoho.livechat.android.modules.commonpreferences.domain.usecases.GetChannelDataUseCase (the
// chat SDK, not served here): the portal's channel settings that the SDK stored when it registered.
package com.zoho.livechat.android.modules.commonpreferences.domain.usecases

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.CommonPreferencesRepository
import com.zoho.livechat.android.modules.core.domain.entities.Channel

class GetChannelDataUseCase(private val repository: CommonPreferencesRepository) {
    /** No channel is stored here: the SDK never registers with the chat service. */
    operator fun invoke(): SalesIQResult<Channel?> = SalesIQResult.success(null)
}
