/*
 * Wraps a coroutine Continuation as a no-argument callback that resumes it successfully with Unit.
 */
package com.zoho.livechat.android.modules.common.ui.activities

import kotlin.coroutines.Continuation

internal class InitiateNewCallResume(private val continuation: Continuation<Unit>) :
    () -> Unit {
    override fun invoke() {
        continuation.resumeWith(Result.success(Unit))
    }
}
