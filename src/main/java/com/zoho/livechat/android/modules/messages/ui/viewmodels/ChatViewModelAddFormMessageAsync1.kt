package com.zoho.livechat.android.modules.messages.ui.viewmodels

/**
 * No-op callback used as a default action.
 */
@Suppress("unused")
internal object ChatViewModelAddFormMessageAsync1 : () -> Unit {
    /**
     * Empty body, so invoking it has no side effect and returns Unit.
     */
    override fun invoke() {}
}
