/*
 * Wraps the trigger REST endpoints in one shared instance and turns every Retrofit call into a
 * SalesIQResponse, so exceptions do not escape to callers. The three suspend methods follow the
 * same path. Each builds its request payload where it has one and calls the matching
 * TriggersApiService method. A 2xx reply with data becomes a success that carries the status code,
 * headers and round-trip time. A 2xx reply without data becomes an empty success. An error reply
 * is parsed through toError, and anything thrown becomes a code-less failure. The Retrofit service
 * is created from DataModule.retrofitInstance on the first API call, not when the instance is
 * built.
 */
package com.zoho.livechat.android.modules.triggers.data.remote

import com.dorvivia.fynch.data.repository.MiscUtils
import com.google.gson.JsonElement
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQRestResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toError
import com.zoho.livechat.android.modules.triggers.data.remote.entities.TriggerAcknowledgementResponse
import com.zoho.livechat.android.modules.triggers.data.remote.entities.TriggerResponse
import com.zoho.livechat.android.modules.triggers.data.remote.entities.VTSTriggerResponse
import com.zoho.livechat.android.modules.triggers.data.remote.entities.payloads.TriggerAcknowledgePayload
import com.zoho.livechat.android.modules.triggers.data.remote.entities.payloads.TriggerInitiationPayload
import com.zoho.livechat.android.modules.triggers.data.remote.services.TriggersApiService

/**
 * The private constructor leaves getInstance as the only way to obtain an object, so all callers
 * share one service and its lazily created API client.
 */
internal class TriggersRemoteDataSource private constructor() {

    // ================================
    // Singleton Implementation
    // ================================

    companion object {
        /**
         * Stays null until the first getInstance call and is never cleared afterwards.
         */
        private var instance: TriggersRemoteDataSource? = null
        private var lock = Any()

        internal fun getInstance(): TriggersRemoteDataSource {
            // Holding the lock around both the null check and the creation stops two threads that
            // arrive together from each building their own instance.
            return synchronized(lock) {
                instance ?: TriggersRemoteDataSource().also { instance = it }
            }
        }
    }

    // ================================
    // API Service
    // ================================

    private val triggersApiService: TriggersApiService by lazy {
        // Kotlin's default lazy is synchronized, so the service proxy is created once even under
        // concurrent first calls.
        DataModule.retrofitInstance.create(TriggersApiService::class.java)
    }

    // ================================
    // Trigger Initiation APIs
    // ================================

