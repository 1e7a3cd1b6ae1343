package com.zoho.livechat.android.modules.messages.ui.viewmodels

/**
 * No-op callback used as a default action.
 */
@Suppress("unused")
internal object ChatViewModelAddMessageAsync1 : () -> Unit {
    override fun invoke() {}
}
