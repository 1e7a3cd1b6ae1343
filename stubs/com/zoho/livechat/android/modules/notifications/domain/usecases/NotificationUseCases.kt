// Stand-in for com.zoho.livechat.android.modules.notifications.domain.usecases (the chat SDK, not served here).
package com.zoho.livechat.android.modules.notifications.domain.usecases

import com.zoho.livechat.android.modules.notifications.data.NotificationsRepository

class GetNotificationBadgeCountUseCase(private val repository: NotificationsRepository) {
    operator fun invoke() = repository.getBadgeCount()
}

class GetSalesIQNotificationPayloadUseCase(private val repository: NotificationsRepository) {
    suspend operator fun invoke(data: Map<String, String>, isFromWms: Boolean) = repository.getPayload(data, isFromWms)
}
