/*
 * Mirrors the activity's loading state on screen. Passing true stores the flag, hides the floating
 * button container, and shows the loading dialog over a scrim. Passing false stores the flag and
 * reverses all three.
 */
package com.zoho.livechat.android.modules.common.ui.activities

import com.zoho.salesiqembed.ktx.hide
import com.zoho.salesiqembed.ktx.show

internal class CallLoadingStateHandler(
    private val activity: SalesIQActivity
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        // The flag is written before any view changes, so it already matches the new state while
        // views toggle.
        activity.isInLoadingState = loading
        if (loading) {
            activity.binding.siqFabContainer.hide()
            activity.loadingDialogView.show()
            activity.binding.siqConversationsScrimView.show()
        } else {
            activity.binding.siqFabContainer.show()
            activity.loadingDialogView.hide()
            activity.binding.siqConversationsScrimView.hide()
        }
    }
}