    suspend fun initiateTrigger(
        screenName: String,
        appId: String,
        avuid: String,
        actionType: String,
        encryptedVisitorInfo: String?,
        pageTitle: String?,
        language: String?,
        name: String?,
        email: String?,
        phoneNumber: String?,
        customActionName: String?,
        visitorInfo: JsonElement?
    ): SalesIQResponse<TriggerResponse>? {
        try {
            // Two constructor positions are passed null whatever the caller supplies; the other
            // values are passed in order unchanged, nulls included.
            val triggerPayload = TriggerInitiationPayload(
                appId,
                actionType,
                encryptedVisitorInfo,
                pageTitle,
                null,
                language,
                name,
                email,
                phoneNumber,
                null,
                customActionName,
                visitorInfo
            )
            // screenName and avuid travel separately from the payload, as arguments of the service
            // method rather than fields of the body.
            val response = triggersApiService.initiateTrigger(screenName, avuid, triggerPayload)
            // isSuccessful covers only 2xx codes; any other code goes to the error-body branch.
            if (response.isSuccessful) {
                val body: SalesIQRestResponse<TriggerResponse>? = response.body()
                if (body != null) {
                    try {
                        if (body.data != null) {
                            // The last argument is round-trip time. For example, a request sent at
                            // 1000 ms and answered at 1250 ms gives 250.
                            return SalesIQResponse.success(
                                body.data,
                                response.code(),
                                body.moreDataAvailable,
                                body.syncTime,
                                response.raw().headers.toMap(),
                                response.raw().receivedResponseAtMillis - response.raw().sentRequestAtMillis
                            )
                        } else {
                            // A 2xx body whose data is null still counts as success, so callers
                            // must handle a null payload.
                            return SalesIQResponse.success(null, response.code())
                        }
                    } catch (throwable: Throwable) {
                        // Reached only if building the success result throws. The reply is then
                        // read as an error; if toError yields nothing, the body's text is wrapped
                        // in an Exception with no status code.
                        val error = response.toError(DataModule.gson)
                        return error?.let { SalesIQResponse.failure(it, response.code()) }
                            ?: SalesIQResponse.failure(Exception(body.toString()))
                    }
                }
                // A 2xx reply with no body at all, such as an empty response, is also reported as
                // an empty success.
                return SalesIQResponse.success(null, response.code())
            } else {
                // Non-2xx reply. When the error body is null this branch returns nothing and
                // execution reaches the final MiscUtils.failureResponse return.
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    val error = response.toError(DataModule.gson)
                    return error?.let { SalesIQResponse.failure(it, response.code()) }
                        ?: SalesIQResponse.failure(Exception(errorBody.toString()))
                }
            }
        } catch (throwable: Throwable) {
            // Catches network failures and anything else thrown during the call, and returns a
            // failure without a status code.
            return SalesIQResponse.failure(throwable)
        }
        // Unsuccessful response without an error body
        return MiscUtils.failureResponse(SalesIQResponse.Companion)
    }

    /**
     * Follows the same response handling as initiateTrigger, but sends no payload: only screenName
     * and uvid reach the service.
     */
    suspend fun initiateVTSTrigger(
        screenName: String,
        uvid: String
    ): SalesIQResponse<VTSTriggerResponse>? {
        try {
            // uvid is passed where the other two calls pass avuid.
            val response = triggersApiService.initiateVTSTrigger(screenName, uvid)
            if (response.isSuccessful) {
                val body: SalesIQRestResponse<VTSTriggerResponse>? = response.body()
                if (body != null) {
                    try {
                        // Same data-versus-null split as initiateTrigger: present data yields a
                        // full success with headers and timing.
                        if (body.data != null) {
                            return SalesIQResponse.success(
                                body.data,
                                response.code(),
                                body.moreDataAvailable,
                                body.syncTime,
                                response.raw().headers.toMap(),
                                response.raw().receivedResponseAtMillis - response.raw().sentRequestAtMillis
                            )
                        } else {
                            return SalesIQResponse.success(null, response.code())
                        }
                    } catch (throwable: Throwable) {
                        val error = response.toError(DataModule.gson)
                        return error?.let { SalesIQResponse.failure(it, response.code()) }
                            ?: SalesIQResponse.failure(Exception(body.toString()))
                    }
                }
                // A 2xx reply with a missing body becomes an empty success here too.
                return SalesIQResponse.success(null, response.code())
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    val error = response.toError(DataModule.gson)
                    return error?.let { SalesIQResponse.failure(it, response.code()) }
                        ?: SalesIQResponse.failure(Exception(errorBody.toString()))
                }
            }
        } catch (throwable: Throwable) {
            // Exceptions thrown by the service call end here as a failure without a status code.
            return SalesIQResponse.failure(throwable)
        }
        // Unsuccessful response without an error body
        return MiscUtils.failureResponse(SalesIQResponse.Companion)
    }

    /**
     * Sends an acknowledgement payload and handles the reply exactly as the other two methods do.
     */
    suspend fun updateTrigger(
        screenName: String,
        avuid: String,
        botId: String?,
        triggeredId: String?,
        encryptedVisitorInfo: String?
    ): SalesIQResponse<TriggerAcknowledgementResponse>? {
        try {
            // All three values are nullable and go into the payload unchanged; nothing here checks
            // that they are present.
            val triggerPayload = TriggerAcknowledgePayload(
                botId,
                triggeredId,
                encryptedVisitorInfo
            )
            // As in initiateTrigger, screenName and avuid are separate service arguments, not
            // fields of the payload.
            val response = triggersApiService.updateTrigger(screenName, avuid, triggerPayload)
            if (response.isSuccessful) {
                val body: SalesIQRestResponse<TriggerAcknowledgementResponse>? = response.body()
                if (body != null) {
                    try {
                        if (body.data != null) {
                            return SalesIQResponse.success(
                                body.data,
                                response.code(),
                                body.moreDataAvailable,
                                body.syncTime,
                                response.raw().headers.toMap(),
                                response.raw().receivedResponseAtMillis - response.raw().sentRequestAtMillis
                            )
                        } else {
                            return SalesIQResponse.success(null, response.code())
                        }
                    } catch (throwable: Throwable) {
                        val error = response.toError(DataModule.gson)
                        return error?.let { SalesIQResponse.failure(it, response.code()) }
                            ?: SalesIQResponse.failure(Exception(body.toString()))
                    }
                }
                // An empty 2xx reply counts as acknowledged, with a null payload.
                return SalesIQResponse.success(null, response.code())
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    val error = response.toError(DataModule.gson)
                    return error?.let { SalesIQResponse.failure(it, response.code()) }
                        ?: SalesIQResponse.failure(Exception(errorBody.toString()))
                }
            }
        } catch (throwable: Throwable) {
            // Any exception, including one thrown while building the payload, becomes a failure.
            return SalesIQResponse.failure(throwable)
        }
        // Unsuccessful response without an error body
        return MiscUtils.failureResponse(SalesIQResponse.Companion)
    }

}
