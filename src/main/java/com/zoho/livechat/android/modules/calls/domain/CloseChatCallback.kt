/*
 * Wraps an ApiResponseCallback so that a suspended coroutine resumes when the close-chat request
 * completes, while each callback still reaches the wrapped callback.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.api.ApiResponseCallback

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class CloseChatCallback(
    private val continuation: Continuation<Unit>,
    private val callback: ApiResponseCallback
) :ApiResponseCallback{
    override fun onComplete() {
        // Only completion resumes the continuation; onError and onSuccess just forward.
        continuation.resume(Unit)
        callback.onComplete()
    }

    override fun onError(chatId: String?, errorCode: Int, errorMessage: String?) {
        callback.onError(chatId, errorCode, errorMessage)
    }

    override fun onSuccess() {
        callback.onSuccess()
    }

}
