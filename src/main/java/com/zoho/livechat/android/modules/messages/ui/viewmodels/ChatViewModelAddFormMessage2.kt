package com.zoho.livechat.android.modules.messages.ui.viewmodels

/**
 * No-op callback used as a default action.
 */
@Suppress("unused")
internal object ChatViewModelAddFormMessage2 : () -> Unit {
    /**
     * Empty body, so invoking it has no side effect and returns Unit.
     */
    override fun invoke() {}
}
