/*
 * Exposes notification features as static entry points: the badge count, turning a push payload
 * map into a SalesIQ notification payload, and a stored choice of who handles notification clicks.
 * The repository and both use cases are built lazily on first use and then shared. Payload parsing
 * runs in the application coroutine scope and reports back to the caller on the main thread.
 */
package com.zoho.livechat.android.modules.notifications.ui.helpers

import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.core.ui.helpers.SalesIQPreferences
import com.zoho.livechat.android.modules.notifications.data.NotificationsRepository
import com.zoho.livechat.android.modules.notifications.domain.usecases.GetNotificationBadgeCountUseCase
import com.zoho.livechat.android.modules.notifications.domain.usecases.GetSalesIQNotificationPayloadUseCase
import com.zoho.livechat.android.modules.notifications.sdk.entities.SalesIQNotificationPayload
import com.zoho.salesiqembed.ZohoSalesIQ
import com.zoho.salesiqembed.ktx.toIntOrZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NotificationsHelper {
    private val notificationsRepository: NotificationsRepository by lazy { NotificationsRepository.getInstance() }
    private val getNotificationBadgeCount: GetNotificationBadgeCountUseCase by lazy { GetNotificationBadgeCountUseCase(notificationsRepository) }
    internal val getSalesIQNotificationPayload: GetSalesIQNotificationPayloadUseCase by lazy { GetSalesIQNotificationPayloadUseCase(notificationsRepository) }
    /**
     * A getter, so the scope is read from MobilistenCoroutine on every access rather than stored
     * here.
     */
    private val appScope: CoroutineScope get() = MobilistenCoroutine.applicationScope

    @JvmStatic
    fun getBadgeCount() = getNotificationBadgeCount().data.toIntOrZero()

    @JvmStatic
    fun getPayload(map: Map<String, String>, isFromWms: Boolean = false, callback: ZohoSalesIQResultCallback<SalesIQNotificationPayload>) {
        appScope.launch {
            val result = getSalesIQNotificationPayload(map, isFromWms)
            // The callback is invoked on the main dispatcher, so callers can update UI directly
            // from it.
            withContext(Dispatchers.Main) {
                if (result.isSuccess)
                    callback.onComplete(com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult.success(result.data))
                if (!result.isSuccess)
                    // Any unsuccessful result is reported as NotASalesIQNotification, whatever the
                    // underlying cause was.
                    callback.onComplete(com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult.failure(SalesIQError.NotASalesIQNotification))
            }
        }
    }

    /**
     * Defaults to SDK when nothing is stored, so this is true until setActionSource records a
     * different source.
     */
    @JvmStatic
    val isClickActionToBeHandled: Boolean
        get() = SalesIQPreferences.getString(PreferenceKey.NotificationClickActionSource, ZohoSalesIQ.ActionSource.SDK.name) == ZohoSalesIQ.ActionSource.SDK.name

    @JvmStatic
    fun setActionSource(actionSource: ZohoSalesIQ.ActionSource) {
        // Stores the enum name, which isClickActionToBeHandled compares against the SDK name.
        SalesIQPreferences.putString(PreferenceKey.NotificationClickActionSource, actionSource.name).apply()
    }
}
