// Stand-in for com.zoho.livechat.android.modules.triggers.data.remote.services.TriggersApiService (the chat
// SDK, not served here): the chat service's trigger endpoints, as a Retrofit interface.
package com.zoho.livechat.android.modules.triggers.data.remote.services

import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQRestResponse
import com.zoho.livechat.android.modules.triggers.data.remote.entities.TriggerAcknowledgementResponse
import com.zoho.livechat.android.modules.triggers.data.remote.entities.TriggerResponse
import com.zoho.livechat.android.modules.triggers.data.remote.entities.VTSTriggerResponse
import com.zoho.livechat.android.modules.triggers.data.remote.entities.payloads.TriggerAcknowledgePayload
import com.zoho.livechat.android.modules.triggers.data.remote.entities.payloads.TriggerInitiationPayload
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TriggersApiService {
    @POST("visitor/v2/{screenName}/visitors/{avuid}/triggers")
    suspend fun initiateTrigger(
        @Path("screenName") screenName: String,
        @Path("avuid") avuid: String,
        @Body payload: TriggerInitiationPayload
    ): Response<SalesIQRestResponse<TriggerResponse>>

    @GET("visitor/v2/{screenName}/visitors/{uvid}/vtstriggers")
    suspend fun initiateVTSTrigger(
        @Path("screenName") screenName: String,
        @Path("uvid") uvid: String
    ): Response<SalesIQRestResponse<VTSTriggerResponse>>

    @PUT("visitor/v2/{screenName}/visitors/{avuid}/triggers")
    suspend fun updateTrigger(
        @Path("screenName") screenName: String,
        @Path("avuid") avuid: String,
        @Body payload: TriggerAcknowledgePayload
    ): Response<SalesIQRestResponse<TriggerAcknowledgementResponse>>
}
