/*
 * Decides whether forms need syncing after an app status change for the given brand, then passes
 * that decision to the caller's callback on the main thread.
 */
package com.zoho.livechat.android.modules.conversations.ui.viewmodels

import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus

internal suspend fun PreChatFormViewModel.syncFormsForAppStatusChangeAsyncAction(
    brandComponent: BrandComponent,
    appStatus: AppStatus?,
    callback: ((Boolean) -> Unit)
) {
    // Computed before dispatching, so the callback gets a settled value.
    val shouldCallSyncFormsForAppStatus = shouldSyncForms(brandComponent, appStatus, false)
    // The result is handed to the callback on the main thread
    MobilistenCoroutine.dispatchInMain {
        callback(shouldCallSyncFormsForAppStatus)
    }
}
