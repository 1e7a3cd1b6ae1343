/*
 * Bridges a Boolean callback to a suspended coroutine by resuming its continuation with the
 * accepted flag.
 */
package com.zoho.livechat.android.modules.calls.domain

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ConsentAcceptedCallback(
    private val continuation: Continuation<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(accepted: Boolean) {
        continuation.resume(accepted)
    }
}
