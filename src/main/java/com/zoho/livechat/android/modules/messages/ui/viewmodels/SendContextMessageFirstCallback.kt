package com.zoho.livechat.android.modules.messages.ui.viewmodels

/**
 * Invokes the optional action; returns null when none is given.
 */
internal suspend fun sendContextMessageFirstCallback(action: (() -> Unit)?): Unit? {
    return action?.invoke()
}
