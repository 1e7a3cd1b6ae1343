/*
 * Adapts a SalesIQ result callback to a suspended coroutine: when the operation completes, the
 * waiting continuation resumes with the result's data, which may be null.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.common.ui.result.callbacks.ZohoSalesIQResultCallback
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

private class EndCallResultCallback<ResultType>(private val continuation: CancellableContinuation<ResultType?>) : ZohoSalesIQResultCallback<ResultType> {
    /**
     * Must run at most once, because resuming the same continuation twice throws
     * IllegalStateException.
     */
    override fun onComplete(result: SalesIQResult<ResultType>) = continuation.resume(result.data)
}
