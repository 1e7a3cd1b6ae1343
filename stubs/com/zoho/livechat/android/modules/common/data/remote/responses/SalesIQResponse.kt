// Stand-in for com.zoho.livechat.android.modules.common.data.remote.responses (the chat SDK, not served
// here): the outcome of a request to the chat service, the service's response body, and their conversions.
package com.zoho.livechat.android.modules.common.data.remote.responses

import com.google.gson.Gson
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import retrofit2.Response

class SalesIQResponse<out T>(
    val data: T? = null,
    val code: Int? = null,
    val moreDataAvailable: Boolean? = null,
    val syncTime: Long? = null,
    val headers: Map<String, String>? = null,
    val responseTime: Long? = null,
    val error: Error? = null
) {
    val isSuccess: Boolean get() = error == null

    /** The same outcome with other data. */
    fun <R> copy(data: R?): SalesIQResponse<R> = SalesIQResponse(data, code, moreDataAvailable, syncTime, headers, responseTime, error)

    /** The service's error; `data` holds the body it answered with. */
    class Error(val data: ErrorResponse? = null, cause: Throwable? = null, statusCode: Int? = null) :
        Throwable(data?.error?.message ?: cause?.message, cause) {

        val code: Int? = data?.error?.code ?: statusCode

        data class ErrorResponse(val error: Error?) {
            data class Error(val code: Int?, val message: String?)
        }
    }

    companion object {
        fun <T> success(
            data: T?, code: Int? = null, moreDataAvailable: Boolean? = null, syncTime: Long? = null,
            headers: Map<String, String>? = null, responseTime: Long? = null
        ) = SalesIQResponse(data, code, moreDataAvailable, syncTime, headers, responseTime)

        fun <T> failure(throwable: Throwable, code: Int? = null): SalesIQResponse<T> =
            SalesIQResponse(code = code, error = throwable as? Error ?: Error(cause = throwable, statusCode = code))
    }
}

data class SalesIQRestResponse<T>(val data: T? = null, val moreDataAvailable: Boolean? = null, val syncTime: Long? = null)

fun <T> SalesIQResponse<T>.toSalesIQResult(): SalesIQResult<T> =
    if (isSuccess) SalesIQResult.success(data) else SalesIQResult.failure(SalesIQResult.Error(error?.message, error?.code, error))

/** The service's error body, or null when there is none or it can't be read. */
fun Response<*>.toError(gson: Gson): SalesIQResponse.Error? = runCatching {
    errorBody()?.string()?.let { body ->
        SalesIQResponse.Error(gson.fromJson(body, SalesIQResponse.Error.ErrorResponse::class.java), statusCode = code())
    }
}.getOrNull()
