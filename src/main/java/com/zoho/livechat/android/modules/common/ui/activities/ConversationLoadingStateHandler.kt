/*
 * Switches the activity between loading and idle presentation. The loading flag is recorded first.
 * Then the floating buttons swap visibility with the loading dialog and the conversations scrim:
 * loading hides the buttons and shows the other two.
 */
package com.zoho.livechat.android.modules.common.ui.activities

import com.zoho.salesiqembed.ktx.hide
import com.zoho.salesiqembed.ktx.show

/**
 * Implements a (Boolean) -> Unit function type, so an instance can be handed directly to any
 * callback expecting that signature.
 */
internal class ConversationLoadingStateHandler(
    private val activity: SalesIQActivity
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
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
