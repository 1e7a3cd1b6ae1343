// Stand-in for com.zoho.livechat.android.modules.common.result (the chat SDK, not served here): the
// result that the SDK's repositories and use cases hand back, and its conversions.
package com.zoho.livechat.android.modules.common.result

import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError as ModelError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult as ModelResult

class SalesIQResult<out T>(val data: T? = null, val error: Throwable? = null, private val failed: Boolean = error != null) {

    /** The same outcome with other data. */
    fun <R> copy(data: R?): SalesIQResult<R> = SalesIQResult(data, error, failed)


    @get:JvmName("succeeded")
    val isSuccess: Boolean get() = !failed

    fun isSuccess() = !failed

    fun <R> map(transform: (T?) -> R): SalesIQResult<R> = if (failed) SalesIQResult(null, error, true) else SalesIQResult(transform(data))

    /** A failure with the service's code. */
    class Error(message: String? = null, val code: Int? = null, cause: Throwable? = null) : Throwable(message, cause)

    companion object {
        fun <T> success(data: T? = null) = SalesIQResult(data)

        fun <T> failure(error: Throwable?) = SalesIQResult<T>(null, error, true)
    }
}

fun <T> Result<T>.toSalesIQResult(): SalesIQResult<T> = fold({ SalesIQResult.success(it) }, { SalesIQResult.failure(it) })

fun <T> SalesIQResult<T>.toSalesIQResultModel(): ModelResult<T> = if (isSuccess()) ModelResult.success(data) else {
    val failure = error
    ModelResult.failure(ModelError.DynamicError((failure as? SalesIQResult.Error)?.code ?: -1, failure?.message ?: ""))
}
