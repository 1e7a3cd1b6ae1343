package com.zoho.livechat.android.modules.messages.ui.viewmodels

/**
 * Invokes the optional action, returning Unit, or null without one.
 */
internal suspend fun sendContextMessageSecondCallback(action: (() -> Unit)?): Unit? {
    return action?.invoke()
}
