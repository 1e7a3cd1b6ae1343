/*
 * Adapts a completion listener to a Boolean callback, passing the positive-button choice straight
 * to onResult.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.zsiqcore.av.listeners.ZSIQEventCompletionListener

internal class PositiveButtonClickHandler(
    private val listener: ZSIQEventCompletionListener<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(picks: Boolean) {
        listener.onResult(picks)
    }
}
